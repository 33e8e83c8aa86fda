/*
 * Runs the ball-selection screen. onEnter orders ball ids into propsIdBuff, sets up a vertical
 * scroll view of six-slot rows and fades in from black, and touches and input are enabled only
 * once that fade completes. Each onUpdate processes touches, updates the widgets and the slot
 * pulses, draws the title bar, tip bar and grid, then handles queued messages. A tap on a slot
 * with a nonzero gProps value sets currentPropsId. The back key or the back-button message starts
 * a fade-out, and when it completes the choice is saved through CCPub.updatePropsId and control
 * switches to GAME_MENU.
 */
package com.game.basketballshoot.scene;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.basketballshoot.CCGameRenderer;
import com.game.basketballshoot.pub.CCConstant;
import com.game.basketballshoot.pub.CCGlobal;
import com.game.basketballshoot.pub.CCObject;
import com.game.basketballshoot.pub.CCPub;
import com.game.basketballshoot.ui.CCButton;
import com.game.basketballshoot.ui.CCScrollView;
import com.game.basketballshoot.ui.IScrollViewListenner;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.CCPicture;
import com.rabbit.gbd.graphics.action.CCActionType;
import com.rabbit.gbd.graphics.action.OnActionCompleted;

public class CCSelectBallMenu
implements	CCObject {
	/**
	 * NewZoomIn and NewZoomOut are scale rates per second, with the sign giving the direction;
	 * NewZoomInMin and NewZoomOutMax bound the pulse, so each leg takes about 0.35 / 1.2 ≈ 0.29 s.
	 */
	public static final float	NewZoomIn			= -1.2f;
	public static final float	NewZoomOut			= 1.2f;
	
	public static final float	NewZoomInMin		= 0.85f;
	public static final float	NewZoomOutMax		= 1.2f;
	
	/**
	 * One row per button: the id followed by the values passed to CCButton.init in column order,
	 * with column 8 turned into a boolean by testing for non-zero.
	 */
	public static final float[][] MenuBtnData = {
		{	CCButton.BtnSelballsBack,       1327f,   454f,  727f,  454f,  0.35f,0.05f,   5f,              1f}, //cButton[0]
	};

	public static final int ScrollTop		= 54;
	public static final int ScrollBottom	= 430;
	
	public static final int PropBegX		= 88;
	public static final int PropXOffset	= 124;
	
	public static final int ColumnBegY		= 116;
	public static final int ColumnEndY		= 470;
	public static final int ColumnHeight	= 85;
	
	/**
	 * Slots per row; propsIdBuff is read as rows of PropRow entries, so row r, column i is index r
	 * * PropRow + i.
	 */
	public static final int PropRow		= 6;
	
	public static final int TitleBarLayer	= 4;
	public static final int TipsBarLayer	= 4;
	public static final int PropsLayer		= 2;
	
	public CCActionInterface 	cActionIf		= null;
	public int[]			propsIdBuff;
	
	public CCScrollView	cScrollView;
	public CCButton[]		cButton;
	public int				ballsColumn;
	
	public float[]			newScale;
	public float[]			newScaleInc;
	
	/**
	 * Seeded from CCGlobal.gCurPropsId in onEnter and saved on exit; drawProps marks the slot
	 * holding this id.
	 */
	public int				currentPropsId;
	public int				exit;
	public boolean			inputEn;
	public CCPicture		background			= null;
	
	public CCSelectBallMenu(){
		cActionIf		= new CCActionInterface();
		cButton			= new CCButton[MenuBtnData.length];
		cScrollView		= new CCScrollView();
		
		for(int i = 0; i < MenuBtnData.length; i++){
			cButton[i] = new CCButton();
		}
		
		// These three arrays and the loops use MissionTotal, the slot count of CCGlobal.gProps.
		newScale		= new float[CCConstant.MissionTotal];
		newScaleInc		= new float[CCConstant.MissionTotal];
		propsIdBuff		= new int[CCConstant.MissionTotal];
		inputEn			= false;
	}
	
	private class CCActionInterface
	implements	IScrollViewListenner,
				OnActionCompleted {
		
		public void clickUpOnView(float x, float y) {
			checkTouchColumn((int)x, (int)y);
		}

		/**
		 * Buttons get their layout and touch listeners only here, so nothing reacts to touches
		 * while the screen fades in.
		 */
		public void fadeInCompleted() {
			initMenuBtn();
			addTouchListener();
			inputEn = true;
		}

		public void fadeOutCompleted() {
			CCSelectBallMenu.this.onExit();
		}
	}
	
	public void initMenuBtn(){
		for(int i = 0, length = MenuBtnData.length; i  < length; i++){
			cButton[i].init(
					(int)MenuBtnData[i][0],	(int)MenuBtnData[i][1],	(int)MenuBtnData[i][2],	(int)MenuBtnData[i][3],
					(int)MenuBtnData[i][4],	MenuBtnData[i][5],MenuBtnData[i][6],(int)MenuBtnData[i][7],
					(MenuBtnData[i][8]!=0));
		}
		
	}
	
	public void addTouchListener(){
		for(int i = 0; i < MenuBtnData.length; i++){
			CCMain.cTouchDispatcher.addTouchListenner(cButton[i]);
		}
		CCMain.cTouchDispatcher.addTouchListenner(cScrollView);
	}
	
	public void initNewScale(){
		for(int i = 0; i < CCConstant.MissionTotal; i++){
			newScale[i] = 1f;
			newScaleInc[i] = NewZoomOut;
		}
	}
	
	/**
	 * Moves each scale by rate × time and reverses at the bounds, clamping any overshoot: from 1.0
	 * at 1.2/s, 0.1 s gives 1.12, and another 0.1 s would give 1.24, which is clamped to 1.2 with
	 * the rate flipped to -1.2.
	 */
	public void updateNewAnimation(float time){
		for(int i = 0; i < CCConstant.MissionTotal; i++){
			if(newScaleInc[i] > 0){
				newScale[i] += newScaleInc[i] * time;
				if(newScale[i] >= NewZoomOutMax){
					newScale[i] = NewZoomOutMax;
					newScaleInc[i] = NewZoomIn;
				}
			}else{
				newScale[i] += newScaleInc[i] * time;
				if(newScale[i] <= NewZoomInMin){
					newScale[i] = NewZoomInMin;
					newScaleInc[i] = NewZoomOut;
				}
			}
		}
	}
	
	/**
	 * Finds the tapped slot by walking the same visible rows drawScrollView draws and testing a
	 * 28×28 box around the tap against sprite 181 at each slot; slots whose gProps is 0 are
	 * skipped, and if several slots hit, the last one wins.
	 */
	public void checkTouchColumn(int tx, int ty) {
		int scrollOffsetCol = cScrollView.getViewYVal() / ColumnHeight;
		int seanceBeginCol = 0;
		int y = ColumnBegY;
		
		// A positive scroll value keeps row 0 at ColumnBegY; otherwise integer division and
		// remainder, both truncating toward zero, give the first row and its shift: viewY -100
		// puts row 1 at 116 - 15 = 101, then rows 2 to 4 at 186, 271 and 356, stopping before row
		// 5 because ballsColumn is 5.
		if(scrollOffsetCol > 0){
			seanceBeginCol = 0;
			y = ColumnBegY;
		}else{
			seanceBeginCol = - scrollOffsetCol;
			y += cScrollView.getViewYVal() % ColumnHeight;
		}
		
		final int CheckRadius = 14;
		int id = 0;
		do{
			for(int i = 0; i < PropRow; i++){
				id = propsIdBuff[seanceBeginCol * PropRow + i];
				if(CCGlobal.gProps[id] == 0){
					continue;
				}
				if(Gbd.canvas.collideRectonSprite(
						tx - CheckRadius, ty - CheckRadius,
						tx + CheckRadius, ty + CheckRadius,
						181, PropBegX + i * PropXOffset, y)){
					currentPropsId = id;
				}
			}
			
			seanceBeginCol += 1;
			y += ColumnHeight;
		}while(y < ColumnEndY && seanceBeginCol < ballsColumn);
	}

	public void drawTitleBar() {
		Gbd.canvas.writeSprite(91, 400, 240, 1,
				1f,1f,1f,1f, 400f + 1f ,7f,0f, false, false);
		Gbd.canvas.writeSprite(190, 400, 26, TitleBarLayer,
				1f,1f,1f,1f, 5f ,1f,0f, false, false);
		Gbd.canvas.writeSprite(179, 400, 26, TitleBarLayer);
	}
	
	public void drawTipsBar() {
		Gbd.canvas.writeSprite(190, 400, 450, TipsBarLayer,
				1f,1f,1f,1f, 5f ,1f,0f, false, true);
		Gbd.canvas.writeSprite(182, 24, 450+4, TipsBarLayer);
	}

	/**
	 * Uses the same start-row and y arithmetic as checkTouchColumn, so the drawn slots line up
	 * with the tap tests.
	 */
	public void drawScrollView() {
		int scrollOffsetCol = cScrollView.getViewYVal() / ColumnHeight;
		int seanceBeginCol = 0;
		int y = ColumnBegY;
		
		if(scrollOffsetCol > 0){
			seanceBeginCol = 0;
			y = ColumnBegY;
		}else{
			seanceBeginCol = - scrollOffsetCol;
			y += cScrollView.getViewYVal() % ColumnHeight;
		}
		
		final int ScrollBarHeight = (int)Gbd.canvas.getSprite(191).getHeight();
		final int ScrollThumbHeight = (int)Gbd.canvas.getSprite(192).getHeight();
		
		// Scroll progress is the current value over getViewTop, clamped to 0..1; for bar height H
		// the thumb offset is thumbY - H/2 at 0 and moves H - 94 further at 1.
		float x = (float)cScrollView.getViewYVal() / (float)cScrollView.getViewTop();
		if(x >= 1f){
			x = 1f;
		}else if(x < 0f){
			x = 0f;
		}
		
		final int thumbX = 778;
		final int thumbY = 240;
		// thumb position moves along the bar in proportion to the scroll progress
		int scrollYOffset = (int)((ScrollBarHeight - 88 - 6) * x + thumbY - (ScrollBarHeight >> 1));
		
		do{
			drawProps(y, seanceBeginCol);
			
			seanceBeginCol += 1;
			y += ColumnHeight;
		}while(y < ColumnEndY && seanceBeginCol < ballsColumn);
		
		Gbd.canvas.writeSprite(191,thumbX, thumbY, PropsLayer);
		Gbd.canvas.writeSprite(192, thumbX, scrollYOffset + (ScrollThumbHeight >> 1) + 3, PropsLayer);
		
	}

	/**
	 * A gProps value of 1 adds sprite 186 above the slot, scaled by that id's pulse; 2 draws the
	 * frame and cover without it; any other value draws sprite 187 in their place. Sprite 185 is
	 * drawn over the slot holding currentPropsId.
	 */
	public void drawProps(int y, int row) {
		int idx = 0;

		for(int i = 0; i < PropRow; i++){
			idx = propsIdBuff[row * PropRow + i];
			int x = PropBegX + i * PropXOffset;
			Gbd.canvas.writeSprite(
					181,
					x, y, PropsLayer);
			switch(CCGlobal.gProps[idx]){
			case 1:
				Gbd.canvas.writeSprite(
						186,
						x, y - 34,
						PropsLayer,
						1f,1f,1f,1f,
						newScale[idx],newScale[idx],
						0f, false,false);
				Gbd.canvas.writeSprite(
						CCPub.PropFrameList[idx],
						x, y,
						PropsLayer);
				Gbd.canvas.writeSprite(
						CCPub.PropCoverList[idx],
						x, y,
						PropsLayer);
				break;
			case 2:
				Gbd.canvas.writeSprite(
						CCPub.PropFrameList[idx],
						x, y,
						PropsLayer);
				Gbd.canvas.writeSprite(
						CCPub.PropCoverList[idx],
						x, y,
						PropsLayer);
				break;
			default:
				Gbd.canvas.writeSprite(
						187,
						x, y,
						PropsLayer);
			}
			
			if(currentPropsId == idx){
				Gbd.canvas.writeSprite(185, x, y, PropsLayer);
			}
		}
	}
	
	/**
	 * The whole queue is cleared after this loop on every frame, so any message not handled here
	 * is dropped.
	 */
	public void msgLoop() {
		for(int i = 0; i < CCPub.cMessageMgr.GetMessageQueueLength(); i++){
			if(CCPub.cMessageMgr.GetMessageQueue(i).GetMsgMessage() == CCConstant.Msg_BtnSelballsBack){
				CCMain.cTouchDispatcher.init();
				inputEn = false;
				Gbd.canvas.startAction(
						CCActionType.FadeOutToBlack,
						1,
						CCConstant.FadeActionTime);
			}
		}
		CCPub.cMessageMgr.RemoveAllMsgQueue();
	}

	public void onPause() {
	}

	public void onResume() {
	}

	/**
	 * Always returns false; clearing inputEn stops a second back press from restarting the fade.
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		synchronized(this){
			if(!inputEn){
				return false;
			}
			switch(keyCode){
			case KeyEvent.KEYCODE_BACK:
				CCMain.cTouchDispatcher.init();
				inputEn = false;
				Gbd.canvas.startAction(
						CCActionType.FadeOutToBlack,
						1,
						CCConstant.FadeActionTime);
				break;
			default:
				break;
			}
			return false;
		}
		
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}

	/**
	 * Touches are processed first, so a tap changes currentPropsId before this frame draws;
	 * messages raised during the frame are handled after drawing.
	 */
	public void onUpdate(float time) {
		CCMain.cTouchDispatcher.processTouch();
		
		for(int i = 0; i < MenuBtnData.length; i++){
			cButton[i].onUpdate(time);
		}
		cScrollView.onUpdate(time);
		
		updateNewAnimation(time);
		
		drawTitleBar();
		drawTipsBar();
		drawScrollView();
		msgLoop();
	}

	public void onEnter(){
		CCMain.cTouchDispatcher.init();
		CCPub.cMessageMgr.RemoveAllMsgQueue();
		for(CCButton btn : cButton){
			btn.ready();
		}
		Gbd.canvas.setCompletionListener(cActionIf);
		
		background = new CCPicture(Gbd.files.internal("bg/bg_mainmenu.tex"));
		Gbd.canvas.updateTexture(0, background, 0, 0);
		
		Gbd.canvas.startAction(CCActionType.FadeInFromBlack, 1, CCConstant.FadeActionTime);

		Gbd.canvas.setTextVisible(0, true);
		
		ballsColumn = 5;
		cScrollView.setScrollViewListenner(cActionIf);
		cScrollView.init(CCScrollView.VScrollEnable);
		cScrollView.setScrollViewRange(0, ScrollTop, 800, ScrollBottom);
		// With ballsColumn 5, the first argument is 5 × -85 + 470 - 116 = -71.
		cScrollView.setScrollVertical(ballsColumn * -ColumnHeight  + ColumnEndY - ColumnBegY, 0);
		
		currentPropsId = CCGlobal.gCurPropsId;
		
		initNewScale();
		// Two passes fill propsIdBuff with every index whose gProps is positive, in ascending
		// order, followed by every index equal to 0: gProps {0,2,0,1} gives {1,3,0,2}.
		int buffIdx = 0;
		for(int i = 0; i < CCConstant.MissionTotal; i++){
			if(CCGlobal.gProps[i] > 0){
				propsIdBuff[buffIdx] = i;
				buffIdx += 1;
			}
		}
		for(int i = 0; i < CCConstant.MissionTotal; i++){
			if(CCGlobal.gProps[i] == 0){
				propsIdBuff[buffIdx] = i;
				buffIdx += 1;
			}
		}
	}
	
	public void closeBackground(){
		if(background != null){
			background.dispose();
		}
		background			= null;
	}
	
	public void onExit(){
		CCPub.updatePropsId(currentPropsId);
		closeBackground();
		CCGameRenderer.cMain.setCtrl(CCMain.GAME_MENU);
	}

}
