/*
 * Callbacks a scene node receives on pause, resume, per-frame update and touch.
 */
package com.game.basketballshoot.pub;

import android.view.MotionEvent;

public interface INode {
	public void onPause();
	public void onResume();
	public void onUpdate(float dt);
	public boolean onTouchEvent(MotionEvent event);
}
