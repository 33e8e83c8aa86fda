// Stand-in for Box2D (com.badlogic.gdx.physics.box2d) on jbox2d: polygon shape.
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;

import com.rabbit.gbd.math.Vector2;

public class PolygonShape extends Shape {
	public PolygonShape() {
		super(new org.jbox2d.collision.shapes.PolygonShape());
	}

	public void setAsBox(float hx, float hy, Vector2 center, float angle) {
		((org.jbox2d.collision.shapes.PolygonShape) s).setAsBox(hx, hy, new Vec2(center.x, center.y), angle);
	}
}
