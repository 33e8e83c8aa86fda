/*
 * Runs one round of a basketball-shooting game on a Box2D world. It builds the court, backboard,
 * rim, net sensor and ten balls once, then each frame onUpdate does the work for the current
 * gameState, and msgLoop drains the shared message queue last. Physics contacts are handled when
 * fixtures separate: a net pass scores, adds returned shots and may post Msg_CreateBall, and a
 * landing posts Msg_BallLanding. msgLoop turns those messages into state changes, so shotedCount,
 * landingCount, returnBonus and CCGlobal.gLevelBonus are shared between contact handling and
 * message handling. createPhysics must run before initLevel, because initLevel uses cBall and
 * cTouchArea.
 */
package com.game.basketballshoot.scene;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.adControler.CCUtils;
import com.adControler.FyAdControler;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.game.basketballshoot.CCGameRenderer;
import com.game.basketballshoot.media.CCMedia;
import com.game.basketballshoot.pub.CCConstant;
import com.game.basketballshoot.pub.CCGlobal;
import com.game.basketballshoot.pub.CCMsg;
import com.game.basketballshoot.pub.CCObject;
import com.game.basketballshoot.pub.CCPub;
import com.game.basketballshoot.scene.game.CCBackboard;
import com.game.basketballshoot.scene.game.CCBasketry;
import com.game.basketballshoot.scene.game.CCCourt;
import com.game.basketballshoot.scene.game.CCFingerAnimation;
import com.game.basketballshoot.scene.game.CCGameFail;
import com.game.basketballshoot.scene.game.CCGamePass;
import com.game.basketballshoot.scene.game.CCGamePause;
import com.game.basketballshoot.scene.game.CCLogicBall;
import com.game.basketballshoot.scene.game.CCMissionListener;
import com.game.basketballshoot.scene.game.CCNetsSensor;
import com.game.basketballshoot.scene.game.CCPhysicsObject;
import com.game.basketballshoot.scene.game.CCRate;
import com.game.basketballshoot.scene.game.CCRoundAnimation;
import com.game.basketballshoot.scene.game.CCTouchAreaTip;
import com.game.basketballshoot.scene.game.CCTutorial;
import com.game.basketballshoot.scene.game.effects.CCBonusAnimation;
import com.game.basketballshoot.scene.game.effects.CCEffectManage;
import com.game.basketballshoot.ui.CCButton;
import com.game.basketballshoot.ui.CCUIDraw;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.CCPicture;
import com.rabbit.gbd.graphics.action.CCActionType;
import com.rabbit.gbd.graphics.action.OnActionCompleted;
import com.rabbit.gbd.graphics.g2d.CanvasDrawListenner;
import com.rabbit.gbd.math.MathUtils;
import com.rabbit.gbd.math.Vector2;

public class CCGameScene implements CCObject , ContactListener{
	
	/**
	 * gameState holds one of these nine values and onUpdate chooses the frame's work by it;
	 * saveState keeps one of them while the pause or rate screen is up.
	 */
	public final static int WaitForFadeAction     = 0x00;//等待淡入动作完成
	public final static int StartGame             = 0x01;//游戏开始
	public final static int GameIdle 	 		  = 0x02;//游戏进行中
	public final static int DelayShowResult       = 0x03;//延迟显示结果
	public final static int GamePass  	 		  = 0x04;//过关动画
	public final static int GameFail 	 		  = 0x05;//失败
	public final static int GamePause             = 0x06;//暂停界面
	public final static int GameRate              = 0x07;//评价界面
	public final static int GameTutorial          = 0x08;//教学关
	
	/**
	 * Sizes cBall and baseScoreProbability and caps the shots in a round; once this many have been
	 * shot and all have landed, the round passes.
	 */
	public final static int BasketBallQuantity = 10;//篮球数量
	
	/**
	 * Indexed by gLevel % 12, so the list wraps: level index 13 loads entry 1, bg_background1.
	 */
	public final static String GameBGList[] = {	
			"bg/bg_background0.tex",//第1关
			"bg/bg_background1.tex",//第2关
			"bg/bg_background2.tex",//第3关
			"bg/bg_background3.tex",//第4关
			"bg/bg_background4.tex",//第5关
			"bg/bg_background5.tex",//第6关
			"bg/bg_background6.tex",//第7关
			"bg/bg_background7.tex",//第8关	
			"bg/bg_background8.tex",//第9关	
			"bg/bg_background11.tex",//第10关
			"bg/bg_background9.tex", //第11关
			"bg/bg_background10.tex",//第12关			
	  };	
	
	/**//*各个按钮坐标及激活区域*/
	public final static float[][] MenuBtnData =   
	{
	   {CCButton.BtnPause,		// 0 pause button
		770,
		510,	
		770,	
		450,	
		0.55f,	
		0.05f,		
		2,
		1},
	};	
	
