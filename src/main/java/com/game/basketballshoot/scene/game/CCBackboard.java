/*
 * Builds the backboard as one static Box2D body made of edge fixtures: two four-corner outlines
 * taken from CCConstant and converted from view to world units, plus four edges joining matching
 * corners. The body's user data is this object tagged BackboardTag, and every fixture shares one
 * restitution and one collision filter. initBackboard must run before enableEmuPhysics, since
 * backboard is null until then.
 */
package com.game.basketballshoot.scene.game;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.game.basketballshoot.pub.CCConstant;
import com.game.basketballshoot.pub.CCPub;

public class CCBackboard extends CCPhysicsObject{
	//Physical Object
	public final World 	cWorld;
	public Body			backboard;
	
	public CCBackboard(World iWorld){
		cWorld				= iWorld;
	}
	
	/**
	 * Toggles whether the body takes part in the simulation; initBackboard ends by switching it
	 * on.
	 */
	public void enableEmuPhysics(boolean b){
		backboard.setActive(b);
	}
	
	public void initBackboard(){
		BodyDef bd = new BodyDef();
		bd.type = BodyDef.BodyType.StaticBody;
		backboard = cWorld.createBody(bd);
		objectType			= CCConstant.BackboardTag;
		backboard.setUserData(this);
		
		EdgeShape edge = new EdgeShape();
		FixtureDef fd = new FixtureDef();
        // One FixtureDef and one EdgeShape serve every fixture: each edge.set is followed by
        // createFixture, which copies the shape, so the shape can be reset for the next edge and
        // disposed once at the end.
        fd.shape = edge;
        fd.density = 0;
        fd.restitution = CCConstant.BackboardRestitution;
        fd.filter.groupIndex = CCConstant.k_staticGroup;
        fd.filter.categoryBits = CCConstant.k_defaultCategory;
        fd.filter.maskBits = CCConstant.k_backboardMask;
		
        float fLeftTop1x = 	CCPub.convertViewToWorld(CCConstant.BackboardLeftTop1.x);
		float fLeftTop1y = 	CCPub.convertViewToWorld(CCConstant.BackboardLeftTop1.y);
		
		float fLeftBottom1x = CCPub.convertViewToWorld(CCConstant.BackboardLeftBottom1.x);
		float fLeftBottom1y = CCPub.convertViewToWorld(CCConstant.BackboardLeftBottom1.y);
		
		float fRightTop1x = CCPub.convertViewToWorld(CCConstant.BackboardRightTop1.x);
		float fRightTop1y = CCPub.convertViewToWorld(CCConstant.BackboardRightTop1.y);
		
		float fRightBottom1x = CCPub.convertViewToWorld(CCConstant.BackboardRightBottom1.x);
		float fRightBottom1y = CCPub.convertViewToWorld(CCConstant.BackboardRightBottom1.y);
		
		//=========================
		float fLeftTop2x = 	CCPub.convertViewToWorld(CCConstant.BackboardLeftTop2.x);
		float fLeftTop2y = 	CCPub.convertViewToWorld(CCConstant.BackboardLeftTop2.y);
		
		float fLeftBottom2x = CCPub.convertViewToWorld(CCConstant.BackboardLeftBottom2.x);
		float fLeftBottom2y = CCPub.convertViewToWorld(CCConstant.BackboardLeftBottom2.y);
		
		float fRightTop2x = CCPub.convertViewToWorld(CCConstant.BackboardRightTop2.x);
		float fRightTop2y = CCPub.convertViewToWorld(CCConstant.BackboardRightTop2.y);
		
		float fRightBottom2x = CCPub.convertViewToWorld(CCConstant.BackboardRightBottom2.x);
		float fRightBottom2y = CCPub.convertViewToWorld(CCConstant.BackboardRightBottom2.y);
		
		// Outline 1 in the order left side, right side, bottom, top.
		edge.set(fLeftTop1x, fLeftTop1y, fLeftBottom1x, fLeftBottom1y);
		backboard.createFixture(fd);
		
		edge.set(fRightTop1x, fRightTop1y, fRightBottom1x, fRightBottom1y);
		backboard.createFixture(fd);
		
		edge.set(fLeftBottom1x, fLeftBottom1y, fRightBottom1x, fRightBottom1y);
		backboard.createFixture(fd);
		
		edge.set(fLeftTop1x, fLeftTop1y, fRightTop1x, fRightTop1y);
		backboard.createFixture(fd);
		
		// Outline 2 in the same order.
		edge.set(fLeftTop2x, fLeftTop2y, fLeftBottom2x, fLeftBottom2y);
		backboard.createFixture(fd);
		
		edge.set(fRightTop2x, fRightTop2y, fRightBottom2x, fRightBottom2y);
		backboard.createFixture(fd);
		
		edge.set(fLeftBottom2x, fLeftBottom2y, fRightBottom2x, fRightBottom2y);
		backboard.createFixture(fd);
		
		edge.set(fLeftTop2x, fLeftTop2y, fRightTop2x, fRightTop2y);
		backboard.createFixture(fd);
		
		// These four edges join each corner of outline 2 to the matching corner of outline 1,
		// closing the frame between the two outlines.
		edge.set(fLeftTop2x, fLeftTop2y, fLeftTop1x, fLeftTop1y);
		backboard.createFixture(fd);
		
		edge.set(fLeftBottom2x, fLeftBottom2y, fLeftBottom1x, fLeftBottom1y);
		backboard.createFixture(fd);
		
		edge.set(fRightTop2x, fRightTop2y, fRightTop1x, fRightTop1y);
		backboard.createFixture(fd);
		
		edge.set(fRightBottom2x, fRightBottom2y, fRightBottom1x, fRightBottom1y);
		// Only this last fixture carries this object as user data; the other eleven have none set
		// here.
		backboard.createFixture(fd).setUserData(this);
		
        edge.dispose();
        
        enableEmuPhysics(true);
        
	}
}
