// Stand-in for the game engine (com.rabbit.gbd): makes file handles; no file is opened.
package com.rabbit.gbd;

import com.rabbit.gbd.files.FileHandle;

public class Files {
	public FileHandle internal(String path) {
		return new FileHandle(path);
	}
}
