// Stand-in for Box2D (com.badlogic.gdx.physics.box2d) on jbox2d: manifold, only passed on to preSolve (the game reads nothing from it).
package com.badlogic.gdx.physics.box2d;

public class Manifold {
}
