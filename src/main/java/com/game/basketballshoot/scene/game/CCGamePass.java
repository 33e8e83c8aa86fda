/*
 * Runs the level-complete summary panel as a three-stage state machine. init folds the level into
 * CCGlobal's running totals and high score, but keeps the displayed total at its old value.
 * onUpdate first waits DelayCountTime seconds. It then counts the level score over into the
 * displayed total one chunk per frame. When that reaches zero, it shows an interstitial, builds
 * and registers the Menu and Next buttons, and from then on updates them every frame. draw runs
 * every frame in every state.
 */
package com.game.basketballshoot.scene.game;

import com.adControler.FyAdControler;
import com.game.basketballshoot.media.CCMedia;
import com.game.basketballshoot.pub.CCConstant;
import com.game.basketballshoot.pub.CCGlobal;
import com.game.basketballshoot.pub.CCPub;
import com.game.basketballshoot.scene.CCMain;
import com.game.basketballshoot.ui.CCButton;
import com.game.basketballshoot.ui.CCUIDraw;
import com.rabbit.gbd.Gbd;

public class CCGamePass {
	public static final float DelayCountTime = 1.5f;
	
	/**
	 * These are the values of state, advanced in this order by delayCount and countScore.
	 */
	public static final int DelayCount = 0;
	public static final int CountScore = 1;
	public static final int WaitUserSelect = 2;
	
	public int state;
	public float time;
	
	/**
	 * Sprite ids indexed by digit 0–9 for CCUIDraw.drawDecimal; CCGameFail uses these lists too.
	 */
	public static final int[] AccuracyNumList = {
		114, 115, 116, 117, 118, 119, 120, 121, 122, 123
	};
	
	public static final int[] ScoreWhiteNumList = {
		125, 126, 127, 128, 129, 130, 131, 132, 133, 134
	};
	
	public static final int[] ScoreYellowNumList = {
		135, 136, 137, 138, 139, 140, 141, 142, 143, 144
	};
	
	public static final int []btnAdOffset = {-48, -48};
	
	public int oldAccuracy;//精度
	public float roundX;
	public float roundY;
	public float roundNumX;
	public int nowAccuracy;//总精度
	public int curLevelScore;//本关得分
	public int countScore;
	public int totalScore;//总得分
	public int highScore;//最高得分
	
	public CCButton []cButton;
	
	public CCGamePass() {
		cButton = new CCButton[2];
		for (int i = 0; i < cButton.length; i++) {
			cButton[i] = new CCButton(); 
		}
	}
	
	public void countScore(float deltaTime) {
		// time wraps to 0 every 0.25 s, so the countdown sound replays about four times a second
		// while counting.
		if (time == 0) {
			CCMedia.playCountDown();
		}
		
		time += deltaTime;
		if (time >= 0.25) {
			time = 0;
		}
		
		// Whatever amount moves, countScore plus totalScore stays equal to the final total, and
		// the state ends only when countScore is exactly 0.
		int delta = CCPub.getCountDownNum(countScore);
		countScore -= delta;
		totalScore += delta;
		
		// The dispatcher was reset in init, and the buttons are registered only here, so no button
		// takes touches while the score counts.
		if (countScore == 0) {
			FyAdControler.showInterstitialAd();
			setState(WaitUserSelect);
			initMenuBtn();
			for (CCButton button : cButton) {
				CCMain.cTouchDispatcher.addTouchListenner(button);
			}
		}
	}
	
	public void delayCount(float deltaTime) {
		time += deltaTime;
		if (time >= DelayCountTime) {
			setState(CountScore);
			time = 0;
		}
	}
	
	public void draw() {
		Gbd.canvas.writeSprite(91, 400, 240, CCConstant.GamePassDepth, 1, 1, 1, 1, 401, 7, 0, false, false);
		
		int adOffset = this.adOffset;
		
		Gbd.canvas.writeSprite(161, 400, 214+adOffset, CCConstant.GamePassDepth);

		// This draws the round label and the one-based level number, shifted up by the banner
		// offset like the rows.
		Gbd.canvas.writeSprite(92, roundX, roundY+adOffset, CCConstant.GamePassDepth);
		CCUIDraw.drawDecimal(CCGlobal.gLevel + 1, (int)roundNumX, (int)roundY+adOffset+4,  
				CCConstant.GamePassDepth, 50, 0, 1, 1, CCRoundAnimation.RoundNumberList);
		
		int x = 189 + adOffset;
		Gbd.canvas.writeSprite(110, 334, x, CCConstant.GamePassDepth);
		CCUIDraw.drawDecimal(nowAccuracy, 564, x, 
				CCConstant.GamePassDepth, 17, 1, AccuracyNumList);
		Gbd.canvas.writeSprite(124, 585, x, CCConstant.GamePassDepth);
		if (oldAccuracy > nowAccuracy) {
			Gbd.canvas.writeSprite(146, 606, x, CCConstant.GamePassDepth);
		} else if (oldAccuracy < nowAccuracy) {
			Gbd.canvas.writeSprite(145, 606, x, CCConstant.GamePassDepth);
		}

		x += 44;
		Gbd.canvas.writeSprite(111, 334, x, CCConstant.GamePassDepth);
		CCUIDraw.drawDecimal(curLevelScore, 586, x, 
				CCConstant.GamePassDepth, 17, 1, AccuracyNumList);
		
		x += 44;
		Gbd.canvas.writeSprite(112, 334, x, CCConstant.GamePassDepth);
		CCUIDraw.drawDecimal(totalScore, 585, x, CCConstant.GamePassDepth, 20, 1, ScoreYellowNumList);
		
		x += 44;
		Gbd.canvas.writeSprite(113, 334, x, CCConstant.GamePassDepth);
		CCUIDraw.drawDecimal(highScore, 585, x, CCConstant.GamePassDepth, 20, 1, ScoreWhiteNumList);
	}
	
