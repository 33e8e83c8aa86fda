/*
 * Adapts the engine's renderer callbacks to the game's CCMain. Input and lifecycle calls are
 * forwarded to CCMain, and touch coordinates are converted to screen space first. onCreate
 * initializes CCMain and sets debug output, and onDrawFrame caps the frame delta before CCMain
 * draws.
 */
package com.game.basketballshoot;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.basketballshoot.scene.CCMain;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.surfaceview.CCUserRenderer;
import com.rabbit.gbd.utils.CCDebug;
import com.rabbit.gbd.utils.CCTimer;

import javax.microedition.khronos.opengles.GL10;

public class CCGameRenderer implements CCUserRenderer {
	/**
	 * Static, so any code can reach the single CCMain instance; each new CCGameRenderer replaces
	 * it.
	 */
	public static CCMain cMain;
	/**
	 * Upper bound on the per-frame delta time, in seconds (about 0.0333).
	 */
	public static final float MiniFps = 1/30.0f;
	/**
	 * When true, onCreate turns on CCDebug output.
	 */
	public static final boolean FpsOut = false;
	public CCGameRenderer()
	{
		cMain = new CCMain();			
	}
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		
	}
	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		return false;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return cMain.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return cMain.onKeyUp(keyCode, event);
	}

	@Override
	public void onPause() {
		cMain.onPause();
	}

	@Override
	public void onResume() {
		cMain.onResume();
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// The event is rewritten in place, so CCMain receives coordinates already converted by
		// Gbd.graphics.
		e.setLocation(Gbd.graphics.convertToScreenX(e.getX()), Gbd.graphics.convertToScreenY(e.getY()));
		return cMain.onTouchEvent(e);
	}

	@Override
	public void onCreate() {
		cMain.init();
		if (FpsOut) {
			CCDebug.SetDebugEn(true);
		}else {
			CCDebug.SetDebugEn(false);
		}
		
	}
	@Override
	public void onDestory() {
		
	}

	@Override
	public void onDrawFrame() {
		
		// clamp the frame time so a slow frame never advances more than 1/30 s
		float fdt = CCTimer.getDeltaTime();
		// Example: a 0.05 s stall is stored as 0.0333 s; a 0.016 s frame passes unchanged.
		if (fdt >= MiniFps) {
			fdt = MiniFps;
		}
		// Writing the clamped value back means CCMain reads the capped delta from CCTimer.
		CCTimer.setDeltaTime(fdt);
		cMain.onDrawFrame();
		
	}

}
