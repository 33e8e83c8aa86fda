/*
 * Shows a clean-shot count badge. The badge scales up from 0 while rising from y 193 to 115, holds
 * for 1.25 s, then fades at 2.5 per second until it reaches Completed. Each onUpdate runs the
 * current state and redraws, and isEnd tells the owner when the effect is done. init must be
 * called to start it.
 */
package com.game.basketballshoot.scene.game.effects;

import com.game.basketballshoot.pub.CCConstant;
import com.game.basketballshoot.ui.CCUIDraw;
import com.rabbit.gbd.Gbd;

/**
 * Clean 计数动画
 * */
public class CCEffectClean implements IEffect {
	public static final float StandbyTime	  = 1.25f;
	public static final float ZoomInTime	  = 0.35f;
	public static final float AlphaFadeSpeed = 2.5f;
	
	public static final int ScaleTransform   = 1;
	public static final int Standby = 2;
	public static final int CleanAnimation   = 3;
	public static final int Completed  	  = 0;
	public static final int[] CleanNumberList = {
		73,
		74,
		75,
		76,
		77,
		78,
		79,
		80,
		81,
		82, 
		83
	};
	public int cleanCount;
	public float cleanX, cleanY, startY, targetY;
	public float scale, alpha;
	public float time, timeInc;
	public int   state;
	
	public CCEffectClean(){
		setState(Completed);
	}
	
	public void clean() { setState(Completed); }
	public final void cleanAnimation(float deltaTime){
		alpha -= deltaTime * AlphaFadeSpeed;
		if(alpha <= 0.0f){	alpha = 0.0f; setState(Completed); }
	}
	
	public void draw(){
		Gbd.canvas.writeSprite(71, cleanX, cleanY, CCConstant.EffectCleanDepth, 1.0f, 1.0f, 1.0f, alpha, scale, scale, 0.0f, false, false);

		int x, y, numX;
		if(cleanCount < 10){
			// The layout shifts for two-digit counts. For 7, the marker sits at cleanX - 8 and the
			// digits start at cleanX + 6; for 12, they are at cleanX - 23 and cleanX - 7.
			x = (int) (cleanX - 10 + 2); y = (int) (cleanY + 8);
			numX = (int) (cleanX + 4 + 2);  
		}else{
			x = (int) (cleanX - 23);     y = (int) (cleanY + 12);
			numX = (int) (cleanX - 7);
		}
		
		// Entry 10 of the list is drawn separately, beside the number, while drawDecimal uses the
		// same list for the digits.
		Gbd.canvas.writeSprite(CleanNumberList[10], x, y, CCConstant.EffectCleanDepth, 1.0f, 1.0f,1.0f,alpha,scale,scale,0.0f,false,false);
		y = (int) (cleanY + 8);
		CCUIDraw.drawDecimal(this.cleanCount, numX, y, CCConstant.EffectCleanDepth, 13, 0, scale, scale, alpha, CleanNumberList);
	}
	
	public void init(int cleanCount){
		setState(ScaleTransform);
		cleanX = 104;	cleanY = 193;  startY = cleanY; targetY = 115;
		// timeInc restarts at 1, so each run speeds up from the same pace.
		scale = 0;		time   = 0;    alpha  = 1.0f;  timeInc = 1.0f;
		this.cleanCount = cleanCount;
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
		// timeInc grows by a factor of 1.2 each frame, so the zoom speeds up per frame. The steps
		// are dt, 1.2 dt, 1.44 dt and so on, which makes the zoom's length depend on the frame
		// rate.
		time += deltaTime * timeInc; timeInc *= 1.2f;
		float progress = time;
		if(time >= ZoomInTime){
			time = 0; scale = 1; setState(Standby);
			// Clamping progress makes cleanY land exactly on targetY.
			progress = ZoomInTime;
		}else{
			scale = time / ZoomInTime;
		}
		cleanY = startY + (progress / ZoomInTime) * (targetY - startY); 
	}
	
	public void setState(int state){	this.state = state;	}
	
	public final void standby(float deltaTime){
		time += deltaTime;
		if(time >= StandbyTime){
			setState(CleanAnimation);
		}
	}
}
