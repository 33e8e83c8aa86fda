// Stand-in for the game engine (com.rabbit.gbd): a picture; its file is not opened.
package com.rabbit.gbd.graphics;

import com.rabbit.gbd.files.FileHandle;

public class CCPicture {
	public enum Format {
		RGB888
	}

	public CCPicture(FileHandle file) {
	}

	public void dispose() {
	}
}
