/*
 * Drives one basketball Box2D body through five states. ReadyShoting places it in ReadyForShot, a
 * drag moves it to ParamAdjust and sets angle and power, and release launches it into Flying.
 * After landing it fades in ReadyClean and returns to Dormancy. Each frame onUpdate runs the
 * state's step, then pulses the cursor and draws the ball. While aiming, a predicted arc is drawn
 * from the shared CCSimulation. upgradeCollideCount tallies backboard, rim and net contacts per
 * shot. With isSimulation set, the same cycle runs without cursor, hint, message or sound.
 */
package com.game.basketballshoot.scene.game;

import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.game.basketballshoot.input.CCTouchEvent;
import com.game.basketballshoot.input.ITouch;
import com.game.basketballshoot.media.CCMedia;
import com.game.basketballshoot.pub.CCConstant;
import com.game.basketballshoot.pub.CCGlobal;
import com.game.basketballshoot.pub.CCPub;
import com.game.basketballshoot.pub.INode;
import com.game.basketballshoot.scene.CCGameScene;
import com.game.basketballshoot.ui.CCButton;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.math.MathUtils;
import com.rabbit.gbd.math.Vector2;

public class CCLogicBall extends CCPhysicsObject implements INode, ITouch {
	
	public static final float AlphaSpeed = 0.5f;
	
	public static final float CursorZoomInSpeed  = 0.6f;
	public static final float CursorZoomOutSpeed = -0.6f;
	
	public static final int Dormancy 		= 0;  // 休眠状态
	public static final int ReadyForShot 	= 1;  // 就绪状态
	public static final int ParamAdjust 	= 2;  // 参数调整状态
	public static final int Flying		 	= 3;  // 飞行状态
	public static final int ReadyClean		= 4;  // 就绪清理
	
	
	public boolean 	isLanding;
	public boolean 	cursorVisible;
	public float		cursorScale;
	public float		cursorScaleInc;
	
	
	public float 		shotAngle;
	public float 		shotPower;
	public float 		alpha;
	public float 		locusAlpha;
	
	public Vector2 	ballOriginPos 	= new Vector2();
	public Vector2 	firstPos 		= new Vector2();
	public Vector2 	endPos			= new Vector2();
	
	/**
	 * Created inactive by initBall; only shoting wakes and activates it, and clean deactivates it
	 * again.
	 */
	public Body 		ball;
	public final World cWorld;

	public int 		state;
	
	public float 		highPointY;
	public float		horizontalDis;
	
	/**
	 * Per-shot contact totals, zeroed by ReadyShoting.
	 */
	public int			collideBackboardCount;
	public int			collideBasketryBackCount;
	public int			collideBasketryFrontCount;
	public int			collideNetsCount;
	
	/**
	 * Stop upgradeCollideCount from counting a part again until flying or readyClean clears them
	 * on the next update.
	 */
	public boolean		collideBackboardEn;
	public boolean		collideBasketryBackEn;
	public boolean		collideBasketryFrontEn;
	public boolean		collideNetsEn;
	
	public final CCGameScene cScene;
	
	public boolean isSimulation;
	
	/**
	 * Every touch event clears this first and only down or move set it again, so after release
	 * drawLocus stops drawing the arc.
	 */
	public boolean isTouch;
	
	public CCLogicBall(final CCGameScene cScene, final World cWorld, boolean isSimulation) {
		super();
		this.cScene = cScene;
		this.cWorld = cWorld;
		this.isSimulation = isSimulation;
		
		initBall();
	}
	
	/*
	 * 防止球静止在架子上
	 */
	final private void preventBallStill() {
		// Only a ball whose view y is at most 134, with squared speed at most 0.1 and no positive
		// y velocity, gets a random ±0.5 horizontal push.
		float y = CCPub.convertWorldToView(ball.getPosition().y);
		if(y <= 134) {
			Vector2 v = ball.getLinearVelocity();
			if(v.len2() <= 0.1f && v.y <= 0) {
				if(MathUtils.randomBoolean())
					v.x = 0.5f;
				else
					v.x = -0.5f;
				ball.setLinearVelocity(v);
			}
		}
	}
	
