// Stand-in for Box2D (com.badlogic.gdx.physics.box2d) on jbox2d: collision filter.
package com.badlogic.gdx.physics.box2d;

public class Filter {
	public short categoryBits = 1;
	public short maskBits = -1;
	public short groupIndex;
}
