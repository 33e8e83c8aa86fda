// Stand-in for the game engine (com.rabbit.gbd): a shape renderer that draws nothing.
package com.rabbit.gbd.graphics.utils;

public class CCShapeRenderer {
	public enum ShapeType {
		FilledRectangle
	}

	public void setColor(float r, float g, float b, float a) {
	}

	public void begin(ShapeType type) {
	}

	public void filledRect(float x, float y, float width, float height) {
	}

	public void end() {
	}
}
