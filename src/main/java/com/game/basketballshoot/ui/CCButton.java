/*
 * Implements a touchable sprite button that slides into place, waits for a press, plays a short
 * blink and then posts its message. init copies the layout, picks frames and message through
 * setBtnType, and starts in IntoTheScene, or directly in WaitForSelect when source and target
 * match. onUpdate runs the current state's step and then draws. A press accepted in onTouchEvent
 * switches to SelectedAnimation, whose end sends msg through CCPub.cMessageMgr and returns to
 * WaitForSelect. Both lookup tables are indexed by the Btn constants, so their rows must keep that
 * order.
 */
package com.game.basketballshoot.ui;

import com.game.basketballshoot.input.CCTouchEvent;
import com.game.basketballshoot.input.ITouch;
import com.game.basketballshoot.media.CCMedia;
import com.game.basketballshoot.pub.CCConstant;
import com.game.basketballshoot.pub.CCPub;
import com.game.basketballshoot.scene.CCMain;
import com.rabbit.gbd.Gbd;

public class CCButton implements ITouch {

	public static final int BtnPlay = 0;
	public static final int BtnMoreGames = 1;
	public static final int BtnMenu = 2;
	public static final int BtnNext = 3;
	public static final int BtnRetry = 4;
	public static final int BtnResume = 5;
	public static final int BtnRestart = 6;
	public static final int BtnMusicEnable = 7;
	public static final int BtnSoundEnable = 8;
	public static final int BtnMusicDisable = 9;
	public static final int BtnSoundDisable = 10;
	public static final int BtnPause = 11;
	public static final int BtnScore = 12;
	public static final int BtnBack = 13;
	public static final int BtnRate = 14;
	public static final int BtnLater = 15;
	public static final int BtnDontShow = 16;
	public static final int BtnSkip = 17;
	public static final int BtnSelballs = 18;
	public static final int BtnSelballsBack = 19;
	public static final int BtnRateDontShow = 20;

	public static final int IntoTheScene = 0;
	public static final int WaitForSelect = 1;
	public static final int SelectedAnimation = 2;

	public static final float AnimationRate = 1f / 20;

	/**
	 * Frames per button type: { normal, highlighted }
	 */
	public static final int ButtonFrameList[][] = {
			{ 105, 108 },// Play
			{ 162, 150 },// More Game
			{ 147, 150 },// Menu
			{ 148, 150 },// Next
			{ 149, 150 },// Retry
			{ 153, 150 },// Resume
			{ 152, 150 },// Restart
			{ 158, 160 },// Music On -> Off
			{ 156, 160 },// Sound On -> Off
			{ 159, 160 },// Music Off -> On
			{ 157, 160 },// Sound Off -> On
			{ 154, 155 },// Pause
			{ 106, 150 },// Score
			{ 163, 150 },// Back
			{ 170, 150 },// RateUs
			{ 171, 150 },// Later
			{ 177, 150 },// DontShow
			{ 178, 150 },// Skip
			{ 180, 150 },// Selballs
			{ 183, 184 },// SelballsBack
			{ 172, 150 },// RateDontShow
	};

	/**
	 * Parallel to ButtonFrameList and indexed by the same Btn constant; setBtnType reads both
	 * tables together.
	 */
	public static final int[] ButtonMsgList = { 
			CCConstant.Msg_BtnPlay, CCConstant.Msg_BtnMoreGames, CCConstant.Msg_BtnMenu,
			CCConstant.Msg_BtnNext, CCConstant.Msg_BtnRetry, CCConstant.Msg_BtnResume,
			CCConstant.Msg_BtnRestart, CCConstant.Msg_BtnMusicEnable, CCConstant.Msg_BtnSoundEnable,
			CCConstant.Msg_BtnMusicDisable, CCConstant.Msg_BtnSoundDisable, CCConstant.Msg_BtnPause,
			CCConstant.Msg_BtnScore, CCConstant.Msg_BtnBack, CCConstant.Msg_BtnRate,
			CCConstant.Msg_BtnLater, CCConstant.Msg_BtnDontShow, CCConstant.Msg_BtnSkip,
			CCConstant.Msg_BtnSelballs, CCConstant.Msg_BtnSelballsBack, CCConstant.Msg_BtnRateDontShow
	};
			

	public boolean touchEn;
	public int depth;

	public float animationTime;
	public float time;
	public int state;

	public float rotate;

	public int curFrame;
	public int frameChangeCount;

	public int srcX;
	public int srcY;
	public int tarX;
	public int tarY;
	/**
	 * Seconds the slide from source to target takes; intoTheScene divides elapsed time by it.
	 */
	public float durtime;

	public int btnType;
	public int[] frameList;
	public int msg;

	public int btnX;
	public int btnY;
	
	/**
	 * Vertical shift applied only when drawing and hit-testing, so btnY keeps the layout position.
	 */
	public int btnOffsetY;

	public boolean isTouch;

	public CCButton() {
	}

