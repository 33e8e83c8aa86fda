/*
 * Base class that gives physics user data an objectType tag.
 */
package com.game.basketballshoot.scene.game;

public class CCPhysicsObject {
    /**
     * 6 g_netSensor
     */
    public int objectType;

    public CCPhysicsObject() {

    }
}
