// Stand-in for the game engine (com.rabbit.gbd): debug output switch; there is no debug output.
package com.rabbit.gbd.utils;

public class CCDebug {
	public static void SetDebugEn(boolean enable) {
	}
}
