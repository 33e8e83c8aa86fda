// Stand-in for Box2D (com.badlogic.gdx.physics.box2d) on jbox2d: shape base.
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {
	final org.jbox2d.collision.shapes.Shape s;

	Shape(org.jbox2d.collision.shapes.Shape s) {
		this.s = s;
	}

	public void setRadius(float radius) {
		s.setRadius(radius);
	}

	// jbox2d fixtures copy the shape and Java frees it, so there is nothing to release.
	public void dispose() {
	}
}
