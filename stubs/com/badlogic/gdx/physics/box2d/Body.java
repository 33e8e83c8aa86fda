// Stand-in for Box2D (com.badlogic.gdx.physics.box2d) on jbox2d: body.
package com.badlogic.gdx.physics.box2d;

import java.util.ArrayList;
import java.util.List;

import org.jbox2d.common.Vec2;

import com.rabbit.gbd.math.Vector2;

public class Body {
	final org.jbox2d.dynamics.Body b;
	final List<Fixture> fixtures = new ArrayList<Fixture>();
	// Refilled on each call, as in libGDX.
	final Vector2 position = new Vector2();
	final Vector2 velocity = new Vector2();
	Object userData;

	Body(org.jbox2d.dynamics.Body b) {
		this.b = b;
	}

	public Fixture createFixture(FixtureDef def) {
		org.jbox2d.dynamics.FixtureDef d = new org.jbox2d.dynamics.FixtureDef();
		d.shape = def.shape.s;
		d.density = def.density;
		d.restitution = def.restitution;
		d.isSensor = def.isSensor;
		d.filter = filter(def.filter);
		Fixture f = new Fixture(this, b.createFixture(d));
		fixtures.add(f);
		return f;
	}

	static org.jbox2d.dynamics.Filter filter(Filter filter) {
		org.jbox2d.dynamics.Filter d = new org.jbox2d.dynamics.Filter();
		d.categoryBits = filter.categoryBits;
		d.maskBits = filter.maskBits;
		d.groupIndex = filter.groupIndex;
		return d;
	}

	/**
	 * Returns the body's own java.util.List, where libGDX returns an Array, so fixtures created
	 * later show up in it.
	 */
	public List<Fixture> getFixtureList() {
		return fixtures;
	}

	public Vector2 getPosition() {
		Vec2 p = b.getPosition();
		return position.set(p.x, p.y);
	}

	public Vector2 getLinearVelocity() {
		Vec2 v = b.getLinearVelocity();
		return velocity.set(v.x, v.y);
	}

	public void setLinearVelocity(Vector2 v) {
		setLinearVelocity(v.x, v.y);
	}

	public void setLinearVelocity(float x, float y) {
		b.setLinearVelocity(new Vec2(x, y));
	}

	public void setAngularVelocity(float w) {
		b.setAngularVelocity(w);
	}

	public void setTransform(Vector2 p, float angle) {
		setTransform(p.x, p.y, angle);
	}

	public void setTransform(float x, float y, float angle) {
		b.setTransform(new Vec2(x, y), angle);
	}

	public float getAngle() {
		return b.getAngle();
	}

	public void setAwake(boolean flag) {
		b.setAwake(flag);
	}

	public boolean isAwake() {
		return b.isAwake();
	}

	// As Box2D, returns at once when unchanged; jbox2d would first assert the world is unlocked,
	// and the game calls this from endContact.
	public void setActive(boolean flag) {
		if (flag != b.isActive())
			b.setActive(flag);
	}

	public Object getUserData() {
		return userData;
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}
}
