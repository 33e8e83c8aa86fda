// Stand-in for the game engine (com.rabbit.gbd): told when a canvas fade ends.
package com.rabbit.gbd.graphics.action;

public interface OnActionCompleted {
	void fadeInCompleted();

	void fadeOutCompleted();
}
