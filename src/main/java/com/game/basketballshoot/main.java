/*
 * Android entry activity. onCreate builds the CCGameRenderer, hands it to the engine with the
 * screen size from CCConstant, sets up the audio and font caches, and then starts the ad
 * controller on the application's layout. Key and touch events go straight to the renderer. Each
 * lifecycle callback is also passed to FyAdControler: before the superclass call for pause and
 * resume, and after it for start, stop and destroy.
 */
package com.game.basketballshoot;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.adControler.FyAdControler;
import com.game.basketballshoot.media.CCMedia;
import com.game.basketballshoot.pub.CCConstant;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.application.CCAndroidApplication;

public class main extends CCAndroidApplication{
	public CCGameRenderer mUserRenderer;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The renderer must exist before initialize, because the engine receives it as the user
		// renderer.
		mUserRenderer = new CCGameRenderer();
		this.initialize(this, mUserRenderer, CCConstant.ScreenWidth, CCConstant.ScreenHeight, 2, 1024);
		// Uses the channel count and total sound count from CCMedia.
		Gbd.audio.init(1, CCMedia.SOUND_CHANNEL, CCMedia.SOUND_TOTAL);
        Gbd.fontCache.init(2000, 3, 50);
        
        // Runs last in onCreate, after the engine setup, and takes its layout from Gbd.app cast to
        // CCAndroidApplication.
        FyAdControler.init(this,((CCAndroidApplication)Gbd.app).getLayout());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return mUserRenderer.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		
		return mUserRenderer.onKeyUp(keyCode, event);
	}

	@Override
	public void onPause() {
		FyAdControler.onPause();
		super.onPause();
	}

	@Override
	public void onResume() {
		FyAdControler.onResume();
		super.onResume();
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// Raw coordinates are passed on; the renderer converts them to screen space.
		return mUserRenderer.onTouchEvent(e);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		FyAdControler.onStart();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		FyAdControler.onStop();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		FyAdControler.onDestroy();
	}
}
