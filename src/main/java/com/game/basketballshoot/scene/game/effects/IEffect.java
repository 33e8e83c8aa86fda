/*
 * Contract the effect manager uses to start, step, poll and reset pooled effects.
 */
package com.game.basketballshoot.scene.game.effects;

public interface IEffect {

	public void init(int param);

	public void onUpdate(float delta);
	
	public boolean isEnd();
	
	public void clean();
}
