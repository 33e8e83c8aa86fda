// Stand-in for the game engine (com.rabbit.gbd): the seconds since the previous frame.
package com.rabbit.gbd.utils;

public class CCTimer {
	private static float deltaTime;

	public static float getDeltaTime() {
		return deltaTime;
	}

	public static void setDeltaTime(float dt) {
		deltaTime = dt;
	}
}
