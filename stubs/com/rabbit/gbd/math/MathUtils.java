// Stand-in for the game engine (com.rabbit.gbd): random numbers and trigonometry on float radians.
package com.rabbit.gbd.math;

import java.util.Random;

public class MathUtils {
	private static final Random random = new Random();

	public static int random(int start, int end) {
		return start + random.nextInt(end - start + 1);
	}

	public static int random(int range) {
		return random.nextInt(range + 1);
	}

	public static boolean randomBoolean() {
		return random.nextBoolean();
	}

	public static float sin(float radians) {
		return (float) Math.sin(radians);
	}

	public static float cos(float radians) {
		return (float) Math.cos(radians);
	}

	public static float atan2(float y, float x) {
		return (float) Math.atan2(y, x);
	}
}
