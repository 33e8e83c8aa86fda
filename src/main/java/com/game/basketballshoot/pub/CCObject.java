/*
 * Callbacks a game object implements: a per-frame update that takes a float time value, touch and
 * key input, and pause and resume.
 */
package com.game.basketballshoot.pub;

import android.view.KeyEvent;
import android.view.MotionEvent;

public interface CCObject {
	public  void onUpdate(float panTime);
	public  boolean onTouchEvent(MotionEvent event);
	public boolean onKeyUp(int keyCode, KeyEvent msg);
	public boolean onKeyDown(int keyCode, KeyEvent msg);
	public void onPause();
	public void onResume();
}
