// Stand-in for Box2D (com.badlogic.gdx.physics.box2d) on jbox2d: fixture.
package com.badlogic.gdx.physics.box2d;

public class Fixture {
	final Body body;
	final org.jbox2d.dynamics.Fixture f;
	// Refilled on each call, as in libGDX: what the caller writes into it applies only through
	// setFilterData.
	final Filter filter = new Filter();
	Object userData;

	Fixture(Body body, org.jbox2d.dynamics.Fixture f) {
		this.body = body;
		this.f = f;
		f.setUserData(this);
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

	public Filter getFilterData() {
		org.jbox2d.dynamics.Filter d = f.getFilterData();
		filter.categoryBits = (short) d.categoryBits;
		filter.maskBits = (short) d.maskBits;
		filter.groupIndex = (short) d.groupIndex;
		return filter;
	}

	// jbox2d refilters the fixture's contacts, so the next step filters them with the new data.
	public void setFilterData(Filter filter) {
		f.setFilterData(Body.filter(filter));
	}
}
