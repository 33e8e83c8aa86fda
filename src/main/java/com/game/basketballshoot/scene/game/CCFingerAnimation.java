/*
 * Drives a timed tap-hint overlay. onEnter or enforceShow starts it, and each onUpdate advances a
 * clock, blinks an extra sprite every AnimationRate seconds and draws. After AnimationTime seconds
 * it hides, except that a forced show stays up until CCGlobal.gDragHereTipCount reaches zero.
 */
package com.game.basketballshoot.scene.game;

import com.game.basketballshoot.pub.CCConstant;
import com.game.basketballshoot.pub.CCGlobal;
import com.rabbit.gbd.Gbd;

public class CCFingerAnimation {
	public static final float AnimationRate = 0.35f;//手指点击闪烁间隔(秒)
	public static final float AnimationTime = 3.0f;
	
	public boolean touch;
	
	public boolean isVisible = false;
	public float time = 0;
	
	public boolean isEnforceShow = false;
	
	public void onEnter() {
		if (!isVisible) {
			time = 0;
			touch = false;
			isVisible = true;
		}
	}
	
	public void draw() {
		if (touch) {
			Gbd.canvas.writeSprite(176, 400, 160, CCConstant.FingerTipsDepth);
		}
		Gbd.canvas.writeSprite(174, 400, 160, CCConstant.FingerTipsDepth);
		Gbd.canvas.writeSprite(165, 424, 150, CCConstant.FingerTipsDepth);
	}
	
	public void onUpdate(float deltaTime) {
		if (!isVisible) {
			return;
		}
		
		time += deltaTime;
		if (time >= AnimationTime) {
			// In forced mode with a nonzero count, time is left running past 3 s, so the blink
			// keeps going.
			if (isEnforceShow) {
				if (CCGlobal.gDragHereTipCount == 0) {
					time = AnimationTime;
					isVisible = false;
				}
			} else {
				time = AnimationTime;
				isVisible = false;
			}
		}
		
		// This counts the whole 0.35 s intervals elapsed, and odd intervals show the extra sprite.
		// For example, time 0.8 gives 2 (off) and 1.1 gives 3 (on).
		int tempTime = (int) (time / AnimationRate);
		if ((tempTime & 0x01) == 1) {
			touch = true;
		} else {
			touch = false;
		}

		// The reset comes after the blink flag, so this last frame still draws and the next
		// showing restarts the cycle at zero.
		if (!isVisible) {
			time = 0;
		}
		
		draw();
	}
	
	public void enforceShow() {
		isEnforceShow = true;
		if (!isVisible) {
			time = 0;
			touch = false;
			isVisible = true;
		}
	}
	
	public void enforceHide() {
		isVisible = false;
		isEnforceShow = false;
	}
	
	public void hide() {
		if (CCGlobal.gDragHereTipCount == 0) {
			isVisible = false;
		}
	}
	
	public boolean isEnforceShow() {
		return isEnforceShow;
	}
	
}
