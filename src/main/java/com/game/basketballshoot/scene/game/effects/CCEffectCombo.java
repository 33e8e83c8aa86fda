/*
 * Shows a combo counter: a colored label plus the combo count drawn in the matching digit set. It
 * scales up from 0, holds for one second and fades out. init picks a random spot, records the
 * current level combo count and a color index, and starts the scale state. onUpdate advances the
 * state and draws, and isEnd reports when it is finished.
 */
package com.game.basketballshoot.scene.game.effects;

import com.game.basketballshoot.pub.CCConstant;
import com.game.basketballshoot.pub.CCGlobal;
import com.game.basketballshoot.ui.CCUIDraw;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.g2d.CCCanvas;
import com.rabbit.gbd.math.MathUtils;

/**
 * 连击动画
 * */
public class CCEffectCombo implements IEffect {
	public static final float StandbyTime	  = 1.0f;
	public static final float ZoomInSpeed	  = 5.3f;
	public static final float AlphaFadeSpeed = 2.0f;
	
	public static final int ScaleTransform   = 1;
	public static final int Standby = 2;
	public static final int CleanAnimation   = 3;
	public static final int Completed  	  = 0;
	/**
	 * Indexed by comboColor, which must be 0 to 2. ComboNumber uses the same index to pick its
	 * digit set.
	 */
	public static final int ComboCharactor[] = {
		38,
		39,
		40
	};

	public static final int ComboNumber[][] = {
		{
			41,
			42,
			43,
			44,
			45,
			46,
			47,
			48,
			49,
			50
		},
		{
			51,
			52,
			53,
			54,
			55,
			56,
			57,
			58,
			59,
			60
		},
		{
			61,
			62,
			63,
			64,
			65,
			66,
			67,
			68,
			69,
			70
		}
	};
	public int comboNumber, comboColor;
	public int comboX, comboY;
	public float scale, alpha;
	public float time;
	public int   state;
	
	public CCEffectCombo(){
		setState(Completed);
	}
	
	public void clean() { setState(Completed); }
	public final void cleanAnimation(float deltaTime){
		// At 2 per second, the fade takes 0.5 s.
		alpha -= deltaTime * AlphaFadeSpeed;
		if(alpha <= 0.0f){	alpha = 0.0f; setState(Completed); }
	}
	
	public void draw(){
		// Skips drawing while invisible, including the first frame after init, when scale is still
		// 0.
		if(alpha == 0 || scale == 0) return;
		Gbd.canvas.writeSprite(ComboCharactor[comboColor], 
				comboX, comboY, CCConstant.EffectComboDepth, 1.0f, 1.0f, 1.0f, alpha, scale, scale, 0.0f, false, false);
		int x;
		// Single-digit counts start 44 to the left of comboX, and longer ones start 30 to the
		// left.
		if(comboNumber < 10){
			x = comboX - 44;
		}else{
			x = comboX - 30;
		}
		CCUIDraw.drawDecimal(this.comboNumber, x, comboY - 15, CCConstant.EffectComboDepth, 30, 1, scale, scale, alpha, ComboNumber[comboColor]);
	}
	
	/**
	 * Picks a new random position. If sprite 38 at that spot overlaps sprite 24 at (bX, bY), the
	 * combo moves to bX plus the sum of sprite 24's right hit extent and sprite 38's left one,
	 * with a fresh random y.
	 */
	public void setXY(int bX, int bY){
		CCCanvas canvas	= Gbd.canvas;
		comboX 		= MathUtils.random(200, 264);
		comboY 		= MathUtils.random(194, 256);
		if(canvas.collideSpriteonSprite(24, bX, bY, 
				38, comboX, comboY) ){
			int bSWidth = canvas.getSprite(24).getXHitR()
						+ canvas.getSprite(38).getXHitL();
			comboX 		= bX + bSWidth;
			comboY 		= MathUtils.random(194, 256);
		}
	}
	
	public void init(int comboColor){
		comboX = MathUtils.random(200, 264);
		comboY = MathUtils.random(194, 256);
		this.comboColor = comboColor;
		// The count is copied at init, so later changes to the global value do not affect this
		// effect.
		this.comboNumber = CCGlobal.gLevelComboCount;
		time = 0;	scale = 0; alpha = 1.0f;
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
		// Reaches full size in about 1 / 5.3 ≈ 0.19 s.
		scale += deltaTime * ZoomInSpeed;
		if(scale >= 1){
			scale = 1; 
			setState(Standby);
		}
	}
	
	public void setState(int state){	this.state = state;	}
	
	public final void standby(float deltaTime){
		time += deltaTime;
		if(time >= StandbyTime){
			setState(CleanAnimation);
		}
	}
}
