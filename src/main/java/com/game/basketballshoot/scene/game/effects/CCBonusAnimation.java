/*
 * Pulses a scale value. startAnimation makes it grow from 1 to 1.5 at 5.3 per second, then it
 * shrinks back to 1 at 5 per second and stops. scaleDir is 0 when idle, 1 while growing and 2
 * while shrinking.
 */
package com.game.basketballshoot.scene.game.effects;

/**
 * 奖励缩放动画
 * */
public class CCBonusAnimation {
    public static final float ZoomOutSpeed = 5f;
    public static final float ZoomInSpeed  = 5.3f;
    public static final float ScaleYMax    = 1.5f;
    public float scale;
    public int   scaleDir;
    
    public CCBonusAnimation(){
    	scale = 1.0f;
    	scaleDir = 0;
    }
    
    public void onUpdate(float deltaTime){
    	switch(scaleDir){
    	case 0: break;
    	case 1:
    		scale += deltaTime * ZoomInSpeed;
    		if(scale >= ScaleYMax){scale = ScaleYMax; scaleDir = 2;}
    		break;
    	case 2:
       		scale -= deltaTime * ZoomOutSpeed;
    		if(scale <= 1.0f){ scale = 1.0f; scaleDir = 0; }    		
    	}
    }
    
    public void startAnimation(){ scaleDir = 1; }
}
