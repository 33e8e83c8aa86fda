// Stand-in for Box2D (com.badlogic.gdx.physics.box2d) on jbox2d: debug renderer, used by the game only as a field type.
package com.badlogic.gdx.physics.box2d;

public class Box2DDebugRenderer {
}
