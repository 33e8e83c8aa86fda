/*
 * Plays a bonus pop-up as a state machine started by init. The label and the character stretch
 * vertically to 1.3 and settle at 1, then wait half a second. Next the label fades while the
 * character flies left, speeding up, to x = 95 and fades there. On reaching x = 95 it sends one
 * bonus message, chosen by bonusNum, to the shared message manager. onUpdate runs the current
 * state and draws each frame, and isEnd reports Completed, which the constructor and clean also
 * set.
 */
package com.game.basketballshoot.scene.game.effects;

import com.game.basketballshoot.pub.CCConstant;
import com.game.basketballshoot.pub.CCPub;
import com.rabbit.gbd.Gbd;

/**
 * 奖励动画
 * */
public class CCEffectBonus implements IEffect {
	public static final float StandbyTime	  = 0.5f;
	public static final float ScaleYMax  	  = 1.3f;
	public static final float ZoomOutSpeed	  = 5.0f;
	public static final float ZoomInSpeed	  = 5.3f;
	public static final float AlphaFadeSpeed = 2.0f;
	
	public static final float charFlySpeed   = 400.0f;
	public static final float charFlySpeedMax= charFlySpeed * 4;
	/**
	 * Works out to 1600 * 0.75 * 1.5 = 1800 units per second squared.
	 */
	public static final float charFlyAccele  = charFlySpeedMax * 0.75f * 1.5f;			// 加速度
	public static final int ScaleTransform   = 1;
	public static final int Standby = 2;
	public static final int CleanAnimation   = 3;
	public static final int Completed  	  = 0;
	public boolean isSendMsg;
	public int	bonusNum;		// 奖励的类型与动画纹理的编号一致
	public int bonusX, bonusY; // 奖励字符的坐标
	public float bonusAlpha;	// 奖励字符串的Alpha
	public float charAlpha;	// 字符的Alpha
	public float charX, charY; // 特定的角色
	public float scaleY;
	public float flySpeed;		// 飞行的速度
	public float time;
	public int   state;
	public boolean scaleDir;//缩放动画的方向
	
	public CCEffectBonus(){
		setState(Completed);
	}
	
	public void clean() { setState(Completed); }
	public final void cleanAnimation(float deltaTime){
		bonusAlpha -= deltaTime * AlphaFadeSpeed;
		if(bonusAlpha < 0.0f){	bonusAlpha = 0.0f; }
		// Speed starts at 400 and is capped at 1600, so the 86-unit flight from 181 to 95 takes
		// about 0.16 s.
		if(flySpeed < charFlySpeedMax){		// 飞行速度加速达到上限
			flySpeed += deltaTime * charFlyAccele;
			if(flySpeed >= charFlySpeedMax){ flySpeed = charFlySpeedMax;}
		}
		charX -= flySpeed * deltaTime;
		if(charX <= 95){
			charX = 95.0f;
			
			// isSendMsg makes sure the message goes out only once, even though charX stays clamped
			// at 95 on later frames.
			if(!isSendMsg){
				isSendMsg = true;
				// bonusNum 0 sends Msg_BonusPlus1, and any other value sends Msg_BonusPlus2.
				if(bonusNum == 0) CCPub.cMessageMgr.SendMessage(0, CCConstant.Msg_BonusPlus1, 0);
				else CCPub.cMessageMgr.SendMessage(0, CCConstant.Msg_BonusPlus2, 0);			
			}
			
			charAlpha -= deltaTime * AlphaFadeSpeed;
			if(charAlpha < 0.0f){ charAlpha = 0.0f; }
		}
		
		// Completes only when both the label and the character have fully faded.
		if(bonusAlpha == 0.0f && charAlpha == 0.0f){
			setState(Completed);
		}
	}
	
	public final void draw(){
		if(bonusAlpha > 0.0f) 
			Gbd.canvas.writeSprite(35, bonusX, bonusY, CCConstant.EffectBonusDepth, 1.0f, 1.0f, 1.0f, bonusAlpha, 1.0f, scaleY, 0.0f, false, false);
		// The character sprite index is offset by bonusNum, and the character is drawn even when
		// its alpha is zero.
		Gbd.canvas.writeSprite(36 + bonusNum, charX, charY, CCConstant.EffectBonusDepth, 1.0f, 1.0f, 1.0f, charAlpha , 1.0f, scaleY, 0.0f, false, false);
	}
	
	public void init(int bonusNum){
		bonusX  	= 169;				bonusY 	    = 23;
		bonusAlpha  = 1.0f;				charAlpha   = 1.0f;
		charX		= 181;		charY		= bonusY;
		this.bonusNum = bonusNum;
		// scaleY starts at 0, so the first grow phase takes about 1.3 / 5.3 ≈ 0.25 s before
		// shrinking back to 1 in about 0.06 s.
		scaleY = 0;
		time = 0;
		flySpeed = charFlySpeed;
		scaleDir = false;
		isSendMsg = false;
		setState(ScaleTransform);
	}
	
	public boolean isEnd() { return state == Completed; }
	
	public void onUpdate(float deltaTime){
		switch (state) {
		case ScaleTransform: scaleTransform(deltaTime); break; // 进行缩放的动画
		case Standby: 		 standby(deltaTime);		break; // 进行等待
		case CleanAnimation:
			this.cleanAnimation(deltaTime);	break;
		}
		draw();
	}
	
	public final void scaleTransform(float deltaTime){
		if(!scaleDir){
			scaleY += deltaTime * ZoomInSpeed;
			if(scaleY >= ScaleYMax){scaleY = ScaleYMax; scaleDir = true;}
		}else{
			scaleY -= deltaTime * ZoomOutSpeed;
			if(scaleY <= 1.0f){ scaleY = 1.0f; setState(Standby); }
		}
	}
	
	public final void setState(int state){
		this.state = state;
	}
	
	public final void standby(float deltaTime){
		time += deltaTime;
		if(time >= StandbyTime){
			setState(CleanAnimation);
		}
	}
}
