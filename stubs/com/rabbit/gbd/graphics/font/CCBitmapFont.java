// Stand-in for the game engine (com.rabbit.gbd): only the text alignment the game uses.
package com.rabbit.gbd.graphics.font;

public class CCBitmapFont {
	public enum HAlignment {
		CENTER
	}
}
