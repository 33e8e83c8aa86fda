// Stand-in for Box2D (com.badlogic.gdx.physics.box2d) on jbox2d: circle shape.
package com.badlogic.gdx.physics.box2d;

public class CircleShape extends Shape {
	public CircleShape() {
		super(new org.jbox2d.collision.shapes.CircleShape());
	}
}
