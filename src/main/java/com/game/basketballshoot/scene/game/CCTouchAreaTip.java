/*
 * Shows a translucent white bracket frame around the touch area for a limited time. onEnter makes
 * it visible and restarts the timer. onUpdate adds up elapsed time and hides the frame after
 * AnimationTime seconds. draw paints it only while visible and only for layer 6. It never consumes
 * touches, since onTouchEvent always returns false.
 */
package com.game.basketballshoot.scene.game;

import com.game.basketballshoot.input.CCTouchEvent;
import com.game.basketballshoot.input.ITouch;
import com.game.basketballshoot.pub.CCConstant;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.utils.CCShapeRenderer;
import com.rabbit.gbd.math.Rectangle;

public class CCTouchAreaTip implements ITouch{
	public static final float AnimationRate = 0.35f;
	public static final float AnimationTime = 3.0f;
	public static final int FrameSize = 5;
	public static final int FrameRangeTotal = 3;
	
	public float time = 0;
	public CCShapeRenderer cRenderer = new CCShapeRenderer();
	public Rectangle	touchRc = new Rectangle(-1,-1,-1,-1);
	public Rectangle[]	rangeRc = new Rectangle[FrameRangeTotal];
	public float red, green, blue, alpha;
	public boolean isVisable;
	
	/**
	 * Builds three nested rectangles, each one inset by 123 horizontally and 70 vertically on
	 * every side. For i = 1 that gives left + 123, top + 70, a width of 494 and a height of 280.
	 */
	public CCTouchAreaTip(){
		int tmpX, tmpY;
		for(int i = 0; i < FrameRangeTotal; i++){
			tmpX = i * 123;
			tmpY = i * 70;
			rangeRc[i] = new Rectangle(
					CCConstant.TouchAreaLeft + tmpX, 
					CCConstant.TouchAreaTop + tmpY, 
					740 - tmpX * 2,
					420 - tmpY * 2);
		}
	}
	public void draw(int index){
		// draw is called for several layers, and only layer 6 paints.
		if(index != 6) return;
		if(isVisable == false) return;
		cRenderer.setColor(red, green, blue, alpha);
		// Paints eight bars, all FrameSize thick: 160-long horizontal strips at the top and bottom
		// corners, and 100-long vertical strips on the left and right edges.
		cRenderer.begin(CCShapeRenderer.ShapeType.FilledRectangle);
		cRenderer.filledRect(CCConstant.TouchAreaLeft, CCConstant.TouchAreaTop, 
				160, FrameSize);
		cRenderer.filledRect(
							610, 
							CCConstant.TouchAreaTop, 
							160, FrameSize);
		cRenderer.filledRect(CCConstant.TouchAreaLeft, CCConstant.TouchAreaBottom, 
				160, FrameSize);
		cRenderer.filledRect(
							615, 
							CCConstant.TouchAreaBottom, 
							160, FrameSize);
		
		cRenderer.filledRect(CCConstant.TouchAreaLeft, CCConstant.TouchAreaTop, 
				FrameSize, 100);
		
		cRenderer.filledRect(CCConstant.TouchAreaLeft, 
							350, 
							FrameSize, 100);
		cRenderer.filledRect(CCConstant.TouchAreaRight, CCConstant.TouchAreaTop, 
				FrameSize, 100);  
		cRenderer.filledRect(
				CCConstant.TouchAreaRight, 
				350, 
				FrameSize, 100 
				);
		cRenderer.end();
		Gbd.canvas.flush();
	}
	public void hide(){
		isVisable = false;
	}
	public void init(){
		// Resets to hidden, with the color set to white at half alpha.
		time = 0; isVisable = false; red=1; green=1; blue=1; alpha=0.5f;
	}
	public void onEnter() {
		// Restarts the timer only when hidden, so calling it again while visible does not extend
		// the display.
		if(!isVisable) {  time=0; isVisable = true; }
	}
	public void onUpdate(float deltaTime) { 
		if(!isVisable) return;
		time+=deltaTime;
		// The clamp leaves time at exactly 3.0 once the tip hides.
		if(time >= AnimationTime){
			time = AnimationTime;
			isVisable = false;
		}
	}
	public boolean onTouchEvent(CCTouchEvent event) { return false; }

}
