/*
 * Returning true claims the events that follow until one is rejected.
 */
package com.game.basketballshoot.input;

public interface ITouch {
	public boolean onTouchEvent(CCTouchEvent event);
}