	public void init(int btnType, int srcX, int srcY, int tarX, int tarY,
			float durtime, float animationTime, int depth, boolean touchEn) {
		setBtnType(btnType);

		this.srcX = srcX;
		this.srcY = srcY;
		btnX = srcX;
		btnY = srcY;
		this.tarX = tarX;
		this.tarY = tarY;
		this.durtime = durtime;
		this.animationTime = animationTime;
		time = 0f;
		this.depth = depth;
		isTouch = false;
		this.touchEn = touchEn;
		rotate = 0f;
		curFrame = 0;
		frameChangeCount = 0;
		btnOffsetY = 0;

		// Equal source and target mean there is nothing to slide, so the button is touchable at
		// once.
		if (srcX == tarX && srcY == tarY)
			setState(WaitForSelect);
		else
			setState(IntoTheScene);
	}

	public void onUpdate(float delta) {
		switch (state) {
		case IntoTheScene:
			intoTheScene(delta);
			break;
		case WaitForSelect:
			waitForSelect();
			break;
		case SelectedAnimation:
			selectedAnimation(delta);
			break;
		}

		draw();
	}

	public void draw() {
		// State -1, set by ready, hides the button; onUpdate's switch and onTouchEvent also ignore
		// it.
		if (state == -1)
			return;

		if (state == WaitForSelect && isTouch) {
			Gbd.canvas
					.writeSprite(frameList[1], btnX, btnY + btnOffsetY, depth);
		}

		Gbd.canvas.writeSprite(frameList[curFrame], btnX, btnY + btnOffsetY,
				depth, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, rotate, false, false);
	}

	public boolean checkTouchBtn(int x, int y) {
		// Hit-tests against the normal frame's sprite at the drawn position, passing
		// CCConstant.TouchRange for all four extra size arguments.
		if (Gbd.canvas.collideRectonSprite(x, y, CCConstant.TouchRange, CCConstant.TouchRange, CCConstant.TouchRange, CCConstant.TouchRange,
				frameList[0], btnX, btnY+btnOffsetY))
			return true;

		return false;
	}

	public void ready() {
		state = -1;
	}

	public void intoTheScene(float delta) {
		time += delta;

		// Clamping makes the last step land exactly on the target. For example, with durtime 0.5
		// and time 0.6, rate becomes 1 and btnX equals tarX.
		if (time >= durtime) {
			time = durtime;
			setState(WaitForSelect);
		}

		// Linear interpolation truncated to int: with srcX 0, tarX 100 and rate 0.25, btnX is 25.
		float rate = time / durtime;
		btnX = (int) (srcX + (tarX - srcX) * rate);
		btnY = (int) (srcY + (tarY - srcY) * rate);
	}

	public void waitForSelect() {
		// Resetting time here means a later SelectedAnimation counts from zero.
		time = 0f;
		isTouch = false;
	}

	public void selectedAnimation(float delta) {
		time += delta;
		if (time >= animationTime) {
			// Subtracting instead of zeroing keeps the leftover time for the next step.
			time -= animationTime;

			// The & 1 toggles curFrame between 0 and 1.
			curFrame = (curFrame + 1) & 1;

			frameChangeCount++;
			// Five toggles end the blink, going 1,0,1,0,1; with animationTime 0.05 that takes
			// about 0.25 s, after which curFrame is reset to 0.
			if (frameChangeCount >= 5) {
				frameChangeCount = 0;
				CCPub.cMessageMgr.SendMessage(0, msg, 0);
				// Music and sound buttons switch to their opposite type, so the next press sends
				// the opposite message; the Play button instead calls
				// CCMain.cTouchDispatcher.init().
				switch (btnType) {
				case BtnMusicDisable:
					setBtnType(BtnMusicEnable);
					break;
				case BtnMusicEnable:
					setBtnType(BtnMusicDisable);
					break;
				case BtnSoundDisable:
					setBtnType(BtnSoundEnable);
					break;
				case BtnSoundEnable:
					setBtnType(BtnSoundDisable);
					break;
				case BtnPlay:
					CCMain.cTouchDispatcher.init();
				}

				setState(WaitForSelect);
				curFrame = 0;
			}
		}
	}

	@Override
	public boolean onTouchEvent(CCTouchEvent e) {
		// Touches are ignored unless the button is enabled and waiting, so presses during the
		// slide or the blink do nothing.
		if (touchEn && state == WaitForSelect) {
			switch (e.getAction()) {
			case 0: // down
				// A down event is consumed only on a hit. It plays the click and starts the blink
				// immediately, without waiting for release.
				isTouch = checkTouchBtn((int) e.getX(), (int) e.getY());
				if (!isTouch)
					return false;
				CCMedia.playClick();
				setState(SelectedAnimation);
				isTouch = false;
				break;
			case 1: // up
				// An up event only clears the flag and is never consumed.
				isTouch = false;
				return false;
			}
			return true;
		}

		return false;
	}

	public void setBtnType(int btnType) {
		this.btnType = btnType;
		// btnType must be between 0 and 20; any other value throws ArrayIndexOutOfBoundsException
		// from these lookups.
		this.frameList = ButtonFrameList[btnType];
		this.msg = ButtonMsgList[btnType];
	}

	public void setState(int state) {
		this.state = state;
	}

	public final int getState() {
		return state;
	}

	public final void setRotate(float rotate) {
		this.rotate = rotate;
	}

	public final int getBtnX() {
		return btnX;
	}

	public final int getBtnY() {
		return btnY;
	}

	public final void setBtnYOffset(int yoffset) {
		this.btnOffsetY = yoffset;
	}
	
}