	public int adOffset = 0;
	
	public void init() {
		FyAdControler.showBannerBottom();

		CCMain.cTouchDispatcher.init();
		
		// Accuracy before this level. With no shots, 0/0 is NaN and casts to 0.
		oldAccuracy = (int)(((float)CCGlobal.gTotalHitCount / (float)CCGlobal.gTotalShot) *100);
		
		if (FyAdControler.isBannerReceived()) {
			adOffset = -40;
		} else {
			adOffset = 0;
		}
		
		roundX = 260;
		if (CCGlobal.gLevel + 1 > 9) {
			roundX = roundX - 25;
		}
		roundY = 109;
		roundNumX = roundX + Gbd.canvas.getSprite(92).getXHitR();
		
		CCGlobal.gTotalShot += CCGlobal.gLevelShot;
		CCGlobal.gTotalHitCount += CCGlobal.gLevelHitCount;
		nowAccuracy = (int)(((float)CCGlobal.gTotalHitCount / (float)CCGlobal.gTotalShot) *100);
		
		curLevelScore = CCGlobal.gLevelScore;
		countScore = curLevelScore;
		
		// totalScore keeps the pre-level total for display, while gTotalScore already holds the
		// final sum. For example, 1200 before and 300 this level sets gTotalScore to 1500, and the
		// panel counts from 1200 up to 1500.
		totalScore = CCGlobal.gTotalScore;
		CCGlobal.gTotalScore = totalScore + countScore;
		if (CCGlobal.gTotalScore > CCGlobal.gHighScore) {
			CCGlobal.gHighScore = CCGlobal.gTotalScore;
		}
		highScore = CCGlobal.gHighScore;
		
		// These are plain assignments: the totals take this level's bonus and combo counts, not a
		// running sum.
		CCGlobal.gTotalBonus = CCGlobal.gLevelBonus;
		CCGlobal.gTotalComboCount = CCGlobal.gLevelComboCount;
		
		CCPub.customStatistics1();
		
		for (CCButton button : cButton) {
			button.ready();
		}
		
		// Every visit starts with the delay, and time carries on from wherever it was left.
		setState(DelayCount);
	}
	
	
	
	public static final float[][] MenuBtnData = {
		{CCButton.BtnMenu, 256, 528, 256, 412, 0.25f, 0.05f, 7, 1},
		{CCButton.BtnNext, 544, 528, 544, 412, 0.25f, 0.05f, 7, 1},
	};
	
	public void initMenuBtn () {
		int count = MenuBtnData.length;
		for (int i = 0; i < count; i++) {
			cButton[i].init((int)MenuBtnData[i][0], (int)MenuBtnData[i][1], (int)MenuBtnData[i][2], 
							(int)MenuBtnData[i][3], (int)MenuBtnData[i][4], 
							MenuBtnData[i][5], MenuBtnData[i][6],
							(int)MenuBtnData[i][7], MenuBtnData[i][8] != 0);
			if (FyAdControler.isBannerReceived()) {
				cButton[i].setBtnYOffset(btnAdOffset[i]);
			}
		}
	}
	
	public void onUpdate(float deltaTime) {
		
		// The banner can arrive at any time, so the offset is refreshed every frame before
		// drawing.
		if (FyAdControler.isBannerReceived()) {
			adOffset = -40;
		} else {
			adOffset = 0;
		}
		
		switch(state) {
			case DelayCount:
				delayCount(deltaTime);
				break;
			case CountScore:
				countScore(deltaTime);
				break;
			case WaitUserSelect:
				waitUserSelect(deltaTime);
		}
		
		draw();
	}
	
	public void setState(int state) {
		this.state = state;
	}
	
	/**
	 * This mirrors CCGameFail's per-frame button handling, applying or clearing the banner shift
	 * each frame.
	 */
	public void waitUserSelect(float deltaTime) {
		int id = 0;
		for (CCButton button : cButton) {
			button.onUpdate(deltaTime);
			if (FyAdControler.isBannerReceived()) {
				button.setBtnYOffset(btnAdOffset[id]);
			} else {
				button.setBtnYOffset(0);
			}
			id++;
		}
	}
	
	
}
