// Stand-in for the game engine (com.rabbit.gbd): the text writer; it draws nothing and opens no font file.
package com.rabbit.gbd.graphics.font;

import com.rabbit.gbd.files.FileHandle;

public class CCFontCache {
	public void init(int chars, int fonts, int strings) {
	}

	public void loadFont(FileHandle fnt, FileHandle image, int index, boolean flip) {
	}

	public void writeString(CharSequence str, int font, float x, float y, int depth, float r, float g, float b, float a,
			float scaleX, float scaleY, CCBitmapFont.HAlignment align) {
	}
}
