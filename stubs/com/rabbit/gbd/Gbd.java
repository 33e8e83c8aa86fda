// Stand-in for the game engine (com.rabbit.gbd): the engine's global objects, set up by CCAndroidApplication.initialize.
package com.rabbit.gbd;

import android.app.Activity;

import com.rabbit.gbd.graphics.font.CCFontCache;
import com.rabbit.gbd.graphics.g2d.CCCanvas;

public class Gbd {
	public static Activity app;
	public static Graphics graphics;
	public static Audio audio;
	public static CCCanvas canvas;
	public static CCFontCache fontCache;
	public static Files files;
}
