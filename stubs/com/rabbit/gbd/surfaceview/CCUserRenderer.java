// Stand-in for the game engine (com.rabbit.gbd): the callbacks the engine makes on the game's renderer.
package com.rabbit.gbd.surfaceview;

import android.view.KeyEvent;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

public interface CCUserRenderer {
	void onSurfaceChanged(GL10 gl, int width, int height);

	boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event);

	boolean onKeyDown(int keyCode, KeyEvent event);

	boolean onKeyUp(int keyCode, KeyEvent event);

	void onPause();

	void onResume();

	boolean onTouchEvent(MotionEvent e);

	void onCreate();

	void onDestory();

	void onDrawFrame();
}
