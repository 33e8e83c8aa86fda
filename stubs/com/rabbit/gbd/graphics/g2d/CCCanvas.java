// Stand-in for the game engine (com.rabbit.gbd): the canvas; it draws nothing, runs the fade actions and calls the
// draw listener for each layer on every frame. Every sprite is a 64x64 box centred on the point it is written at.
package com.rabbit.gbd.graphics.g2d;

import com.rabbit.gbd.graphics.CCPicture;
import com.rabbit.gbd.graphics.action.CCActionType;
import com.rabbit.gbd.graphics.action.OnActionCompleted;

public class CCCanvas {
	private static final int SpriteSize = 64;

	public static class CCSprite {
		public int getXHitL() {
			return SpriteSize / 2;
		}

		public int getXHitR() {
			return SpriteSize / 2;
		}

		public float getHeight() {
			return SpriteSize;
		}
	}

	private final CCSprite sprite = new CCSprite();
	private OnActionCompleted completionListener;
	private CanvasDrawListenner drawListenner;
	private int depth;
	private CCActionType action;
	private float actionTime;

	// Called by the engine's frame loop after the renderer's frame.
	public void update(float dt) {
		if (drawListenner != null) {
			for (int i = 0; i < depth; i++) {
				drawListenner.onDraw(i);
			}
		}
		if (action != null) {
			actionTime -= dt;
			if (actionTime <= 0) {
				CCActionType done = action;
				action = null;
				if (done == CCActionType.FadeInFromBlack) {
					completionListener.fadeInCompleted();
				} else {
					completionListener.fadeOutCompleted();
				}
			}
		}
	}

	/**
	 * The mode is ignored and nothing fades: once the dt values passed to update add up to time,
	 * the listener is told once, and a new action replaces a pending one without telling it.
	 */
	public void startAction(CCActionType type, int mode, float time) {
		action = type;
		actionTime = time;
	}

	public void setCompletionListener(OnActionCompleted listener) {
		completionListener = listener;
	}

	public void setDrawListenner(CanvasDrawListenner listener) {
		drawListenner = listener;
	}

	public void SetZBufferDepth(int depth) {
		this.depth = depth;
	}

	/**
	 * Any id gives the same shared 64x64 sprite.
	 */
	public CCSprite getSprite(int id) {
		return sprite;
	}

	/**
	 * l, t, r and b extend the box from (x, y); id is ignored, and (sx, sy) is the centre of a
	 * 64x64 box.
	 */
	public boolean collideRectonSprite(float x, float y, float l, float t, float r, float b, int id, float sx, float sy) {
		return collide(x - l, y - t, x + r, y + b, sx, sy);
	}

	public boolean collideRectonSprite(float left, float top, float right, float bottom, int id, float sx, float sy) {
		return collide(left, top, right, bottom, sx, sy);
	}

	public boolean collideSpriteonSprite(int idA, float ax, float ay, int idB, float bx, float by) {
		float h = SpriteSize / 2f;
		return collide(ax - h, ay - h, ax + h, ay + h, bx, by);
	}

	private static boolean collide(float left, float top, float right, float bottom, float sx, float sy) {
		float h = SpriteSize / 2f;
		return left <= sx + h && right >= sx - h && top <= sy + h && bottom >= sy - h;
	}

	public void writeSprite(int id, float x, float y, int depth) {
	}

	public void writeSprite(int id, float x, float y, int depth, float r, float g, float b, float a, float scaleX,
			float scaleY, float rotate, boolean flipX, boolean flipY) {
	}

	public void loadText(String path, int x, int y) {
	}

	public void loadText(int width, int height, int x, int y, int srcX, int srcY, CCPicture.Format format) {
	}

	public void closeText(int index) {
	}

	public void setTextVisible(int index, boolean visible) {
	}

	public void updateTexture(int index, CCPicture picture, int x, int y) {
	}

	public void loadACTBegin(String path) {
	}

	public void initACT(int segment) {
	}

	public void loadACTEnd() {
	}

	public void flush() {
	}
}
