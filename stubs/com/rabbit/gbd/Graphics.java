// Stand-in for the game engine (com.rabbit.gbd): the design size and the touch mapping into it.
package com.rabbit.gbd;

import android.view.View;

public class Graphics {
	private final View layout;
	private final int appWidth;
	private final int appHeight;

	public Graphics(View layout, int appWidth, int appHeight) {
		this.layout = layout;
		this.appWidth = appWidth;
		this.appHeight = appHeight;
	}

	public int getAppWidth() {
		return appWidth;
	}

	public int getAppHeight() {
		return appHeight;
	}

	public float convertToScreenX(float x) {
		return x * appWidth / layout.getWidth();
	}

	public float convertToScreenY(float y) {
		return y * appHeight / layout.getHeight();
	}
}
