// Stand-in for the game engine (com.rabbit.gbd): called for each canvas layer on every frame.
package com.rabbit.gbd.graphics.g2d;

public interface CanvasDrawListenner {
	void onDraw(int layer);
}
