// Stand-in for the game engine (com.rabbit.gbd): a file handle that only holds its path.
package com.rabbit.gbd.files;

public class FileHandle {
	public final String path;

	public FileHandle(String path) {
		this.path = path;
	}
}