	//成员变量	
	public  boolean isExit;		
	/**
	 * Registered in onEnter as both the canvas completion listener and the draw listener; its fade
	 * callbacks drive inputEn, the state after fade-in, and onExit.
	 */
	public  CCActionInterface cActionIf = new CCActionInterface();//各个效果完成回调接口
	/**
	 * Built once by createPhysics, which checks for null so that re-entering the scene reuses the
	 * existing bodies.
	 */
	public  World cWorld = null;//世界
	public  Box2DDebugRenderer cBox2DRenderer = null;//调试渲染
	public  CCCourt  cCourt;//球场
	public  CCLogicBall  cBall[];//篮球	
	public  CCBackboard cBackboard;//篮板
	public  CCBasketry cBasketry;//篮筐
	public  CCNetsSensor cNetsSensor;//篮网传感器
	public  CCTouchAreaTip cTouchArea;//路径显示
	public  CCPicture backgroundPic = null;//游戏背景
	public  int gameState;//游戏状态
	/**
	 * Restored by Msg_BtnResume and by the rate-screen buttons; Msg_BtnPause and the fail branch
	 * of delayShowResult set it.
	 */
	public  int saveState;//保存的游戏状态
	/**
	 * Stays false until fadeInCompleted; onKeyUp ignores every key while it is false.
	 */
	public  boolean inputEn;
	public  boolean isTutorial;//是否处于教学关
	/**
	 * Extra shots earned in this round, +2 for a perfect net pass and +1 otherwise; it is added to
	 * gLevelBonus to decide whether another ball can be readied.
	 */
	public  int returnBonus;		//当局游戏蓬民返回数
	/**
	 * Raised by each Msg_Shoted; calculateScore uses shotedCount-1 as the index of the current
	 * ball's high-score flag.
	 */
	public  int shotedCount;		//当前发球数
	/**
	 * Compared with shotedCount in ballLandingCallback, so the round ends only when every ball
	 * shot so far has landed.
	 */
	public  int landingCount;		//已经落地的蓝球个数
	/**
	 * Zero while the round is undecided; delayShowResult switches on the Msg_GamePass or
	 * Msg_GameFail value stored here.
	 */
	public  int gameResult;			//游戏结果 3：过关  4：失败		
	public  int curHitCount;		//当局命中的篮球数
	/**
	 * Rerolled when a level starts and whenever a landing breaks the combo.
	 */
	public  int comboEffectCount;	//每命中x个篮球播放一次combo音效 x为3或4
	/**
	 * initLevel sets exactly five of the ten entries to true; a true entry gives that shot the
	 * lower base-score band.
	 */
	public  boolean 
	baseScoreProbability[] = new boolean[BasketBallQuantity];//为每个篮球产生一个高分概率
	
	//以下自定义类
	public  CCEffectManage cEffectMgr = new CCEffectManage();//效果管理
	public  CCBonusAnimation cBonusAnimation = new CCBonusAnimation();//奖励动画
	public  CCRoundAnimation cRoundAnimation = new CCRoundAnimation(); //回合动画
	
	public  CCGamePass cGamePass = new CCGamePass ();//过关动画
	public  CCGameFail cGameFail = new CCGameFail(); //游戏失败画面
	public  CCGamePause cGamePause = new CCGamePause();//暂停
	public  CCRate cRate = new CCRate();//评价
	public  CCTutorial cTutorial = new CCTutorial();//教学
	public  CCFingerAnimation cFingerAnimation = new CCFingerAnimation();//手指
	/**
	 * One button per MenuBtnData row; initMenuBtn feeds each row's columns to CCButton.init.
	 */
	public  CCButton [] cButton = new CCButton[MenuBtnData.length];//触摸按钮
	
	/**
	 * Creates only the buttons; the physics objects and balls come later from createPhysics.
	 */
	public CCGameScene() 
	{
		int i;
		for(i=0;i<MenuBtnData.length;i++)
		{
			cButton[i] = new CCButton();//创建触摸按钮
		}
	}
	
	/**//*游戏初始化*/
	private final void initLevel()
	{			
		//适配banner广告的显示
		FyAdControler.showBannerBottom();
		
		// Called from onEnter, exitTutorial, Msg_BtnNext and the restart branch of onExit; cBall
		// and cTouchArea must already exist.
		gameResult = 0;
		returnBonus = 0;
		// The touch dispatcher is emptied here, so ball and button listeners stay inactive until
		// addTouchListen runs again, as on Msg_GameStart.
		CCMain.cTouchDispatcher.init();//清空触摸侦听器
		
		for(int i=0; i<BasketBallQuantity; i++)
		{
			cBall[i].clean();
		}

		// The path point count for level L is LocusPointMax - LocusPointDelta*L, truncated to int,
		// so it shrinks each level until the clamp below holds it at LocusPointMin.
		CCGlobal.gLocusPointCount = (int) (CCConstant.LocusPointMax - CCConstant.LocusPointDelta * CCGlobal.gLevel);//路径点数量
		
		if(CCGlobal.gLocusPointCount < CCConstant.LocusPointMin) {
			CCGlobal.gLocusPointCount = CCConstant.LocusPointMin;//路径点数量
		}
		
		CCGlobal.gLevelHitCount = 0;		//本局命中的篮球数
		// Combo count and available shots carry over from the running totals, while the score and
		// shot count start again from zero.
		CCGlobal.gLevelComboCount = CCGlobal.gTotalComboCount;//本局游戏连击数 = 总连击数
		CCGlobal.gLevelScore = 0;			//本局游戏得分
		CCGlobal.gLevelBonus = CCGlobal.gTotalBonus;//每局游戏开始时的篮框数量 = 总篮框
		CCGlobal.gLevelShot = 0;            //击球次数=0				
		curHitCount = 0;					//当局命中的篮球数=0
		shotedCount = 0;                    //击球次数=0		
		landingCount = 0;                   //已经落地的蓝球个数=0		
		
		comboEffectCount = MathUtils.random(3, 4);
		
		//重置每个篮球的高分概率
		for(int i=0; i<BasketBallQuantity; i++){
			baseScoreProbability[i] = false;
		}
		
		//随机产生5个高分概率
		for(int i=0; i<5; ){
			int index = MathUtils.random(BasketBallQuantity - 1);
			if(!baseScoreProbability[index]){
				baseScoreProbability[index] = true;
				i++;
			}
		}
							
		// Runs after the counters are reset, so the bonus and shot checks in createReadyShotBall
		// see the new round's values.
		createReadyShotBall();	
		Gbd.canvas.setTextVisible(0, true);//开启纹理渲染
		// Disposes the previous level's picture before its replacement is loaded into texture slot
		// 0.
		closeBackground();
		
		backgroundPic = new CCPicture(Gbd.files.internal(GameBGList[CCGlobal.gLevel % GameBGList.length]));	//游戏背景		
		Gbd.canvas.updateTexture(0, backgroundPic, 0, 0);	
		cTouchArea.init();     //路径显示初始化
		cEffectMgr.init();     //效果管理初始化
		cRoundAnimation.init();//回合数动画初始化
		CCMissionListener.levelClear();
	}
	
