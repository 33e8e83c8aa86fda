// Stand-in for Box2D (com.badlogic.gdx.physics.box2d) on jbox2d: fixture definition.
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {
	public Shape shape;
	public float density;
	public float restitution;
	public boolean isSensor;
	public final Filter filter = new Filter();
}
