// Stand-in for Box2D (com.badlogic.gdx.physics.box2d) on jbox2d: fixture.
package com.badlogic.gdx.physics.box2d;

public class Fixture {
	final Body body;
	final org.jbox2d.dynamics.Fixture f;
	final Filter filter = new Filter();
	Object userData;

	Fixture(Body body, org.jbox2d.dynamics.Fixture f, Filter def) {
		this.body = body;
		this.f = f;
		f.setUserData(this);
		filter.categoryBits = def.categoryBits;
		filter.maskBits = def.maskBits;
		filter.groupIndex = def.groupIndex;
	}

	public Body getBody() {
		return body;
	}

	public Object getUserData() {
		return userData;
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}

	public void setRestitution(float restitution) {
		f.setRestitution(restitution);
	}

	// The world's contact filter reads this Filter live; refilter() flags this fixture's contacts
	// and pairs so that the next step filters them again with what the caller writes into it.
	public Filter getFilterData() {
		f.refilter();
		return filter;
	}
}
