// Stand-in for Box2D (com.badlogic.gdx.physics.box2d) on jbox2d: contact handed to the ContactListener.
package com.badlogic.gdx.physics.box2d;

public class Contact {
	org.jbox2d.dynamics.contacts.Contact c;

	public Fixture getFixtureA() {
		return (Fixture) c.getFixtureA().getUserData();
	}

	public Fixture getFixtureB() {
		return (Fixture) c.getFixtureB().getUserData();
	}
}
