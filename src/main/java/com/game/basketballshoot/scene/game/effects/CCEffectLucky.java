/*
 * Plays a pooled "lucky" popup effect that grows from nothing to full size, holds, then fades out
 * before reporting itself finished. init resets the position, scale, alpha and timer and enters
 * ScaleTransform. Each onUpdate advances the current phase by the frame delta and then draws the
 * sprite, moving ScaleTransform → Standby → CleanAnimation → Completed. isEnd is true only in
 * Completed, which the owning pool uses to tell when an instance can be reused.
 */
package com.game.basketballshoot.scene.game.effects;

import com.game.basketballshoot.pub.CCConstant;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.g2d.CCCanvas;

public class CCEffectLucky  implements IEffect{
	/**
	 * Scale grows by this much per second, so going from 0 to 1 takes about 1/5.3 ≈ 0.19 s.
	 */
	public static final float      ZoomInSpeed     = 5.3f;         //缩放速度
	/**
	 * Alpha drops by this much per second, so fading from 1 to 0 takes 0.4 s.
	 */
	public static final float      AlphaFadeSpeed  = 2.5f;         //透明度渐隐速度
	public static final float      StandbyTime     = 1.0f;         //停留时间
	
	public static final int		ScaleTransform = 1;
	public static final int		Standby        = 2;
	public static final int		CleanAnimation = 3;
	public static final int		Completed      = 0;
	
	/************************************************************************/
	/* 变量                                                                     */
	/************************************************************************/
	
	public float					scale;   
	public int						luckyX;  
	public int						luckyY;
	public float					alpha;
	public float					time;
	public int						state;
	
	/**
	 * Starts in Completed so a fresh instance already counts as a free pool slot.
	 */
	public CCEffectLucky()
	{
		setState(Completed);
	}
	@Override
	public void init(int param) {
		luckyX = 175;
		luckyY = 130;
		time = 0;
		scale = 0f;
		alpha = 1f;
		setState(ScaleTransform);
	}
	
	@Override
	public void onUpdate(float delta) {
		switch(state)
		{
		case ScaleTransform:
			scaleTransform(delta);
			break;
		case Standby:
			standby(delta);
			break;
		case CleanAnimation:
			cleanAnimation(delta);
			break;
		}
		
		// Drawing happens after the phase step, so the frame that reaches Completed still draws
		// once, with alpha clamped to 0.
		draw();
		
	}

	public void setState(int state)
	{
		this.state = state;
	}
	
	
	public final void scaleTransform(float delta)
	{
		//变换比例
		scale += delta * ZoomInSpeed;
		if(scale >= 1)
		{
			scale  = 1;
			setState(Standby);
		}
	}
	
	public final void standby(float delta)
	{
		time += delta;
		if(time >= StandbyTime)
		{
			setState(CleanAnimation);
			
		}
	}
	
	public final void cleanAnimation(float delta)
	{
		alpha -= AlphaFadeSpeed * delta;
		if(alpha <= 0.f)
		{
			alpha = 0.f;
			setState(Completed);
		}
	}
	
	public void draw()
	{
		CCCanvas canvas = Gbd.canvas;
		canvas.writeSprite(72, 
				luckyX, luckyY, CCConstant.EffectLuckyDepth,
				1.0f, 1.0f, 1.0f, alpha,
				scale, scale, 0.0f, false, false);
	}
	@Override
	public boolean isEnd() {
		return state == Completed;
	}
	@Override
	public void clean() {
		setState(Completed);
	}
	
}
