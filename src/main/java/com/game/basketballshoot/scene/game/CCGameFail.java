/*
 * Builds and runs the game-over summary panel. init is called once on entry and must come first.
 * It folds the finished level's shots, hits and score into CCGlobal's running totals, updates the
 * high score, plays a result sound, resets the globals and registers the two buttons with the
 * touch dispatcher. onUpdate runs every frame: it pulses the new-record badge, shifts the buttons
 * while a banner ad is shown, then calls draw. draw reads only fields that init and onUpdate fill
 * in.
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

public class CCGameFail {
	/**
	 * This is the upward Y shift for each button while a banner is shown, indexed like the rows of
	 * MenuBtnData.
	 */
	public static final int []btnAdOffset = {-48, -48};
	
	public int oldAccuracy;//精度
	public float roundX;
	public float roundY;
	public float roundNumX;
	public int nowAccuracy;//总精度
	
	public int curLevelScore;//本关得分
	public int totalScore;//总得分
	public int highScore;//最高得分
	public boolean isNewHighScore;
	
	public CCButton []cButton;
	
	public CCGameFail() {
		isNewHighScore = false;

		cButton = new CCButton[2];
		for (int i = 0; i < cButton.length; i++) {
			cButton[i] = new CCButton(); 
		}
	}
	
	public static final float NewScaleMax = 1.3f;
	public static final float NewScaleMin = 0.9f;
	public static final float NewZoomIn = 1;
	public static final float NewZoomOut = 1;
	
	private static final int NewX = 650;
			
	public float newScale;
	public float newScaleInc;
	
	
	public void draw() {
		Gbd.canvas.writeSprite(91, 400, 240, CCConstant.GameFailDepth, 1, 1, 1, 1, 401, 7, 0, false, false);
		
		// The local copy makes every row below move by the same amount: -40 with a banner, 0
		// without.
		int adOffset = this.adOffset;
		
		Gbd.canvas.writeSprite(161, 400, 214+adOffset, CCConstant.GameFailDepth);
		
		Gbd.canvas.writeSprite(109, 400, 114+adOffset, CCConstant.GameFailDepth);
		
		// Rows start at y 179 and step 44 px, or start at 139 when a banner is shown.
		int x = 189 + adOffset - 10;
		Gbd.canvas.writeSprite(110, 334, x, CCConstant.GameFailDepth);
		CCUIDraw.drawDecimal(nowAccuracy, 564, x, 
				CCConstant.GameFailDepth, 17, 1, CCGamePass.AccuracyNumList);
		Gbd.canvas.writeSprite(124, 585, x, CCConstant.GameFailDepth);
		// The arrow compares accuracy before and after this level, and equal values draw no arrow.
		if (oldAccuracy > nowAccuracy) {
			Gbd.canvas.writeSprite(146, 606, x, CCConstant.GameFailDepth);
		} else if (oldAccuracy < nowAccuracy) {
			Gbd.canvas.writeSprite(145, 606, x, CCConstant.GameFailDepth);
		}

		x += 44;
		Gbd.canvas.writeSprite(111, 334, x, CCConstant.GameFailDepth);
		CCUIDraw.drawDecimal(curLevelScore, 586, x, 
				CCConstant.GameFailDepth, 17, 1, CCGamePass.AccuracyNumList);
		
		x += 44;
		Gbd.canvas.writeSprite(112, 334, x, CCConstant.GameFailDepth);
		CCUIDraw.drawDecimal(totalScore, 585, x, CCConstant.GameFailDepth, 20, 1, CCGamePass.ScoreYellowNumList);
		
		x += 44;
		Gbd.canvas.writeSprite(113, 334, x, CCConstant.GameFailDepth);
		CCUIDraw.drawDecimal(highScore, 585, x, CCConstant.GameFailDepth, 20, 1, CCGamePass.ScoreWhiteNumList);
		
		// The rank row is added only when gScoreRankId is not -1. The id is zero-based, so 1 is
		// added for display.
		if (CCGlobal.gScoreRankId != -1) {
			x += 30;
			Gbd.canvas.writeSprite(164, 420, x, CCConstant.GameFailDepth);
			CCUIDraw.drawDecimal(CCGlobal.gScoreRankId+1, 436, x, CCConstant.GameFailDepth, 20, 1, CCGamePass.ScoreWhiteNumList);
		}

		if (isNewHighScore) {
			// The badge sits on the last row drawn, at a fixed x, scaled by the pulse from
			// onUpdate.
			Gbd.canvas.writeSprite(24, NewX, x, CCConstant.GameFailDepth, 1, 1, 1, 1, newScale, newScale, 0, false, false);
		}
	}
	
	public int adOffset = 0;
	
	public void init() {
		FyAdControler.showBannerBottom();
		
		isNewHighScore = false;
		
		CCMain.cTouchDispatcher.init();
		
		if (FyAdControler.isBannerReceived()) {
			adOffset = -40;
		} else {
			adOffset = 0;
		}

		// Accuracy before this level is a truncated percentage; for example, 7 hits of 9 shots
		// gives 77. With no shots yet, 0/0 is NaN, and the int cast turns that into 0.
		oldAccuracy = (int)(((float)CCGlobal.gTotalHitCount / (float)CCGlobal.gTotalShot) *100);
		
		roundX = 260;
		// Level numbers of 10 and up have two digits, so the round label moves 25 px left.
		if (CCGlobal.gLevel + 1 > 9) {
			roundX = roundX - 25;
		}
		roundY = 119;
		roundNumX = roundX + Gbd.canvas.getSprite(92).getXHitR();
		
		// The level is added to the totals before nowAccuracy is computed, so the arrow in draw
		// compares old and new accuracy.
		CCGlobal.gTotalShot += CCGlobal.gLevelShot;
		CCGlobal.gTotalHitCount += CCGlobal.gLevelHitCount;
		nowAccuracy = (int)(((float)CCGlobal.gTotalHitCount / (float)CCGlobal.gTotalShot) *100);
		curLevelScore = CCGlobal.gLevelScore;
		CCGlobal.gTotalScore += curLevelScore;
		if (CCGlobal.gTotalScore > CCGlobal.gHighScore) {
			CCGlobal.gHighScore = CCGlobal.gTotalScore;
		}
		totalScore = CCGlobal.gTotalScore;
		highScore = CCGlobal.gHighScore;
		
		// The check runs before upgradeLocalScore stores totalScore, so it compares against the
		// list as it was.
		if (highScore > CCGlobal.gLocalScore[0]) {
			isNewHighScore = true;
		}
		
		CCPub.upgradeLocalScore(totalScore);
		
		// A new record plays the win sound. Otherwise the lose sound plays only for totals below
		// 10000, and larger totals play nothing.
		if (isNewHighScore) {
			CCMedia.playWin();
		} else if (totalScore < 10000) {
			CCMedia.playLose();
		}
		
		CCGlobal.init();
		
		CCMissionListener.gameClear();
		
		initMenuBtn();
		for (CCButton button : cButton) {
			CCMain.cTouchDispatcher.addTouchListenner(button);
		}
		
		// The badge starts at scale 1 and grows first.
		this.newScale = 1;
		this.newScaleInc = 1;
		
		FyAdControler.showInterstitialAd();
	}
	
	/**
	 * Each row goes straight into CCButton.init: a button type, two coordinate pairs, two floats,
	 * an int, and a flag that is true when the last column is nonzero. Both buttons start at y 528
	 * and end at 412.
	 */
	public static final float[][] MenuBtnData = {
			{CCButton.BtnMenu, 256, 528, 256, 412, 0.25f, 0.05f, 7, 1},
			{CCButton.BtnRestart, 544, 528, 544, 412, 0.25f, 0.05f, 7, 1},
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
		// The badge pulses between 0.9 and 1.3 at 1 unit per second. From 1.0 it reaches 1.3 after
		// 0.3 s, then takes 0.4 s to shrink back to 0.9.
		if (isNewHighScore) {
			if (newScaleInc > 0) {
				newScale += newScaleInc * deltaTime;
				if (newScale >= NewScaleMax) {
					newScale = NewScaleMax;
					newScaleInc = -NewZoomOut;
				}
			} else {
				newScale += newScaleInc * deltaTime;
				if (newScale <= NewScaleMin) {
					newScale = NewScaleMin;
					newScaleInc = NewZoomIn;
				}
			}
		}
		
		// The banner can arrive after init, so the offsets are rechecked every frame.
		if (FyAdControler.isBannerReceived()) {
			adOffset = -40;
		} else {
			adOffset = 0;
		}
		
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
		
		// Drawing comes last, so it uses this frame's scale and offset.
		draw();
	}
	
}
