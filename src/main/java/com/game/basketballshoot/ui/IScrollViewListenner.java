package com.game.basketballshoot.ui;

/**
 * Told by CCScrollView of a tap (a touch released without scrolling) at a point of the screen.
 */
public interface IScrollViewListenner {
	public void clickUpOnView(float x, float y);
}