	private final void setState(int state)
	{
		gameState = state;	
	}
	
	/**//*将输入侦听放入事件分发器*/
	public void addTouchListen()
	{
		int i;
		for(CCButton button : cButton) {
			CCMain.cTouchDispatcher.addTouchListenner(button);
		}
		
		for(i=0;i<CCGameScene.BasketBallQuantity;i++)
		{
			CCMain.cTouchDispatcher.addTouchListenner(cBall[i]);
		}		
	}
	
	/**//*球落地回调*/
	public final void ballLandingCallback()
	{		
		// Runs once per Msg_BallLanding. The fail check comes first: with shotedCount 10,
		// landingCount 10 and gLevelBonus + returnBonus equal to 0, the result is a fail, not a
		// pass. If shots remain and fewer than ten have been taken, nothing changes.
		landingCount++;
		if(landingCount >= shotedCount){//所有已经击出的球全部落地
			if(CCGlobal.gLevelBonus + returnBonus == 0) {//所有能够发射的篮球数 = 0						
				gameResult = CCConstant.Msg_GameFail;
				setState(DelayShowResult);
			    cFingerAnimation.enforceHide();//手指隐藏					
			}
			else {//当前发球数达到10个
				if(shotedCount >= CCGameScene.BasketBallQuantity){																					
					gameResult = CCConstant.Msg_GamePass;
					setState(DelayShowResult);	
					CCMedia.playGameEnd();
					cFingerAnimation.enforceHide();//手指隐藏
				}
			}
		}
	}
	
	/**//*计算并累加篮框得分*/
	public final void calculateScore(CCLogicBall ball, boolean isPerfect, boolean lucky)
	{
		// The guard keeps shotedCount-1 inside 0..9 for the flag lookup. Example at level 2 with
		// the flag set: base 300+40+30 = 370; combo 55*3 = 165; high point 250 gives 25; distance
		// 120 gives 12; perfect adds 25; the total is 597.
		if(shotedCount >= 1 && shotedCount <= CCGameScene.BasketBallQuantity)
		{
			int ballBaseScore = 0;
			//根据高分概率计算基础得分
			if(baseScoreProbability[shotedCount-1]){
				ballBaseScore = 300 + MathUtils.random(100) + 15 * CCGlobal.gLevel;
			}else {
				ballBaseScore = MathUtils.random(100, 200) + 300 + 15 * CCGlobal.gLevel;
			}			
			
			// Uses the combo count before the increment below, so the first hit after a break
			// earns no combo score.
			int comboScore = MathUtils.random(50, 60) * CCGlobal.gLevelComboCount;
			int markTowerHeight = (int) (0.1f * ball.getHighPointY());  //篮框高度分数
			int hitRange = (int) (0.1f * ball.getHorizontalDis());      //命中范围分数
			int cleanScore = 0;
			
			CCGlobal.gLevelHitCount++;
			curHitCount++;
			// The increment comes before createComboEffect, which shows an effect only once the
			// count is above 1.
			CCGlobal.gLevelComboCount++;
			
			createComboEffect();
			//斩网音效
			CCMedia.playSwish();
			
			if(isPerfect){//无碰撞命中，无一蓬命中，纯净命中
				cleanScore = MathUtils.random(20, 30);
				CCMedia.playPerfect();//“完美”音效
			}
			else{
				//combo音效
				if(CCGlobal.gLevelComboCount % comboEffectCount == 
						comboEffectCount - 1) {
					CCMedia.playGood();//“好极了”音效
				}
			}
			
			int currentScore = ballBaseScore + comboScore
					+ markTowerHeight + hitRange + cleanScore;
			//当前篮球得分 = 篮筐基础得分 + Combo得分 + 篮筐高度得分 + 命中范围得分 + CLean得分
			CCGlobal.gLevelScore += currentScore;//本关累加篮球得分
			
			int cleanCount = 0;
			
			if(isPerfect) {
				// Counts consecutive perfect hits; any non-perfect hit resets it to zero.
				CCGlobal.gTotalCleanCount++;//连续命中次数
				cleanCount = 1;
			}
			else {
				CCGlobal.gTotalCleanCount = 0;
			}
			// The last argument tells the mission listener whether this was a lucky ball (1) or
			// not (0).
			int comboCount = 1;
			if(!lucky) {
				CCMissionListener.updateMissionData(
						currentScore, cleanCount, comboCount, 0);
			}
			else {
				CCMissionListener.updateMissionData(
						currentScore, cleanCount, comboCount, 1);
			}
		}
	}
	
	/**//*关闭背景*/
	public final void closeBackground()
	{		
		// The null check lets this run when no picture is loaded, and clearing the field stops the
		// same picture from being disposed twice.
		if(backgroundPic!=null) {
			backgroundPic.dispose();	
		}		
		backgroundPic = null;	
	}
		
	/**
	 * Left empty; all game reactions happen in endContact, when fixtures separate.
	 */
	@Override
	public void beginContact(Contact contact) {		
	}
	
