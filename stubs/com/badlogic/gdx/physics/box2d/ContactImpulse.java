// Stand-in for Box2D (com.badlogic.gdx.physics.box2d) on jbox2d: contact impulse, only passed on to postSolve (the game reads nothing from it).
package com.badlogic.gdx.physics.box2d;

public class ContactImpulse {
}
