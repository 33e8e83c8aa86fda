/*
 * Drives a scripted demo of a shot. A finger sprite moves over the screen, and synthetic touch
 * events are sent to the first ball that is ready to shoot. onEnter must run first: it stores the
 * balls, registers the two menu buttons with the touch dispatcher and starts in WaitForButton.
 * onUpdate then updates the buttons, runs the handler for the current state and draws. States go
 * WaitForButton, ReadyAim, AimBasketry, WaitForShoting, ShotedWaitFallDown, then back to ReadyAim
 * once the ball lands. The shared time field is reset at each timed transition.
 */
package com.game.basketballshoot.scene.game;

import com.game.basketballshoot.input.CCTouchEvent;
import com.game.basketballshoot.pub.CCConstant;
import com.game.basketballshoot.scene.CCMain;
import com.game.basketballshoot.ui.CCButton;
import com.rabbit.gbd.Gbd;

public class CCTutorial {

	public static final int WaitForButton 		= 0; // 等待按钮
	public static final int	ReadyAim 		= 1; // 准备投篮准备瞄准
	public static final int	AimBasketry 	= 2; // 准备瞄准篮筐
	public static final int	WaitForShoting 	= 3; // 准备投篮
	public static final int	ShotedWaitFallDown = 4; // 投篮后等待小球落下

	// 手指动画的时间分配
	public static final float ReadyAimTime	= 0.5f;	// 准备瞄准篮框的时间
	public static final float WaitForShotingTime = 1.0f;
	public static final float AimBasketryTime = 2.0f;
	
	public int FingerX, FingerY; // 手指的坐标
	
	// 手指动画固定坐标定义
	public static final int FingerOriginX		= 500; // 手指的初始坐标
	public static final int FingerOriginY		= 100;
	public static final int FingerTouchStartX  = 500; // 手指点下篮筐时的坐标
	public static final int FingerTouchStartY	= 100;
	public static final int FingerReleaseX		= 600; // 手指释放投球时的坐标
	public static final int FingerReleaseY		= 256;
	public int			state;						 // 逻辑状态
	public float		time;						 // 逻辑动画流程计时器
	public boolean		touch;						 // 是否手指已经点击了屏幕
	public CCButton[]	cButton = new CCButton[2];   // 游戏菜单按钮
	/**
	 * Must be set through onEnter before any state after WaitForButton runs.
	 */
	public CCLogicBall[] cBall;					// 当前小球的引用
	public int getCurBallId;
	public CCTouchEvent cTouchEvent = new CCTouchEvent(); // 手指点击屏幕的事件
	
	/**
	 * Each row is passed column by column to CCButton.init. The last column becomes a boolean that
	 * is true when it is non-zero.
	 */
	public static final float[][] MenuBtnData = 
	{
		{CCButton.BtnDontShow , 1327, 356, 727,  356, 0.35f, 0.05f,  1 ,  1},
		{CCButton.BtnSkip , 1327, 424, 727,  424, 0.45f, 0.05f,  1 ,  1}
	};
	
	public CCTutorial(){
		for(int i = 0; i < 2; i++){
			cButton[i] = new CCButton();
		}
	}

	/**
	 * 开始瞄准，准备篮筐
	 * @param dt
	 */
	public final void aimBasketry(float dt){
		// Once time passes 1.3, it advances at a tenth of real speed. The remaining 0.7 up to
		// AimBasketryTime therefore takes about 7 seconds, and the finger slows near the end.
		if(time >= CCTutorial.ReadyAimTime + 0.8f){ // 开始延迟一定的飞速时间缓慢飞向篮筐
			time += dt * 0.1f;
		}else{
			time += dt;
		}
		
		if(time >= CCTutorial.AimBasketryTime){	// 动画结束，开始投篮
			time = 0;
			setState(WaitForShoting);
			FingerX = FingerReleaseX;
			FingerY = FingerReleaseY;
			cTouchEvent.setAction(2);
		}else{
			// The finger follows a straight line: x = 500 + 50 * time and y = 100 + 78 * time, so
			// at time 1.0 it is at (550, 178).
			FingerX = (int) (FingerTouchStartX + (FingerReleaseX - FingerTouchStartX) / AimBasketryTime * time);
			FingerY = (int) (FingerTouchStartY + (FingerReleaseY - FingerTouchStartY) / AimBasketryTime * time);
			cTouchEvent.setAction(2);
		}
		cTouchEvent.setX(FingerX);	cTouchEvent.setY(FingerY);
		// On every aiming frame, the current finger position is sent to the chosen ball.
		cBall[getCurBallId].onTouchEvent(cTouchEvent);	
	}
	
	public final void draw(){
		// 绘制界面上的提示
		Gbd.canvas.writeSprite(173, 202, 340, CCConstant.GameTutorialDepth);
		// 绘制手指，光标
		if(touch){ Gbd.canvas.writeSprite(176, FingerX, FingerY, CCConstant.GameTutorialDepth); } // 绘制光标
		
		Gbd.canvas.writeSprite(174, FingerX, FingerY, CCConstant.GameTutorialDepth);				// 绘制手指
	}
	