	/**//*物理碰撞结束*/
	public final void contactCallback(Contact contact)
	{
		// Expects every body's user data to be a CCPhysicsObject; rim fixtures must also carry
		// one, because the rim case reads it.
		Body bodyA = contact.getFixtureA().getBody();
		Body bodyB = contact.getFixtureB().getBody();
		CCPhysicsObject objectA = (CCPhysicsObject) bodyA.getUserData();
		CCPhysicsObject objectB = (CCPhysicsObject) bodyB.getUserData();
		CCLogicBall ball;
		Fixture fixture;
		int collidType;//0=篮球；1=落地；2=篮板；5=篮框；6=篮网
		
		//-----关系满足才能继续-----
		if(objectA.objectType == CCConstant.BasketballTag)
		{
			ball = (CCLogicBall) objectA;
			fixture = contact.getFixtureB();
			collidType = objectB.objectType;			 
		}
		else if(objectB.objectType == CCConstant.BasketballTag)
		{
			ball = (CCLogicBall) objectB;	
			fixture = contact.getFixtureA();
			collidType = objectA.objectType;
		}
		else 
		{
			return;
		}	
		//----------
		
		switch(collidType)
		{
		case CCConstant.NetsSensorTag: //篮网命中物理算法 
			
			// A separation from the net sensor counts only while the ball's vertical velocity is
			// zero or positive, and scores only if the ball has not yet landed.
			if(ball.getBody().getLinearVelocity().y >= 0)
			{
				if(!ball.isLanding())//越过篮网且未曾落地
				{								
					boolean perfect = false;//纯净命中
					boolean isLucky = false;//是否是幸运球
										
					//纯净命中判断(必须穿网而过，且无碰撞)
					if(ball.collideBasketryBackCount <= 2 && ball.collideBasketryFrontCount < 1)
					{
						perfect = true;//纯净命中
						isLucky = false;									
					}
					else 
					{
						// The back-rim count is added twice: front 2 and back 3 give 2+3+3 = 8,
						// which is above 7, so outside the tutorial the ball is lucky.
						if(ball.collideBasketryFrontCount + ball.collideBasketryBackCount + ball.collideBasketryBackCount > 7)
						{//幸运球=前后框网碰撞次数和大于7
							if (!isTutorial) {//教学关模式(无可以拿到的蓬民)
								cEffectMgr.createLuckyEffect();
								perfect = false;
								isLucky = true;
							}
						}	
					}
					
					// In the tutorial a net pass only plays the swish sound, with no returned
					// shots and no score.
					if(!isTutorial)
					{
						if(perfect)
						{
							//蓬民+2
							returnBonus += 2;
							//创建蓬民效果
							cEffectMgr.createBonusEffect(1);
							cEffectMgr.createCleanEffect();
						}
						else 
						{
							//蓬民+1
							returnBonus++;		
							//创建蓬民效果
							cEffectMgr.createBonusEffect(0);
						}		
						//累积篮球得分
						calculateScore(ball, perfect, isLucky);
					}
					else
					{//教学关模式
						CCMedia.playSwish();//斩网音效
					}								
					ball.intoNets();//标记为命中状态
					ball.upgradeCollideCount(collidType);//更新碰撞次数
					cBasketry.startAnimation();//篮网动画
				}			
				
				// The checks below match those in createReadyShotBall. Posting Msg_CreateBall lets
				// msgLoop ready the next ball after the world step has returned, instead of inside
				// this contact callback.
				if(!isTutorial)
				{
					if(CCGlobal.gLevelBonus + returnBonus <= 0 ) return;			
					if(shotedCount >= CCGameScene.BasketBallQuantity ) return;
					//球桶中存在可用篮球
					for(CCLogicBall readyBall : cBall) if(readyBall.isReadyShot()) return;//有篮球处于准备状态
					CCPub.cMessageMgr.SendMessage(0, CCConstant.Msg_CreateBall, 0);//准备发球消息
				}
			}
					
			break;
		
    	case CCConstant.CourtTag: //落地					
				
			// len2 is the squared speed. Squared speeds from 12 to 40 map to volumes from 0.5 to
			// 1.0 and are capped at 1.0; for example, 26 gives f = 0.5 and volume 0.75.
			Vector2 vect = ball.getBody().getLinearVelocity();
			float  speed = vect.len2();
			if(speed >= CCConstant.Sound_CollideCourt) 
			{
				float f = ((speed - 12) / (40 - 12));
				float volume = 0.5f + f * 0.5f;//音效大小
				volume = volume >= 1.0f ? 1.0f : volume;
				CCMedia.playCollideGround(volume);
			}
			
			//位置
			Vector2 position = ball.getBody().getPosition();
			// The landing counts once the ball's bottom edge, with a 20-unit margin added, reaches
			// CourtBottom in view coordinates.
			float worldPosY = CCPub.convertWorldToView(position.y);
			float height = 20;
			if((worldPosY + CCConstant.BasketBallR + height) >= CCConstant.CourtBottom) 
			{			
                // isLanding makes each ball count as landed only once. A ball that lands without a
                // net pass resets the combo, the clean streak and the combo-sound interval.
                if(!ball.isLanding())
                {
                	if(!isTutorial)
                	{
                		//没有穿过篮网时将连击清零
                		if(ball.collideNetsCount == 0)
                		{
                			CCGlobal.gLevelComboCount = 0;
                			CCGlobal.gTotalCleanCount = 0;
                			comboEffectCount = MathUtils.random(3, 4);
                			CCMissionListener.updateMissionData(0, 0, 0, 0);
                		}					
                	}
                	ball.setLanding(true);//标记球从上方落地
                	ball.setReadClean();//设置是否可以清零
                	if(!isTutorial){
                		// The tutorial sends no landing message, so a tutorial round never reaches
                		// ballLandingCallback.
                		CCPub.cMessageMgr.SendMessage(0, CCConstant.Msg_BallLanding, 0);//落地回调消息
                	}
                }
            }		
			
			break;
			
    	case CCConstant.BackboardTag: //篮板			

    		ball.upgradeCollideCount(collidType);//更新碰撞次数
    		Vector2 v = ball.getBody().getLinearVelocity();
			if(v.len2() >= CCConstant.Sound_CollideBackboard) CCMedia.playCollideBackboard();//篮板碰撞时音效
			
			
			break;
    	// The fixture's own user data names the part of the rim that was hit, so front and back
    	// hits are counted separately.
    	case CCConstant.BasketryTag: //篮框	
    		
    		//按碰撞的框体部位更新碰撞次数
			ball.upgradeCollideCount(((CCPhysicsObject) fixture.getUserData()).objectType);	
			
			//碰撞音效
			Vector2 v2 = ball.getBody().getLinearVelocity();
			float v2Len = v2.len2();
			if(v2Len >= CCConstant.Sound_CollideBasketry) CCMedia.playCollideBasketry();
			
			//设置可旋转
			if(v2Len <= 0.1f && v2.y <= 0)
			{
				if(MathUtils.randomBoolean()) {
					v2.x = 0.5f;
				}
				else {
					v2.x = -0.5f;
				}
				
				ball.getBody().setLinearVelocity(v2);
				ball.getBody().setAwake(true);
				ball.getBody().setActive(true);
			}
			
			break;				
		}
	}
	
