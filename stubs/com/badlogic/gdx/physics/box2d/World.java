// Stand-in for Box2D (com.badlogic.gdx.physics.box2d) on jbox2d: world.
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;

import com.rabbit.gbd.math.Vector2;

public class World {
	final org.jbox2d.dynamics.World w;
	final Contact contact = new Contact();
	final Manifold manifold = new Manifold();
	final ContactImpulse impulse = new ContactImpulse();

	public World(Vector2 gravity, boolean doSleep) {
		w = new org.jbox2d.dynamics.World(new Vec2(gravity.x, gravity.y));
		// jbox2d's default contact filter keeps Box2D's group, category and mask rule.
		w.setAllowSleep(doSleep);
	}

	public void setContactListener(final ContactListener l) {
		w.setContactListener(new org.jbox2d.callbacks.ContactListener() {
			@Override
			public void beginContact(org.jbox2d.dynamics.contacts.Contact c) {
				contact.c = c;
				l.beginContact(contact);
			}

			@Override
			public void endContact(org.jbox2d.dynamics.contacts.Contact c) {
				contact.c = c;
				l.endContact(contact);
			}

			@Override
			public void preSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.collision.Manifold m) {
				contact.c = c;
				// preSolve and postSolve always get the same empty Manifold and ContactImpulse,
				// and jbox2d's m and i are dropped, where libGDX fills them from the native
				// contact.
				l.preSolve(contact, manifold);
			}

			@Override
			public void postSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.callbacks.ContactImpulse i) {
				contact.c = c;
				l.postSolve(contact, impulse);
			}
		});
	}

	public Body createBody(BodyDef def) {
		org.jbox2d.dynamics.BodyDef d = new org.jbox2d.dynamics.BodyDef();
		d.type = def.type == BodyDef.BodyType.DynamicBody ? org.jbox2d.dynamics.BodyType.DYNAMIC : org.jbox2d.dynamics.BodyType.STATIC;
		d.allowSleep = def.allowSleep;
		d.active = def.active;
		return new Body(w.createBody(d));
	}

	public void step(float dt, int velocityIterations, int positionIterations) {
		w.step(dt, velocityIterations, positionIterations);
	}
}
