/*
 * Runs the pause overlay. onEnter resets the touch dispatcher, registers all five buttons and
 * copies the three current mission ids. It then picks the button layout and banner offsets for the
 * game mode and configures the buttons. onUpdate draws the panel, then updates each button with
 * its banner shift. In classic mode the panel lists the three missions with progress text and a
 * status sprite; in time mode it shows only the title and buttons.
 */
package com.game.basketballshoot.scene.game;

import com.adControler.FyAdControler;
import com.game.basketballshoot.pub.CCConstant;
import com.game.basketballshoot.pub.CCGlobal;
import com.game.basketballshoot.pub.CCPub;
import com.game.basketballshoot.scene.CCMain;
import com.game.basketballshoot.ui.CCButton;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.font.CCBitmapFont;

public class CCGamePause {
	
	/**
	 * This is a snapshot of CCGlobal.gCurMissionList taken in onEnter. Each entry indexes both
	 * CCGlobal.gMission and CCMissionListener.MissionTips.
	 */
	public int []currenMissionGroup;//当前游戏任务
	
	public CCButton []cButton;
	
	public CCGamePause() {
		currenMissionGroup = new int[3];
		
		cButton = new CCButton[5];
		for (int i = 0; i < cButton.length; i++) {
			cButton[i] = new CCButton(); 
		}
	}
	
	public final void draw() {
		Gbd.canvas.writeSprite(91, 400, 240, CCConstant.GamePauseDepth, 1, 1, 1, 1, 401, 7, 0, false, false);
		
		// The title moves up 16 px when a banner is shown, and missionInfo gets the same shift.
		int x = 86;
		int adOffset = 0;
		if (FyAdControler.isBannerReceived()) {
			adOffset = -16;
		}
		x += adOffset;
		Gbd.canvas.writeSprite(151, 400, x, CCConstant.GamePauseDepth);//标题
		
		missionInfo(adOffset, CCConstant.GamePauseDepth);
	}
	
	/**
	 * Classic-mode layout, one row per cButton entry in order. The three main buttons rise from y
	 * 615 to 375, and the two toggles from 692 to 452.
	 */
	public static final float[][] MissionMenuBtnData = {
		{CCButton.BtnResume, 176, 615, 176, 375, 0.55f, 0.05f, 7, 1},
		{CCButton.BtnRestart, 624-224, 615, 624-224, 375, 0.55f, 0.05f, 7, 1},
		{CCButton.BtnMenu, 624, 615, 624, 375, 0.55f, 0.05f, 7, 1},
		{CCButton.BtnMusicEnable, 688, 692, 688, 452, 0.55f, 0.05f, 7, 1},
		{CCButton.BtnSoundEnable, 772, 692, 772, 452, 0.55f, 0.05f, 7, 1},
	};
	
	/**
	 * Banner Y shifts, indexed like the rows of the layout table they are paired with in onEnter.
	 */
	public static final int []MissonBtnAdOffset = {
		-16, -16, -16, 0, 0
	};
	
	public static final int[] TimeBtnAdOffset = {
		-32, -32, -32, -36, -36
	};
	
	/**
	 * Time-mode layout. Resume and Menu slide in from x -80 and Restart from x 880, all ending
	 * centred at x 400. The toggles rise from y 886 to 406.
	 */
	public static final float[][] TimeMenuBtnData = {
		{CCButton.BtnResume, -80, 168, 400, 168, 0.35f, 0.05f, 7, 1},
		{CCButton.BtnRestart, 880, 250, 400, 250, 0.35f, 0.05f, 7, 1},
		{CCButton.BtnMenu, -80, 332, 400, 332, 0.35f, 0.05f, 7, 1},
		{CCButton.BtnMusicEnable, 360, 886, 360, 406, 0.55f, 0.05f, 7, 1},
		{CCButton.BtnSoundEnable, 440, 886, 440, 406, 0.55f, 0.05f, 7, 1},
	};
	
	/**
	 * onEnter sets these from the game mode, and initMenuBtn and onUpdate read them, so onEnter
	 * must run first.
	 */
	public float [][]curMenuBtnData;
	public int []curBtnAdOffset;
	
	
	public void initMenuBtn () {
		// The chosen table's row count drives the loop, so it must not exceed the five buttons.
		int count = curMenuBtnData.length;
		for (int i = 0; i < count; i++) {
			cButton[i].init((int)curMenuBtnData[i][0], (int)curMenuBtnData[i][1], (int)curMenuBtnData[i][2], 
							(int)curMenuBtnData[i][3], (int)curMenuBtnData[i][4], 
							curMenuBtnData[i][5], curMenuBtnData[i][6],
							(int)curMenuBtnData[i][7], curMenuBtnData[i][8] != 0);
			
			// 7: music button, 8: sound button; switch to their "off" types when disabled
			if ((int)curMenuBtnData[i][0] == CCButton.BtnMusicEnable && !Gbd.audio.getMusicEnable()) {
				cButton[i].setBtnType(CCButton.BtnMusicDisable);
			} else if ((int)curMenuBtnData[i][0] == CCButton.BtnSoundEnable && !Gbd.audio.getSoundEnable()) {
				cButton[i].setBtnType(CCButton.BtnSoundDisable);
			}
		}
	}
	
