/*
 * Creates a static, sensor-only Box2D body that covers a thin strip at the net and is tagged so
 * contact handling can recognise it. The constructor only stores the world, and initSensor builds
 * the body and fixture. Both the body and the fixture carry this object as user data, so a contact
 * can read objectType from either one.
 */
package com.game.basketballshoot.scene.game;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.game.basketballshoot.pub.CCConstant;
import com.game.basketballshoot.pub.CCPub;
import com.rabbit.gbd.math.Vector2;

public class CCNetsSensor extends CCPhysicsObject {

    public Body sensor;
    public final World cWorld;

    public CCNetsSensor(World world){
        cWorld = world;
    }

    /**
     * Call once per world; each call creates another body.
     */
    public void initSensor(){
        BodyDef sensorDef = new BodyDef();
        sensorDef.type = BodyDef.BodyType.StaticBody;
        sensor = cWorld.createBody(sensorDef);
        objectType = CCConstant.NetsSensorTag;
        sensor.setUserData(this);

        PolygonShape sensorBox = new PolygonShape();
        FixtureDef fixDef = new FixtureDef();
        fixDef.shape = sensorBox;
        // A sensor fixture reports contacts but produces no collision response, so balls pass
        // through it.
        fixDef.isSensor = true;
        fixDef.filter.groupIndex = CCConstant.k_staticGroup;
        fixDef.filter.categoryBits = CCConstant.k_senesorCategory;
        fixDef.filter.maskBits = CCConstant.k_netsSensorMask;

        float pay = CCPub.convertViewToWorld(172);
        float pax = CCPub.convertViewToWorld(106);
        // setAsBox takes half extents: the box is 62 by 4 view units, centred at (106, 172) in
        // view units, converted to world units.
        sensorBox.setAsBox(CCPub.convertViewToWorld(31), CCPub.convertViewToWorld(2),
                new Vector2(pax, pay), 0);

        Fixture fixture = sensor.createFixture(fixDef);
        fixture.setUserData(this);
        // Box2D copies the shape into the fixture, so the shape can be disposed right after
        // createFixture.
        sensorBox.dispose();
    }
}
