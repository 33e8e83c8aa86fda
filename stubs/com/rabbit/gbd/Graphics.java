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
		int w = layout.getWidth();
		if (w == 0) {
			w = layout.getRootView().getWidth();
		}
		if (w == 0) {
			w = layout.getResources().getDisplayMetrics().widthPixels;
		}
		return x * appWidth / w;
	}

	public float convertToScreenY(float y) {
		int h = layout.getHeight();
		if (h == 0) {
			h = layout.getRootView().getHeight();
		}
		if (h == 0) {
			h = layout.getResources().getDisplayMetrics().heightPixels;
		}
		return y * appHeight / h;
	}
}