	/**
	 * Picks the first ball whose isReadyShot is true. For [false, true] it gives 1, and if no ball
	 * is ready it falls back to 0.
	 */
	public void getCurBallId(){
		getCurBallId = 0;
		for(CCLogicBall ball : cBall){
			if(ball.isReadyShot()) return;
			getCurBallId++;
		}
		getCurBallId = 0;
	}
	
	public void initMenuBtn(){
		int btnCount = MenuBtnData.length;
		for(int i = 0; i < btnCount; i++){
			cButton[i].init((int)MenuBtnData[i][0], 
					(int)MenuBtnData[i][1], 
					(int)MenuBtnData[i][2],
					(int)MenuBtnData[i][3],
					(int)MenuBtnData[i][4], 
					MenuBtnData[i][5], 
					MenuBtnData[i][6],
					(int)MenuBtnData[i][7],
					(MenuBtnData[i][8] != 0.0f) ? true : false);
		}
	}
	
	public void onEnter(CCLogicBall[] cBall){
		// The dispatcher is reset before the buttons are added, so listeners from an earlier use
		// do not remain.
		CCMain.cTouchDispatcher.init();
		
		this.cBall = cBall;
		setState(WaitForButton);
		touch = false;
		time = 0;
		FingerX = FingerOriginX;  FingerY = FingerOriginY;
		// 初始化菜单按钮
		initMenuBtn();
		for(CCButton btn : cButton){
			CCMain.cTouchDispatcher.addTouchListenner(btn);
		}
	}
	
	public void onUpdate(float dt){
		for(CCButton btn : cButton){
			btn.onUpdate(dt);
		}
		
		switch (state) {
		case WaitForButton: 	waitForButton();		break; // 等待按钮按下
		case ReadyAim: 			readyAim(dt);			break; // 准备开始瞄准篮筐动画
		case AimBasketry: 		aimBasketry(dt); 		break; // 指向篮筐动画动画
		case WaitForShoting: 	waitForShoting(dt);		break; // 等待投篮动作
		case ShotedWaitFallDown: shotedWaitFallDown(dt);break; // 投篮动作进行后的处理
		default: break;
		}
		// Drawing comes after the state handler, so each frame shows the finger position just
		// computed.
		draw();
	}
	
	/**
	 * 准备瞄准动作
	 * @param dt
	 */
	public final void readyAim(float dt){
		time += dt;
		
		if(time >= ReadyAimTime){
			time = 0;
			FingerX  = FingerOriginX;
			FingerY  = FingerOriginY;
			touch	 = true;
			setState(AimBasketry);
			// The ball is chosen once per shot here and used by the later states until the next
			// ReadyAim.
			getCurBallId();
			cTouchEvent.setAction(0);
			cTouchEvent.setX(FingerX);	cTouchEvent.setY(FingerY);
			cBall[getCurBallId].onTouchEvent(cTouchEvent);	
		}else{
			// FingerTouchStart equals FingerOrigin, so during this wait the finger stays at (500,
			// 100).
			FingerX  = (int) (FingerOriginX + (FingerTouchStartX - FingerOriginX) / ReadyAimTime * time);
			FingerY  = (int) (FingerOriginY + (FingerTouchStartY - FingerOriginY) / ReadyAimTime * time);
		}
	}
	
	/**
	 * 切换逻辑动画状态
	 * @param state 下一个状态
	 */
	public final void setState(int state){
		this.state = state;
	}
	
	/**
	 * 等待小球落地
	 * @param dt
	 */
	public final void shotedWaitFallDown(float dt){
		// Only the finger is reset here, because time was already set to zero when the shot was
		// released.
		if(cBall[getCurBallId].isLanding()){
			FingerX  = FingerOriginX;
			FingerY  = FingerOriginY;
			setState(ReadyAim);
		}
	}
	
	public void waitForButton(){
		for(CCButton btn : cButton){
			// Stays in this state until every button reports WaitForSelect.
			if(btn.getState() != CCButton.WaitForSelect){ return; }
		}
		setState(ReadyAim);
	}
	
	/**
	 * 准备投篮
	 * @param dt
	 */
	public final void waitForShoting(float dt) {
		time += dt;
		
		// After one second at the release point, the action-1 event is sent from the same
		// position. touch is cleared so the cursor stops drawing.
		if(time >= WaitForShotingTime){
			time = 0;
			touch = false;
			setState(ShotedWaitFallDown);
			cTouchEvent.setAction(1);
			cTouchEvent.setX(FingerX);	cTouchEvent.setY(FingerY);
			cBall[getCurBallId].onTouchEvent(cTouchEvent);	
		}
	}
	
}