	/**//*创建连击效果*/
	public final void createComboEffect()
	{
		
		// -10 is the position used when no ball is ready; otherwise the ready ball's position in
		// view coordinates is used.
		int ballPosX = -10;
		int ballPosY = -10;
		
		//寻找可击球
		for(CCLogicBall ball : cBall)
		{
			if(ball.isReadyShot())
			{
				Vector2 poseition = ball.getBody().getPosition();
				ballPosX = (int) CCPub.convertWorldToView(poseition.x);
				ballPosY = (int) CCPub.convertWorldToView(poseition.y);
				break;
			}
		}
		
		// No effect on the first hit of a chain; random(2) chooses the effect variant.
		if(CCGlobal.gLevelComboCount > 1) {
			cEffectMgr.createComobEffect(MathUtils.random(2), ballPosX, ballPosY);		
		}
	}
	
	public void createPhysics()
	{
		int i;
		// Runs its body only on the first call; the scene registers itself as the world's contact
		// listener and is passed to every ball.
		if(cWorld==null) 
		{
			cWorld = new World(CCConstant.G, true);
			cWorld.setContactListener(this);//物理碰撞监听器
						
			cCourt = new CCCourt(cWorld);
			cCourt.initCourt();
			
			cBall = new CCLogicBall[BasketBallQuantity];
			for(i=0;i<BasketBallQuantity;i++)
			{					
				cBall[i] = new CCLogicBall(this , cWorld, false);
			}		
					
			cBackboard = new CCBackboard(cWorld);
			cBackboard.initBackboard();						
			cBasketry = new CCBasketry(cWorld);
			cBasketry.initBasketry();						
			cNetsSensor = new CCNetsSensor(cWorld);
			cNetsSensor.initSensor();					
			cTouchArea = new CCTouchAreaTip(); //创建轨迹显示		
		}
	}
	
	/**//*创建准备射击的篮球*/
	public final void createReadyShotBall()
	{
		// In the tutorial the first free ball is readied at the fixed point (400,160), with no
		// bonus or shot-count checks.
		if(isTutorial) {
			for(CCLogicBall ball : cBall)
			{
				if(ball.isCanbeReadyToShot()) 
				{
					//教学球固定位置
					ball.ReadyShoting(400, 160);
					break;
				}
			}	
			//特殊流程处理->return
			return;
		}
		if(CCGlobal.gLevelBonus + returnBonus == 0) return; 
		// Clamps the shot count at ten and readies no further ball.
		if(shotedCount >= CCGameScene.BasketBallQuantity ) {
			shotedCount = CCGameScene.BasketBallQuantity ;//最大发球数
			return;
		}
		
		// At most one ball is ready to shoot at any time.
		for(CCLogicBall ball : cBall)
		{
			if(ball.isReadyShot())return;
		}
				
		for(CCLogicBall ball : cBall)
		{
			if(ball.isCanbeReadyToShot())
			{
				int rpx =  MathUtils.random(CCConstant.CreateBallAreaLeft, CCConstant.CreateBallAreaRight);
				int rpy = MathUtils.random(CCConstant.CreateBallAreaTop, CCConstant.CreateBallAreaBottom);
				ball.ReadyShoting(rpx, rpy);
				break;
			}
		}
	}
	
	/**
	 * Keeps physics and balls running and returns early each frame until every ball can be readied
	 * again and all effects have finished; only then is the result screen chosen.
	 */
	public final void delayShowResult(float deltaTime)
	{
		gameIdle(deltaTime);
		for(CCLogicBall ball : cBall)
		{
			if(!ball.isCanbeReadyToShot()) return;
		}		
		
		if(!cEffectMgr.effectAnimationIsEnd()) return;
		CCMissionListener.levelClear();
		
		switch(gameResult)
		{
		case CCConstant.Msg_GamePass:	
			// With 4 to 6 hits neither the win nor the lose sound plays.
			if(curHitCount >= 7){//命中7个球以上
				CCMedia.playWin();//胜利音效
			}
			else if(curHitCount <= 3){//命中3个球以下
				CCMedia.playLose();//失败音效
			}
		    //显示过关
			cGamePass.init();
			setState(GamePass);
			break;
		case CCConstant.Msg_GameFail:
			//添加用户评价
			if(CCPub.isPopupRate())
			{
				//显示评价界面					
				cRate.onEnter();
				saveState = GameFail;
				setState(GameRate);
			}
			else {
				//显示失败
				cGameFail.init();
				setState(GameFail);				
			}
			break;
		}

		cTouchArea.onUpdate(deltaTime);
	}
	
	/**
	 * All game contact logic runs here, when two fixtures stop touching.
	 */
	@Override
	public void endContact(Contact contact) {
		contactCallback(contact);
	}
	
	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {		
	}
	
	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {		
	}
	
