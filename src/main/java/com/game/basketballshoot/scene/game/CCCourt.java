/*
 * Builds the court boundary as one static Box2D body tagged CourtTag, converting CCConstant view
 * coordinates to world units. initCourt must be called after construction, since court stays null
 * until it runs.
 */
package com.game.basketballshoot.scene.game;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.game.basketballshoot.pub.CCConstant;
import com.game.basketballshoot.pub.CCPub;

/**
 * Static body forming an open frame: two parallel edges from topY to bottomY, joined by edges along
 * topY and along bottomY.
 */
public class CCCourt extends CCPhysicsObject{
	//Physical Object
	public final World 	cWorld;
	public Body			court;
	
	public CCCourt(World iWorld){
		cWorld				= iWorld;
	}
	
	/**
	 * The body and every fixture carry this object as user data, and all four edges share the
	 * static group, the default category and the k_courtMask filter.
	 */
	public void initCourt(){
		BodyDef bd = new BodyDef();
		bd.type = BodyDef.BodyType.StaticBody;
		court = cWorld.createBody(bd);
		objectType			= CCConstant.CourtTag;
		court.setUserData(this);
		
		EdgeShape edge = new EdgeShape();
		FixtureDef fd = new FixtureDef();
        fd.shape = edge;
        fd.density = 0;
        fd.restitution = CCConstant.CourtRestitution;
        fd.filter.groupIndex = CCConstant.k_staticGroup;
        fd.filter.categoryBits = CCConstant.k_defaultCategory;
        fd.filter.maskBits = CCConstant.k_courtMask;
		
        float topY = CCPub.convertViewToWorld(CCConstant.CourtTop);
		float leftX = CCPub.convertViewToWorld(CCConstant.CourtLeft);
		float rightX = CCPub.convertViewToWorld(CCConstant.CourtRight);
		float bottomY = CCPub.convertViewToWorld(CCConstant.CourtBottom);
		
        edge.set(leftX, topY, leftX, bottomY);
        court.createFixture(fd).setUserData(this);
        
        edge.set(rightX, topY, rightX, bottomY);
        court.createFixture(fd).setUserData(this);
        
        edge.set(leftX, topY, rightX, topY);
        court.createFixture(fd).setUserData(this);
        
        // fd is mutated here, so only the bottomY edge gets 0.55; the three edges above keep 0.45.
        fd.restitution = CCConstant.CourtBottomRestitution;
        edge.set(leftX, bottomY, rightX, bottomY);
        court.createFixture(fd).setUserData(this);
        
        // createFixture copies the shape, so the one EdgeShape reused for all four edges can be
        // freed here.
        edge.dispose();
	}
}
