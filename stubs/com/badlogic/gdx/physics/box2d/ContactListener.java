// Stand-in for Box2D (com.badlogic.gdx.physics.box2d) on jbox2d: contact callbacks, called from jbox2d's.
package com.badlogic.gdx.physics.box2d;

public interface ContactListener {
	void beginContact(Contact contact);

	void endContact(Contact contact);

	void preSolve(Contact contact, Manifold oldManifold);

	void postSolve(Contact contact, ContactImpulse impulse);
}
