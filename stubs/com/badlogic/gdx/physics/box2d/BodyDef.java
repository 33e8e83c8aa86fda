// Stand-in for Box2D (com.badlogic.gdx.physics.box2d) on jbox2d: body definition.
package com.badlogic.gdx.physics.box2d;

public class BodyDef {
	public enum BodyType {
		StaticBody, DynamicBody
	}

	public BodyType type = BodyType.StaticBody;
	public boolean allowSleep = true;
	public boolean active = true;
}