	private void setState(int state) {
		this.state = state;
	}

	/**
	 * Puts the ball at view point (cx, cy), zeroes per-shot counters, aim and fades, enters
	 * ReadyForShot and restores the normal collision mask that intoNets may have replaced. The
	 * finger hint is forced on only when cy is at least DragHereTipY and hints remain.
	 */
	public void ReadyShoting(int cx, int cy) {
		
		if(!isSimulation) {
			cursorVisible = true;
						
			if(cy >= CCConstant.DragHereTipY && CCGlobal.gDragHereTipCount > 0)
				cScene.cFingerAnimation.enforceShow();
			else
				cScene.cFingerAnimation.enforceHide();
			
		}else {
			cursorVisible 	= false;
		}
		
		cursorScale 	= 1;
		cursorScaleInc 	= CursorZoomOutSpeed;
		
		isLanding = false;
		collideBackboardCount = 0;
		collideBasketryBackCount = 0;
		collideBasketryFrontCount = 0;
		collideNetsCount = 0;
		isTouch  = false;
		
		collideBackboardEn = false;
		collideBasketryBackEn = false;
		collideBasketryFrontEn = false;
		collideNetsEn = false;
		
		alpha 	= 1; 
		locusAlpha = 1;
		
		firstPos=firstPos.set(cx, cy);
		endPos	=endPos.set(cx, cy);;
		
		shotAngle = 0;
		shotPower = 0;
		
		ball.setTransform(		
				CCPub.convertViewToWorld(cx),
				CCPub.convertViewToWorld(cy),
				0);
		
		ballOriginPos.set(ball.getPosition());
		
		setState(ReadyForShot);
		
		// 设置碰撞
		try {		
			// State is already ReadyForShot, so this early return skips only the mask reset.
			if(ball.getFixtureList() == null) {
				return;
			}
			
			int size = ball.getFixtureList().size();
			
			for(int i = 0 ; i < size ; i++) {
				Filter filter = ball.getFixtureList().get(i).getFilterData();
				filter.maskBits = CCConstant.k_basketballNormalMask;
				ball.getFixtureList().get(i).setFilterData(filter);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/*
	 * 计算出当前滑动方向
	 */
	public float calculateAngle() {
		// Uses first minus end, the reverse of the drag: pulling toward smaller x yields 0
		// radians, so the ball is flung opposite the pull.
		return MathUtils.atan2(firstPos.y-endPos.y, firstPos.x-endPos.x);
	}
	
	/*
	 * 计算出高点
	 */
	public void calculateHighPointY() {
		// The apex time uses a fixed 9 as the deceleration, while the height formula uses G.y. The
		// result is made positive, converted to view units and offset by 480.
		float gravityAccel = CCConstant.G.y;
		float speed			= shotPower * MathUtils.sin(shotAngle);
		speed				= CCPub.convertViewToWorld(speed);
		
		float timeCost		= Math.abs(speed/9f);
		highPointY			= gravityAccel * 0.5f * timeCost * timeCost + speed * timeCost;
		highPointY			= Math.abs(highPointY);
		highPointY			= CCPub.convertWorldToView(highPointY);
		highPointY 			+= 480;
		highPointY			= Math.abs(highPointY);
	}
	
	/*
	 * 计算出水平距离
	 */
	public void calculateHorizontalDis() {
		// Measured at launch, in view pixels, from the ball to the rim's x.
		horizontalDis		= Math.abs(CCPub.convertWorldToView(ball.getPosition().x) - CCConstant.BasketryOriginX);
	}
	
	/*
	 * 计算出当前滑动力度；
	 */
	public float calculatePower() {
		// Drag length is scaled so 420 px maps to 1500; a 210 px drag gives 750, and nothing here
		// clamps longer drags.
		float displayWidth 	= 420f;   // 最大100%
		float displayHeight = 420;
		float max			= 1500f;  // 最大长度(in px)
		
		float p = (float)Math.sqrt((endPos.y-firstPos.y)*(endPos.y-firstPos.y) + (endPos.x-firstPos.x)*(endPos.x-firstPos.x));
		return max * (p/(displayWidth<=displayHeight?displayHeight:displayWidth));
	}
	
	public void checkTouchIsValid(float cx, float cy) {
		
		boolean touchBtn = false;
		
		// A touch outside the TouchArea rectangle cancels aiming only while the scene's first
		// button is entering or waiting for selection. The ball then resets to ReadyForShot at its
		// current position. A touch inside hides the finger hint and the touch area.
		if(cy < CCConstant.TouchAreaTop || cy > CCConstant.TouchAreaBottom) {
			touchBtn = true;
		}
		else if(cx < CCConstant.TouchAreaLeft || cx > CCConstant.TouchAreaRight) {
			touchBtn = true;
		}
		
		if(touchBtn) {
			// 检测是否点中按钮
			int btnState = cScene.cButton[0].getState();
			if(btnState == CCButton.IntoTheScene || btnState == CCButton.WaitForSelect) {
				// message 29: touch out of the touch area
				CCPub.cMessageMgr.SendMessage(0, CCConstant.Msg_OutOfTouchArea, 0);
				reset();
			}
		}else {
			cScene.cFingerAnimation.hide();
			cScene.cTouchArea.hide();
		}
	}
	
	/**
	 * Parks the body inactive at the world origin so it takes no part in the simulation until the
	 * next ReadyShoting and shoting.
	 */
	public void clean() {
		cursorVisible = false;
		ball.setAwake(false);
		ball.setActive(false);
		ball.setTransform(0, 0, 0);
		setState(Dormancy);
	}
	
	public final void cursorIdle(float deltaTime) {	
		if(cursorVisible == false) return;
		
		// At 0.6 per unit the shrink from 1 to 0.75 takes about 0.42 deltaTime units.
		cursorScale += deltaTime * cursorScaleInc;
		// cursor pulses between 0.75 and 1
		if(cursorScaleInc < 0) {
			if(cursorScale < 0.75f) {
				cursorScale = 0.75f;
				cursorScaleInc = CursorZoomInSpeed;
			}
			
		}else {
			if(cursorScale >= 1) {
				cursorScale = 1;
				cursorScaleInc = CursorZoomOutSpeed;
			}
		}
	}
	
	/**
	 * Marks the drag hint as learned only while the forced hint is showing and the drag began with
	 * x in 376..424 and y at most 264.
	 */
	public void dragHereTip() {
		if(CCGlobal.gDragHereTipCount == 0) return;
		
		if(!cScene.cFingerAnimation.isEnforceShow()) return;
		
		if(firstPos.x-10 > 414) return;
		if(firstPos.x+10 < 386) return;
		if(firstPos.y-10 > 254) return;
		
		CCPub.saveDragHereTip();
		cScene.cFingerAnimation.enforceHide();
	}
	
	public final void draw() {
		
		// draw converts the position vector returned by getPosition, so drawing stays last in
		// onUpdate after any physics reads.
		if(state == Dormancy) return ;
		
		float angleInDegree = CCPub.radiansToDegrees(ball.getAngle());
		
		Vector2 p 	= ball.getPosition();
		// p.mul(Box2DRatio) converts world units to pixels in place on the vector returned by getPosition.
		p.mul(CCConstant.Box2DRatio);
		
		

		if(cursorVisible)
			Gbd.canvas.writeSprite(175, p.x, p.y, CCConstant.BasketBallDepth, 1, 1, 1, alpha, cursorScale, cursorScale, angleInDegree, false, false);
		
		// The prop frame rotates with the body, while the cover sprite and the court shadow stay
		// unrotated.
		Gbd.canvas.writeSprite(CCPub.PropFrameList[CCGlobal.gCurPropsId], p.x, p.y, CCConstant.BasketBallDepth, 1, 1, 1, alpha, 1, 1, angleInDegree, false, false);
		Gbd.canvas.writeSprite(CCPub.PropCoverList[CCGlobal.gCurPropsId], p.x, p.y, CCConstant.BasketBallDepth, 1, 1, 1, alpha, 1, 1, 0, false, false);
		// draw shadow
		Gbd.canvas.writeSprite(23, p.x, CCConstant.CourtBottom, CCConstant.BasketBallDepth, 1, 1, 1, alpha, 1, 1, 0, false, false);
	}
	
	/**
	 * Steps the shared simulator from ballOriginPos with the current angle and power and draws a
	 * dot after each step. Each step is the apex time |speed/G.y| divided by LocusTimePointNum,
	 * and steps continue until gLocusPointCount steps' worth of time is covered.
	 */
	public final void drawLocus(float deltaTime, boolean isReadyClean) {
		
		final CCSimulation cSimulation = CCPub.cSimulation;
		float timeInc 		= 0f;
		float timeCount		= 0f;
		float timeSum		= 0f;
		
		// During flight the arc alpha falls by LocusAlphaCleanSpeed per unit and drawing stops
		// once it reaches 0.
		if(isReadyClean) {
			locusAlpha		-= CCConstant.LocusAlphaCleanSpeed * deltaTime;
			if(locusAlpha <= 0) {
				locusAlpha = 0;
 			}
			
			if(locusAlpha == 0) return;
		}
		
		// No power or no active touch means there is no arc to predict.
		if(shotPower == 0) return ;
		
		if(!isTouch) return;
		
		float gravityAccel = CCConstant.G.y;
		float speed			= shotPower * MathUtils.sin(shotAngle);
		speed				= CCPub.convertViewToWorld(speed);
		
		timeCount		= Math.abs(speed/gravityAccel);
		timeCount		/= CCConstant.LocusTimePointNum;
		
		
		timeSum = timeCount * CCGlobal.gLocusPointCount;
		
		cSimulation.startSimulation(ballOriginPos, shotPower, shotAngle);
	
		while(timeInc < timeSum) {
			cSimulation.simulation(timeCount);
			Vector2 pos = cSimulation.ball.getBody().getPosition();
			Gbd.canvas.writeSprite(22, CCPub.convertWorldToView(pos.x), CCPub.convertWorldToView(pos.y), CCConstant.MovementLocusDepth, 1, 1, 1, locusAlpha, 1, 1, 0, false, false);
			timeInc		+= timeCount;
		}
	}
	
	/*
	 * 球在天上飞...
	 */
	public final void flying(float deltaTime) {
		
		// Cleared every flight update so that a later contact with the same part counts again.
		collideBackboardEn = false;
		collideBasketryBackEn = false;
		collideBasketryFrontEn = false;
		collideNetsEn = false;
		
		// The ball counts as landed when its bottom is near CourtBottom with squared speed at most
		// 0.4, or when Box2D has put the body to sleep. The message goes out once per shot,
		// guarded by isLanding.
		Vector2 v = ball.getLinearVelocity();
		// 判断是否着陆,偏差值为2px
		if ((CCPub.convertWorldToView(ball.getPosition()).y+CCConstant.BasketBallR+2 >= CCConstant.CourtBottom && v.len2() <= 0.4f) || !ball.isAwake()
			){
			if(!isLanding) {
				isLanding = true;
				// message 5: ball landing
				CCPub.cMessageMgr.SendMessage(0, CCConstant.Msg_BallLanding, 0);
			}
			
			setState(ReadyClean);
		}

		// isReadyClean is true here only to fade the arc alpha during flight.
		drawLocus(deltaTime, true);
	}
	
	public final Body getBody() {
		return ball;
	}
	
	public final Vector2 getEndPos() {
		return endPos;
	}
	
	public final Vector2 getFirstPos() {
		return firstPos;
	}
	
	public final float getHighPointY() {
		return highPointY;
	}
	
	public final float getHorizontalDis() {
		return horizontalDis;
	}
	
	/**
	 * Dynamic and sleep-enabled but inactive. Both the body and its fixture carry this object as
	 * user data so either can be mapped back to the ball.
	 */
	public void initBall() {
		BodyDef ballDef = new BodyDef();
		ballDef.type = BodyDef.BodyType.DynamicBody;
		ballDef.allowSleep=true;
		ballDef.active = false;

		ball = cWorld.createBody(ballDef);
		objectType = CCConstant.BasketballTag;
		ball.setUserData(this);
		
		// create fixture
		Shape shape = new CircleShape();
		shape.setRadius(CCPub.convertViewToWorld(CCConstant.BasketBallR));

		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.density = 100f;
		fixtureDef.restitution = CCConstant.BasketballRestitution;
		// The category is 4 and the mask is 3, so the ball collides with categories 1 and 2. Balls
		// that share the negative group -2 never collide with each other.
		fixtureDef.filter.groupIndex = -2;
		fixtureDef.filter.categoryBits = CCConstant.k_basketballCategory;
		fixtureDef.filter.maskBits = CCConstant.k_basketballNormalMask;

		ball.createFixture(fixtureDef).setUserData(this);

		// createFixture copies the shape, so the native shape can be released here.
		shape.dispose();
		
		
		ball.setUserData(this);
		alpha = 1;
		setState(Dormancy);
	}
	
	/**
	 * Swaps every fixture to the into-nets mask; ReadyShoting puts the normal mask back for the
	 * next shot.
	 */
	public void intoNets() {
		// 禁止和篮球板碰撞
		
		// 设置碰撞
		try {		
			if(ball.getFixtureList() == null) {
				return;
			}
			
			int size = ball.getFixtureList().size();
			
			for(int i = 0 ; i < size ; i++) {
				Filter filter = ball.getFixtureList().get(i).getFilterData();
				filter.maskBits = CCConstant.k_intoNetsBasketballMask;
				ball.getFixtureList().get(i).setFilterData(filter);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public boolean isCanbeReadyToShot() {
		return state == Dormancy;
	}
	
	public final boolean isLanding() {
		return isLanding;
	}
	
	/**
	 * True from a non-simulated ReadyShoting until shoting or clean hides the cursor.
	 */
	public boolean isReadyShot() {
		return cursorVisible;
	}

	@Override
	public boolean onTouchEvent(CCTouchEvent event) {
		// 保存上次位置并标记
		
		isTouch = false;
		
		// Touches outside the aiming states are ignored and reported as unhandled.
		if(state != ReadyForShot && state != ParamAdjust) return false;
		
		if(cScene != null)
			cScene.cTouchArea.onTouchEvent(event);
		
		// This may reset the state to ReadyForShot before the switch. A move then no longer
		// adjusts the aim, and an up no longer shoots.
		checkTouchIsValid(event.getX(), event.getY());
		
		// Action codes follow Android MotionEvent: 0 down, 1 up, 2 move.
		switch (event.getAction()) {
			case 0: // down
			{
				setState(ParamAdjust);
				firstPos.set(event.getX(),event.getY());
				endPos.set(event.getX(),event.getY());
				shotAngle = 0;
				shotPower = 0;
				isTouch   = true;
			}
			break;
			
			case 2: // move
				{
					if(state == ParamAdjust) {
						endPos.set(event.getX(),event.getY());
						shotAngle = calculateAngle();
						shotPower = calculatePower();
						
						isTouch  = true;
					}
				}
				break;
			
			case 1: // up
			{
				if(state == ParamAdjust) {
					// A release below ShotPowerMin cancels the shot and leaves the ball ready
					// where it is.
					if(this.shotPower >= CCConstant.ShotPowerMin)
						shoting();
					else
						reset();
				}
			}
			return false;
		}
		
		return true;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}

	
	@Override
	public void onPause() {
		
	}

	@Override
	public void onResume() {
		
	}

	@Override
	public void onUpdate(float deltaTime) {
		// readyFoShot does nothing, so in ReadyForShot the ball only waits for touches.
		switch(state) {
		case Dormancy:
			break;
		case ReadyForShot:
			readyFoShot(deltaTime);
			break;
			
		case ParamAdjust:
			paramAdjust(deltaTime);
			break;
			
		case Flying:
			flying(deltaTime);
			preventBallStill();
			break;
			
		case ReadyClean:
			readyClean(deltaTime);
			break;
		}
		
		// Runs in every state; draw returns at once while Dormancy.
		cursorIdle(deltaTime);
		draw();
	}
	
	public final void paramAdjust(float deltaTime) {	
		drawLocus(deltaTime, false)	;					
	}
	
	public final void readyFoShot(float deltaTime) {
		
	}

	public final void readyClean(float deltaTime) {
		collideBackboardEn = false;
		collideBasketryBackEn = false;
		collideBasketryFrontEn = false;
		collideNetsEn = false;
		
		// At 0.5 per unit the ball fades from 1 to 0 in two deltaTime units before clean parks it.
		alpha -= AlphaSpeed * deltaTime;
		if(alpha <= 0) {
			clean();
		}
	}

	/**
	 * Keeps the ball in place and collapses the drag to its current view position.
	 */
	public void reset() {
		float cx = CCPub.convertWorldToView(ball.getPosition().x);
		float cy = CCPub.convertWorldToView(ball.getPosition().y);
		
		firstPos=firstPos.set(cx, cy);
		endPos 	=endPos.set(cx, cy);
		
		setState(ReadyForShot);
	}
	
	public final void setEndPos(Vector2 v) {
		endPos=endPos.set(v);
	}
	
	public final void setFirstPos(Vector2 v) {
		firstPos=firstPos.set(v);
	}
	
	public final void setLanding(boolean isLanding) {
		this.isLanding = isLanding;
	}
	
	public void setReadClean() {
		if(state != ReadyClean)
			setState(ReadyClean);
	}
	
	public void shoting() {
		
		float a = shotAngle;
		float p = shotPower;
		
		// Power and angle are in view units, so each velocity component is converted to world
		// units. Spin is power times 0.005, for example 750 gives 3.75.
		ball.setLinearVelocity(CCPub.convertViewToWorld(MathUtils.cos(a) * (p)), CCPub.convertViewToWorld( MathUtils.sin(a) * (p)));
		
		// 注意角速度
		ball.setAngularVelocity(p*0.005f);
		ball.setAwake(true);
		ball.setActive(true);
		
		setState(Flying);
		
		// Only the real ball reports the shot, plays sound, records flight metrics and consumes
		// the drag hint.
		if(!isSimulation) {

			// message 6: shot
			CCPub.cMessageMgr.SendMessage(0, CCConstant.Msg_Shoted, 0);
			CCMedia.playShot();
		
			calculateHighPointY();
			calculateHorizontalDis();
			
			cursorVisible 	= false;
			
			dragHereTip();
		}
	}
	
	/**
	 * Tags not listed here are ignored.
	 */
	public void upgradeCollideCount(int objType) {
		switch (objType) {
		case CCConstant.BackboardTag: // backboard
			if(!collideBackboardEn) 		++collideBackboardCount;
			collideBackboardEn=true;
			
			break;

		case CCConstant.BasketryBackTag: // basket rim, back
			if(!collideBasketryBackEn) 		++collideBasketryBackCount;
			collideBasketryBackEn =true;
			
			break;
			
		case CCConstant.BasketryFrontTag: // basket rim, front
			if(!collideBasketryFrontEn) 	++collideBasketryFrontCount;
			collideBasketryFrontEn=true;
			
			break;
		case CCConstant.NetsSensorTag: // nets
			if(!collideNetsEn) 		        ++collideNetsCount;
			collideNetsEn 			=true;
			
			break;
		}
	}
}
