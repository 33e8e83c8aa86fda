/*
 * Drives the loading screen as a three-step state machine that moves one step per onUpdate call.
 * The first step starts ads and shared game state and shows the logo image on text layer 0. The
 * second loads config, sounds and a font, and opens the sprite file. The third loads sprite
 * segments one per frame and then hands over to the main menu. onEnter must run first, because it
 * resets the step and stamps the start time that the hand-over waits on.
 */
package com.game.basketballshoot.scene;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.adControler.FyAdControler;
import com.game.basketballshoot.CCGameRenderer;
import com.game.basketballshoot.Text;
import com.game.basketballshoot.media.CCMedia;
import com.game.basketballshoot.pub.CCConstant;
import com.game.basketballshoot.pub.CCGlobal;
import com.game.basketballshoot.pub.CCObject;
import com.game.basketballshoot.pub.CCPub;
import com.game.basketballshoot.scene.game.CCMissionListener;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.CCPicture;

public class CCLogo implements CCObject{
	/**
	 * Minimum time on the logo in milliseconds, counted from onEnter; if all 17 segments load
	 * within 900 ms, the screen still stays until 6000 ms have passed.
	 */
	public final int LoadingDelayTime = 6000;
	public final int ACTSegmentMax = 17;
	
	public long mStartTime;
	public int ctrl = 0;
	public int mActSegIdx = 0;

	@Override
	public void onUpdate(float timeDelta) {

		switch (ctrl) {
		case 0:
			FyAdControler.start();
			FyAdControler.showBannerBottom();

			CCMissionListener.init();
			CCGlobal.init();
			ctrl = 1;
			mActSegIdx = 0;

			Gbd.canvas.loadText(Text.BG_LOGO_SCR, 0, 0);
			break;

		case 1:
			CCPub.loadConfig();

			Gbd.audio.loadSound("audio/sound.cfg", 0);
			Gbd.fontCache.loadFont(Gbd.files.internal("font/font1.fnt"), Gbd.files.internal("font/font1.png"), 0, false);

			Gbd.canvas.loadACTBegin("image/sprite.act");
			ctrl = 2;
			break;

		case 2:
			// load one sprite segment per frame
			if (mActSegIdx < ACTSegmentMax) {
				Gbd.canvas.initACT(mActSegIdx++);
			}

			// Both the segment count and the delay must be met. ctrl stays 2 after the switch, but
			// this object is no longer updated once CCMain points at the menu.
			if (mActSegIdx >= ACTSegmentMax) {
				if ((System.currentTimeMillis() - mStartTime) >= LoadingDelayTime) {
					Gbd.canvas.loadACTEnd();
					Gbd.canvas.closeText(0);
					// Layer 0 is swapped from the logo image to a blank screen-sized RGB888 layer
					// and hidden; the menu's onEnter later fills it and shows it.
					Gbd.canvas.loadText(CCConstant.ScreenWidth, CCConstant.ScreenHeight, 0, 0, 0, 0, CCPicture.Format.RGB888);
					Gbd.canvas.setTextVisible(0, false);

					FyAdControler.hiddenBanner();
					
					CCGameRenderer.cMain.setCtrl(CCMain.GAME_MENU);
					
					CCMedia.playMusic();
					CCPub.initRate();
				}
			}
			break;
		}

	}

	public void onExit() {

	}

	public void onEnter() {
		ctrl = 0;
		mStartTime = System.currentTimeMillis();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}

	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {
		
	}
}