	public void onEnter() {
		FyAdControler.showBannerBottom();
		
		// The buttons are registered before initMenuBtn configures them; registration keeps the
		// same objects.
		CCMain.cTouchDispatcher.init();
		
		for (CCButton button : cButton) {
			CCMain.cTouchDispatcher.addTouchListenner(button);
		}
		
		// Exactly three missions are shown, matching the three rows drawn by missionInfo.
		for (int i = 0; i < 3; i++) {
			currenMissionGroup[i] = CCGlobal.gCurMissionList[i];
		}
		
		switch (CCGlobal.gGameMode) {
		case CCConstant.ClassicMode:
			curMenuBtnData = MissionMenuBtnData;
			curBtnAdOffset = MissonBtnAdOffset;
			break;
			
		case CCConstant.TimeMode:
			curMenuBtnData = TimeMenuBtnData;
			curBtnAdOffset = TimeBtnAdOffset;
			break;
		}
		
		initMenuBtn();
	}
	
	public void onUpdate(float deltaTime) {
		// The panel is drawn before the buttons update in the same frame.
		draw();
		
		int id = 0;
		for (CCButton button : cButton) {
			button.onUpdate(deltaTime);
			if (FyAdControler.isBannerReceived()) {
				button.setBtnYOffset(curBtnAdOffset[id]);
			} else {
				button.setBtnYOffset(0);
			}
			id++;
		}
	}
	
	public void missionInfo(int adOffset, int layer) {
		if (CCGlobal.gGameMode != CCConstant.ClassicMode) {
			return;
		}
		
		CharSequence []missionTips = CCMissionListener.MissionTips;
		int y = 162 + adOffset;

		for (int i = 0; i < 3; i++) {
			Gbd.canvas.writeSprite(189, 400, y, layer);
			switch (currenMissionGroup[i]) {
			// While mission 1's state is 1, the text adds how many remain: 30 minus
			// gCleanBallCount. For example, 12 cleaned shows "..., 18 to go."
			case 1:
				if (CCGlobal.gMission[currenMissionGroup[i]] == 1) {
					int count = 30 - CCGlobal.gCleanBallCount;
					Gbd.fontCache.writeString(missionTips[currenMissionGroup[i]]+","+
							count + " to go.", 0, 380, y-10, layer+1, 
							1, 1, 1, 1f, 0.60f, 1, CCBitmapFont.HAlignment.CENTER);
				} else {
					Gbd.fontCache.writeString(missionTips[currenMissionGroup[i]]+".", 0, 380, y-10, layer+1, 
							1, 1, 1, 1f, 0.60f, 1, CCBitmapFont.HAlignment.CENTER);
				}
				break;
				
			case 9:
				// Same pattern for mission 9, counting 20 minus gLuckBallCount.
				if (CCGlobal.gMission[currenMissionGroup[i]] == 1) {
					int count = 20 - CCGlobal.gLuckBallCount;
					Gbd.fontCache.writeString(missionTips[currenMissionGroup[i]]+","+
							count + " to go.", 0, 380, y-10, layer+1, 
							1, 1, 1, 1f, 0.60f, 1, CCBitmapFont.HAlignment.CENTER);
				} else {
					Gbd.fontCache.writeString(missionTips[currenMissionGroup[i]]+".", 0, 380, y-10, layer+1, 
							1, 1, 1, 1f, 0.60f, 1, CCBitmapFont.HAlignment.CENTER);
				}
				break;
				
			default:
				Gbd.fontCache.writeString(missionTips[currenMissionGroup[i]]+".", 0, 380, y-10, layer+1, 
						1, 1, 1, 1f, 0.60f, 1, CCBitmapFont.HAlignment.CENTER);
				break;
			}
			
			// State 1 draws one status sprite. State 2 draws the mission's prop frame and cover
			// from CCPub's lists plus a second status sprite. Any other state draws nothing here.
			switch (CCGlobal.gMission[currenMissionGroup[i]]) {
			case 1:
				Gbd.canvas.writeSprite(187, 607, y, layer);
				break;
				
			case 2:
				Gbd.canvas.writeSprite(CCPub.PropFrameList[currenMissionGroup[i]], 600, y, layer);
				Gbd.canvas.writeSprite(CCPub.PropCoverList[currenMissionGroup[i]], 600, y, layer);
				Gbd.canvas.writeSprite(188, 607, y, layer);
				break;
			}
			// Rows are 65 px apart, starting at y 162, or 146 with a banner.
			y = y + 65;
		}
	}

}