	/**//*退出教学关*/
	public final void exitTutorial(int message)
	{
		switch(message)
		{
		// Don't show takes 10 off the tutorial count, while Skip takes 1 off. The tutorial runs
		// on entry whenever gTutorialCount is above 0.
		case CCConstant.Msg_BtnDontShow://跳过教学
			CCPub.upgradeTutorial(-10);
			break;
		case CCConstant.Msg_BtnSkip://教学完成
			//将值每次-1
			CCPub.upgradeTutorial(-1);
			break;
		}
		// Globals are reset before initLevel, so the first real round starts from the initial
		// totals.
		CCGlobal.init();//重置游戏数据
		// isTutorial is cleared before initLevel, so createReadyShotBall readies a round's ball.
		isTutorial = false;
		initLevel();
		setState(StartGame);//游戏开始
	}
	
	/**//*游戏主循环*/
	public final void gameIdle(float deltaTime)
	{
		// Steps the world with 4 velocity and 3 position iterations first; contact callbacks fire
		// inside this step, and the balls then update on the new positions.
		cWorld.step(deltaTime, 4, 3);		
		for(CCLogicBall ball : cBall)
		{
			ball.onUpdate(deltaTime);
		}		
		for(CCButton button : cButton) {
			button.onUpdate(deltaTime);
		}
		
		cBasketry.onUpdate(deltaTime);
		cTouchArea.onUpdate(deltaTime);
		cFingerAnimation.onUpdate(deltaTime);
	}
	
    /**//*游戏暂停*/
	public final void gamePause(float deltaTime)
	{
		// Leaves out cWorld.step, so the balls stay frozen in place while the balls, buttons and
		// pause panel still update.
		for(CCLogicBall ball : cBall)
		{
			ball.onUpdate(deltaTime);
		}		
		for(CCButton button : cButton) {
			button.onUpdate(deltaTime);
		}
		
		cBasketry.onUpdate(deltaTime);
		cGamePause.onUpdate(deltaTime);
	}
	
	public final void gameTutorial(float deltaTime)
	{
		// Steps physics like gameIdle but updates no buttons, effects or HUD, only the tutorial
		// panel.
		cWorld.step(deltaTime, 4, 3);
		for(CCLogicBall ball : cBall)
		{
			ball.onUpdate(deltaTime);
		}		
			
		cBasketry.onUpdate(deltaTime);
		cTutorial.onUpdate(deltaTime);
	}
	
	public void initMenuBtn()
	{
		// Columns 0–4 and 7 are cast to int, columns 5 and 6 are passed as floats, and a nonzero
		// column 8 becomes true.
		int keyLength = MenuBtnData.length;
		
		for(int i=0;i<keyLength;i++)
		{
			cButton[i].init(
				(int)MenuBtnData[i][0],		(int)MenuBtnData[i][1],			(int)MenuBtnData[i][2],
				(int)MenuBtnData[i][3],		(int)MenuBtnData[i][4],			MenuBtnData[i][5],
				MenuBtnData[i][6],			(int)MenuBtnData[i][7],			MenuBtnData[i][8] == 0 ? false : true
			);				
		}
	}
	
