/*
 * Plays the round intro before each round and then signals that play can start. A state machine
 * moves from the backdrop and "round N" zooming in, through a hold, to a "go" sprite zooming in
 * while "round" shrinks away, then a short hold, then a fade. onUpdate runs the current state's
 * step and then draws. init must be called first because it resets the scales, alpha, timer and
 * positions. The fade state sends Msg_GameStart through CCPub's message manager once alpha reaches
 * 0.
 */
package com.game.basketballshoot.scene.game;

import com.game.basketballshoot.media.CCMedia;
import com.game.basketballshoot.pub.CCConstant;
import com.game.basketballshoot.pub.CCGlobal;
import com.game.basketballshoot.pub.CCPub;
import com.game.basketballshoot.ui.CCUIDraw;
import com.rabbit.gbd.Gbd;

public class CCRoundAnimation {

    /**
     * Ten sprite ids that drawDecimal uses to draw the round number.
     */
    public static final int[] RoundNumberList = {94,95,96,97,98,
            99,100,101,102,103,};
	
	public static final float AlphaFadeSpeed=6;
	public static final float FontHalfHeight=30;
	public static final float GoScaleMax=1.5f;
	                                    
	public static final int RoundScaleTransform=0;
	public static final int RoundStandby=1;
	public static final int GoScaleTransform=2;
	public static final int GoStandby=3;
    public static final int CleanAnimation=4;
    public static final float RoundScaleMax=GoScaleMax;
    public static final float GoStandbyTime=0.2f;
	public static final float RoundStandbyTime=0.5f;
	public static final float RoundZoomInSpeed=5.3f;
	public static final float RoundZoomOutSpeed=5.0f;
	public static final float GoZoomInSpeed=4.6f;
	public static final float GoZoomOutSpeed=4.2f;
	
	public float time;
	public float roundX,roundY,roundNumX;
	public float goX,goY;
	public float goScale;
	public float roundScale,frameScaleY;
	/**
	 * Shared by both zoom phases: false means growing, true means shrinking. Each phase sets it
	 * back to false when it ends, so the next phase starts by growing.
	 */
	public boolean scaleDir;
	public int state;
	public float alpha;
	
	public final void setState(int nstate){
		state=nstate;
	}
	
	public CCRoundAnimation(){
		;
	}
	
	public void init(){
		frameScaleY=0;
		roundScale=0;
		goScale=0;
		alpha=1;
		time=0;
		roundX=270;
		// Moves the title left 25 units when the shown round number (gLevel+1) has two digits, for
		// example round 10.
		if(CCGlobal.gLevel+1>9)
		    roundX-=25;
		roundY=240;
		// The number is placed at the right hit edge of the "round" sprite.
		roundNumX=roundX+Gbd.canvas.getSprite(92).getXHitR();
		goX=400;
		goY=roundY;
		scaleDir=false;
		setState(RoundScaleTransform);
	}
	
	public void onUpdate(float dt){
		
		switch(state){
		    case RoundScaleTransform:
		    	roundScaleTransform( dt);
		    	break;
		    case RoundStandby:
		    	roundStandby(dt);
		    	break;
		    case GoScaleTransform:
		    	goScaleTransform( dt);
		    	break;
		    case GoStandby:
		    	goStandby( dt);
		    	break;
		    case CleanAnimation:
		    	cleanAnimation(dt);
		    	break;
		}
		draw();
	}
	
	public final void cleanAnimation(float dt){
		// At 6 per second, alpha goes from 1 to 0 in about 0.17 s.
		alpha-=dt*AlphaFadeSpeed;
		if(alpha<0){
			alpha=0;
			CCPub.cMessageMgr.SendMessage(0,
			         CCConstant.Msg_GameStart,0);
		}
	}
	
	public final void draw(){
        Gbd.canvas.writeSprite(91, 400, 240, CCConstant.RoundDepth, 1, 1, 1, alpha, 401, frameScaleY, 0,false, false);
		if(roundScale>0){
			Gbd.canvas.writeSprite(92, roundX, roundY, CCConstant.RoundDepth, 1, 1, 1, 1, 1, roundScale, 0, false, false);
			CCUIDraw.drawDecimal(CCGlobal.gLevel+1, (int)roundNumX, (int)roundY+4, CCConstant.RoundDepth,
			        50, 0, 1, roundScale, RoundNumberList);
		}
		if(goScale>0)
		    Gbd.canvas.writeSprite(93, goX, goY, CCConstant.RoundDepth, 1, 1, 1, alpha, 1, goScale, 0, false, false);
	}
	
	/**
	 * The backdrop grows to full height (1) in about 0.19 s at 5.3 per second. The round title
	 * overshoots to 1.5 in about 0.28 s, then shrinks back to 1 in 0.1 s at 5.0 per second.
	 */
	public final void roundScaleTransform(float dt){
		float mfs;
		if(scaleDir==false){
	    	mfs=frameScaleY;
	    	mfs+=dt*RoundZoomInSpeed;
	    	if(mfs>1)
	    		mfs=1;
	    	frameScaleY=mfs;
	    	mfs=roundScale;
	    	mfs+=dt*RoundZoomInSpeed;
	    	if(mfs>RoundScaleMax){
	    		mfs=RoundScaleMax;
	    		scaleDir=true;
	    	}
	    	roundScale=mfs;
	    }else{
	    	mfs=roundScale;
	    	mfs-=dt*RoundZoomOutSpeed;
	    	if(mfs<1){
	    		mfs=1;
	    		scaleDir=false;
	    		setState(RoundStandby);
	    	}
	    	roundScale=mfs;
	    }
	}
	
	public final void roundStandby(float dt){
		time+=dt;
		if(time>=RoundStandbyTime){
			time=0;
		    setState(GoScaleTransform);	
		}
	}
	
	/**
	 * "go" grows to 1.5 while "round" shrinks at the same rate, then "go" settles at 1 and the
	 * hold starts.
	 */
	public final void goScaleTransform(float dt){
		float yOffset;
		if(scaleDir==false){
			goScale+=dt*GoZoomInSpeed;
			if(goScale>GoScaleMax){
				goScale=GoScaleMax;
				scaleDir=true;
			}
			roundScale-=dt*GoZoomInSpeed;
		    if(roundScale<0)
		    	roundScale=0;
		}else{
			goScale-=dt*GoZoomOutSpeed;
			if(goScale<1){
				goScale=1;
				scaleDir=false;
				setState(GoStandby);
			}
		}
		if(goScale<=1){
			// Example: at goScale 0.5, yOffset = 30 * 0.5 = 15, so goY is 225 and roundY is 255;
			// above scale 1 the offset is 0.
			yOffset=FontHalfHeight*(1 - goScale);
		}else{
			yOffset=0;
		}
		goY=240-yOffset;
		roundY=270-yOffset;
	}
	
	public final void goStandby(float dt){
		time+=dt;
		if(time>=GoStandbyTime){
			time=0;
		    setState(CleanAnimation);	
		    // The start sound plays once, when the fade begins.
		    CCMedia.playGameStart();
		}
	}
}