	/**//*消息循环*/
	public final void msgLoop()
	{
		for(int i=0;i<CCPub.cMessageMgr.GetMessageQueueLength();i++)
		{
			CCMsg msg = CCPub.cMessageMgr.GetMessageQueue(i);
			switch(msg.GetMsgMessage())
			{
			case CCConstant.Msg_BtnPause://暂停
				// Ignored while already paused; a ball that is ready to shoot is reset first, and
				// the current state is saved for resume.
				if(gameState != GamePause) {
					//准备状态的篮球复位
					for(CCLogicBall ball : cBall){
						if(ball.isReadyShot()){
							ball.reset();
						}
					}
					
				cGamePause.onEnter();
					saveState = gameState;
				setState(GamePause);			
			}
			break;
	    case CCConstant.Msg_CreateBall://准备发球
			createReadyShotBall();
			break;
		case CCConstant.Msg_BtnMenu://退出游戏	
			// Setting isExit makes the fade-out's onExit return to the menu instead of restarting.
			CCMain.cTouchDispatcher.init();		
			inputEn = false;
			isExit = true;
			Gbd.canvas.startAction(CCActionType.FadeOutToBlack, 1, CCConstant.FadeActionTime);				
			break;
		case CCConstant.Msg_BtnResume://取消暂停
			// The dispatcher is rebuilt with the game's listeners before play continues in the
			// saved state.
			CCMain.cTouchDispatcher.init();
			setState(saveState);
			addTouchListen();
			FyAdControler.showBannerBottom();
			break;
		case CCConstant.Msg_BtnNext://下一关			
			// CCGlobal is not reset here, so the next level starts with the carried-over totals.
			CCGlobal.gLevel++;		
			CCMain.cTouchDispatcher.init();	
			initLevel();
			setState(StartGame);
			break;
		case CCConstant.Msg_BtnRestart://重玩			
			// isExit false makes onExit, after the fade-out, reset the level and fade back in
			// instead of leaving.
			CCMain.cTouchDispatcher.init();
			CCGlobal.init();//所有数据重置
			isExit = false;		
			Gbd.canvas.startAction(CCActionType.FadeOutToBlack, 1, CCConstant.FadeActionTime);	
			CCMissionListener.gameClear();
			CCPub.updateMission();		
			break;
		case CCConstant.Msg_BallLanding://球落地回调
			ballLandingCallback();
			break;
		case CCConstant.Msg_BonusPlus1:	//篮筐数量增加
			// The current returnBonus is passed on first and only then reduced by one, floored at
			// 0: returnBonus 1 gives upgradeLife(1) and leaves 0.
			CCPub.upgradeLife(returnBonus);	
			returnBonus--;
			if(returnBonus < 0) returnBonus = 0;
			cBonusAnimation.startAnimation();
			break;
		case CCConstant.Msg_BonusPlus2://bonus数量增加
			CCPub.upgradeLife(returnBonus);			
			// Example: returnBonus 3 gives upgradeLife(3) and leaves 1.
			returnBonus = returnBonus -2;
			if(returnBonus < 0) returnBonus = 0;
			cBonusAnimation.startAnimation();	
			break;
		case CCConstant.Msg_Shoted://发球，篮球数量减少		
			// A shot is taken from gLevelBonus while any remain, and only then from returnBonus:
			// with gLevelBonus 0 and returnBonus 2, returnBonus becomes 1.
			if(CCGlobal.gLevelBonus > 0){
				CCPub.upgradeLife(-1);
			}
			else {
				if(returnBonus > 0) returnBonus--;
			}
			CCGlobal.gLevelShot++;
			shotedCount++;//累计发球数量
			createReadyShotBall();
			break;	
		case CCConstant.Msg_GameStart://开始游戏				
			// Registers touch listeners and starts play; until this message arrives the scene
			// stays in StartGame.
			addTouchListen();
			setState(GameIdle);
			break;
		case CCConstant.Msg_BtnDontShow://点击了跳过教学
		case CCConstant.Msg_BtnSkip://另一种结束教学
			exitTutorial(msg.GetMsgMessage());
			break;
		case CCConstant.Msg_OutOfTouchArea://教学关点击篮球
			cFingerAnimation.onEnter();
			cTouchArea.onEnter();
			break;
		case CCConstant.Msg_BtnSoundEnable://音效开关
		case CCConstant.Msg_BtnSoundDisable:
			// Both sound messages toggle the current setting rather than forcing it on or off.
			Gbd.audio.setSoundEnable(!Gbd.audio.getSoundEnable());//音效开关
			CCPub.upgradeSoundState();
			break;
		case CCConstant.Msg_BtnMusicDisable://音乐开启
			Gbd.audio.setMusicEnable(true);//音乐重启
			CCMedia.playMusic();
			CCPub.upgradeMusicState();
			break;
		case CCConstant.Msg_BtnMusicEnable:
			CCMedia.stopMusic();//音乐关闭
			Gbd.audio.setMusicEnable(false);
			CCPub.upgradeMusicState();
			break;
		// Execution falls through, so after rating the same unlock and state restore runs as for
		// Msg_BtnRateDontShow.
		case CCConstant.Msg_BtnRate:			
			//对用户进行评价
			CCUtils.rate();
		case CCConstant.Msg_BtnRateDontShow:		
			// Both rate buttons end here, recording the rating and restoring the state saved
			// before the rate screen.
			CCPub.upgradeRate();
			CCGlobal.gIsRated = true;
			addTouchListen();
			setState(saveState);			
			if(saveState == GameFail)
			{
				cGameFail.init();
			}
			break;
		case CCConstant.Msg_BtnLater:
			CCGlobal.gIsRated = true;
			addTouchListen();
			setState(saveState);			
			if(saveState == GameFail)
			{
				cGameFail.init();
			}
			break;
		}
		}
		CCPub.cMessageMgr.RemoveAllMsgQueue();
	}
	
	public void onEnter()
	{	
		// The message queue is cleared after createPhysics, so no stale message from a previous
		// visit reaches the new round.
		CCMissionListener.gameClear();
		CCPub.updateMission();			
		
		//道具使用
		CCPub.usedProps(CCGlobal.gCurPropsId);
		inputEn = false;
		
		createPhysics();
		CCPub.cMessageMgr.RemoveAllMsgQueue();
		initMenuBtn();
		// Known before initLevel, so that the tutorial's first ball is readied at its fixed place.
		isTutorial = CCGlobal.gTutorialCount > 0;
		initLevel();
		
		Gbd.canvas.setCompletionListener(cActionIf);
		Gbd.canvas.setDrawListenner(cActionIf);
		Gbd.canvas.startAction(CCActionType.FadeInFromBlack, 1, CCConstant.FadeActionTime);
		
		setState(WaitForFadeAction);//等待操作
		//教学关			
		if(CCGlobal.gTutorialCount > 0) 
		{
			// The tutorial panel gets the ball array, after initLevel has readied the tutorial
			// ball.
			isTutorial = true;
			cTutorial.onEnter(cBall);
		}
	}

	public void onExit() 
	{					
		// Reached only from fadeOutCompleted; isExit picks between returning to the menu and
		// restarting the level in place.
		if(isExit)
		{
			closeBackground();		
			Gbd.canvas.setTextVisible(0, false);
			CCGameRenderer.cMain.setCtrl(CCMain.GAME_MENU);			
		}
		else
		{
			CCPub.cMessageMgr.RemoveAllMsgQueue();
			CCGlobal.init();
			initLevel();
			setState(WaitForFadeAction);//等待淡入完成
			Gbd.canvas.startAction(CCActionType.FadeInFromBlack, 1, CCConstant.FadeActionTime);
		}
	}

	@Override
	public void onPause() 
	{
		// Only active play is paused; the pause message is handled at the next msgLoop.
		if(gameState == GameIdle || gameState == DelayShowResult)
		{
			CCPub.cMessageMgr.SendMessage(0, CCConstant.Msg_BtnPause, 0);//暂停游戏
		}
	}

	@Override
	public void onResume() 
	{		
	}

	@Override
	public void onUpdate(float deltaTime) 
	{			
		// Touches are handled before the state work, and msgLoop runs last, so messages posted
		// this frame are handled in the same frame.
		CCMain.cTouchDispatcher.processTouch();
		switch(gameState)
		{
		case WaitForFadeAction://等待可输入
			cBasketry.onUpdate(deltaTime);
			// The HUD stays hidden during the tutorial's fade-in.
			if(!isTutorial) 
				uiDraw(deltaTime);					
			break;
		case StartGame://游戏开始
			startGame(deltaTime);			
			uiDraw(deltaTime);
			break;
		case GameIdle://游戏进行中		
			gameIdle(deltaTime);
			cEffectMgr.onUpdate(deltaTime);
			uiDraw(deltaTime);
			break;
		case DelayShowResult://显示结果延迟
			// The HUD is drawn before delayShowResult, which may switch to a result state for the
			// next frame.
			cEffectMgr.onUpdate(deltaTime);
			uiDraw(deltaTime);
			delayShowResult(deltaTime);
			break;
		case GamePass://过关
			cBasketry.onUpdate(deltaTime);
			cGamePass.onUpdate(deltaTime);	
			break;
		case GameFail://游戏失败
			cBasketry.onUpdate(deltaTime);
			cGameFail.onUpdate(deltaTime);
			break;
		case GamePause:
			uiDraw(deltaTime);
			gamePause(deltaTime);
			break;
		case GameRate:
			cBasketry.onUpdate(deltaTime);
			cRate.onUpdate(deltaTime);
			break;
		case GameTutorial:
			gameTutorial(deltaTime);
			break;
		}
		CCMissionListener.update(deltaTime);
		msgLoop();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) 
	{
		// Once input is enabled, every key-up is consumed, but only BACK acts.
		if(!inputEn) return false;
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			respongKeyBack();
		}
		return true;
	}
	
	/**//*硬件回馈按钮响应*/
	public void respongKeyBack() {
		// BACK pauses during play or while the result is pending and resumes from pause; other
		// states ignore it.
		switch(gameState){
		case GameIdle://游戏进行中
			CCPub.cMessageMgr.SendMessage(0, CCConstant.Msg_BtnPause, 0);//暂停游戏
			break;
		case DelayShowResult:
			CCPub.cMessageMgr.SendMessage(0, CCConstant.Msg_BtnPause, 0);//暂停游戏
			break;
		case GamePause:
			//取消暂停
			CCPub.cMessageMgr.SendMessage(0, CCConstant.Msg_BtnResume, 0);
			break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		return false;
	}

	public final void uiDraw(float deltaTime)
	{							
		cBonusAnimation.onUpdate(deltaTime);
		
		//----------绘制蓬民数量字体----------
		float alpha = 1.0f;
		float scale = 1.0f;
		float g2 = 1.0f;
		float b2 = 1.0f;			
		float r = 1.0f;
		float g = 1.0f;
		float b = 1.0f;
				
		Gbd.canvas.writeSprite(20, 0, 0, CCConstant.GameInfoBarDepth);//奖励左上角			
		// Only gLevelBonus is shown; returnBonus is not part of this number.
		int bonus = CCGlobal.gLevelBonus;
		if(bonus>3) 
		{
			scale = cBonusAnimation.scale;
			//绘制一般数字
			CCUIDraw.drawDecimal(
					bonus, 75, 21, 
					CCConstant.GameInfoBarDepth, 20, 2, scale, 
					scale, r, g, b, alpha, CCPub.FontDigitalList0);
		}
		else {
			// With red at 1, the count turns redder as it falls: bonus 3 gives green and blue 0.3,
			// 2 gives 0.2, 1 gives 0.1, 0 gives 0.
			b2 = 0.3f - (3 - bonus) / 3.0f * 0.3f;
			g2 = b2;
			scale = cBonusAnimation.scale;
			
			//绘制特殊数字
			CCUIDraw.drawDecimal(
					bonus, 75, 21, 
					CCConstant.GameInfoBarDepth, 20, 2, scale, 
					scale, r, g2, b2, alpha, CCPub.FontDigitalList0);
		}
		//----------
		
			Gbd.canvas.writeSprite(21, 800, 0, CCConstant.GameInfoBarDepth);//顶部标签			
			
			//当前关卡数
			CCUIDraw.drawDecimal(
					CCGlobal.gLevel + 1, 433, 17, 
					CCConstant.GameInfoBarDepth, 11, 1, 
					CCPub.FontDigitalList1);
			//当前所投篮球数量
			CCUIDraw.drawDecimal(
					shotedCount, 515, 17, 
					CCConstant.GameInfoBarDepth, 11, 1, 
					CCPub.FontDigitalList1);		
			//当前得分	
			CCUIDraw.drawDecimal(
					CCGlobal.gLevelScore + CCGlobal.gTotalScore, 655, 17, 
					CCConstant.GameInfoBarDepth, 11, 1, 
					CCPub.FontDigitalList1);
			//最高分
			CCUIDraw.drawDecimal(
					CCGlobal.gHighScore, 789, 17,
					CCConstant.GameInfoBarDepth, 11, 1, 
					CCPub.FontDigitalList1);				
	}
	
	/**
	 * Runs no physics step; the round animation plays until Msg_GameStart moves the scene to
	 * GameIdle.
	 */
	public final void startGame(float deltaTime) 
	{		
		cRoundAnimation.onUpdate(deltaTime);	
		cBasketry.onUpdate(deltaTime);
		cTouchArea.onUpdate(deltaTime);//新手关提示线			
	}
	
	/**//*游戏动画接口类*/
	private class CCActionInterface implements OnActionCompleted,CanvasDrawListenner{

		@Override
		public void fadeInCompleted() {
			// Input is enabled only after the fade-in, and the tutorial flag picks the next state.
			inputEn = true;
			//教学关
			if(!isTutorial) { 
				setState(StartGame);
			}
			else {				
				setState(GameTutorial);
			}
		}

		@Override
		public void fadeOutCompleted() {
			onExit();
		}

		/**//*游戏提示线*/
		@Override
		public void onDraw(int type) {	
			// cTouchArea is null until createPhysics has run.
			if(cTouchArea != null) {
				cTouchArea.draw(type);	
			}
		}		
	}
}
