package com.game.basketballshoot.scene.game;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.game.basketballshoot.pub.CCPub;
import com.rabbit.gbd.Gbd;

public class CCBasketry extends CCPhysicsObject{
	//Physical Object
	public final World 	cWorld;
	public Body			basketry;
	
	/**
	 * Net sprite frames, played once per startAnimation and then reset to the first frame.
	 */
	public static final int[] NetsFrameList = {
		86,
		87,
		88,
		89,
		90
	};
	
	/**
	 * Fixed point where 0x10000 is one second, giving about 15 net frames per second (4369 units
	 * each).
	 */
	public static final int NetsAnimationFrameRate	= 0xffff / 15;
	public int 	netsFrame;
	public int		netsFrameRate;
	public boolean	animation;
	
	public CCPhysicsObject cBack;
	public CCPhysicsObject cFront;
	
	public CCBasketry(World iWorld){
		cWorld				= iWorld;
		//========================
		cBack = new CCPhysicsObject();
		// Fixtures are tagged cBack (type 3) or cFront (type 4) so contact handling can tell the
		// two sides of the basket apart from the body itself (type 5).
		cBack.objectType	= 3;
		//========================
		cFront = new CCPhysicsObject();
		cFront.objectType	= 4;
		
		netsFrame = 0;
	}
	
	public void initBasketry(){
		BodyDef bd = new BodyDef();
		bd.type = BodyDef.BodyType.StaticBody;
		basketry = cWorld.createBody(bd);
		objectType			= 5;
		basketry.setUserData(this);
		
		EdgeShape edge = new EdgeShape();
		FixtureDef fd = new FixtureDef();
        fd.shape = edge;
        fd.density = 0;
        fd.restitution = 0.51f;
        fd.filter.groupIndex = 1;
        fd.filter.categoryBits = 1;
        fd.filter.maskBits = 4;
		
		float fRightTopx = CCPub.convertViewToWorld(158);
		float fRightTopy = CCPub.convertViewToWorld(55);
		
		float fRightBottomx = CCPub.convertViewToWorld(75);
		float fRightBottomy = CCPub.convertViewToWorld(163);
		
		float fLeftBottomx = CCPub.convertViewToWorld(186);
		float fLeftBottomy = CCPub.convertViewToWorld(158);
		
		float fLeftTopx = CCPub.convertViewToWorld(134);
		float fLeftTopy = CCPub.convertViewToWorld(138);
		
		float fLeftTop2x = CCPub.convertViewToWorld(163);
		float fLeftTop2y = CCPub.convertViewToWorld(186);
		
        edge.set(fRightTopy, fRightTopx, fRightTopy, fRightBottomy);
        basketry.createFixture(fd).setUserData(cBack);
        
        edge.set(fRightTopy, fRightBottomy, fRightBottomx, fRightBottomy);
        basketry.createFixture(fd).setUserData(cBack);
        
        edge.set(fRightTopy, fRightTopx, fRightBottomx, fRightTopx);
        basketry.createFixture(fd).setUserData(cBack);
        //-----------------------------------------------------------------------------
        edge.set(fLeftTopx, fLeftBottomy, fLeftTopx, fLeftTop2x);
        basketry.createFixture(fd).setUserData(cFront);
        
        edge.set(fLeftTopx, fLeftTop2x, fLeftTopy, fLeftTop2x);
        basketry.createFixture(fd).setUserData(cFront);
        
        edge.set(fLeftTopx, fLeftBottomy, fLeftTopy, fLeftBottomy);
        Fixture fixture = basketry.createFixture(fd);
        // Fixture-level restitution overrides the 0.51 from fd for this edge only.
        fixture.setRestitution(0.7f);
        fixture.setUserData(cFront);
        //-------------------------------------------------------------------------------
        edge.set(fRightBottomx, fRightTopx, fRightBottomx, fLeftBottomx);
        Fixture baskerInFrontOfRing = basketry.createFixture(fd);
        // Zero restitution means the ball does not bounce off this edge.
        baskerInFrontOfRing.setRestitution(0f);
        baskerInFrontOfRing.setUserData(cBack);
        
        edge.set(fLeftTopy, fLeftBottomy, fLeftTopy, fLeftTop2y);
        Fixture baskerInside = basketry.createFixture(fd);
        baskerInside.setRestitution(0f);
        baskerInside.setUserData(cFront);
        //==============================================
        
        edge.dispose();
        
        animation = false;
        
        netsFrame = 0;
        netsFrameRate = 0;
	}
	public void onUpdate(float time){
		if(animation){
			// The compound assignment truncates to int. At 60 updates per second about 1092 units
			// are added, so each net frame lasts about 4 updates.
			netsFrameRate += time * 0x10000;
			// At most one frame advances per update, and the excess carries over.
			if(netsFrameRate >= NetsAnimationFrameRate){
				netsFrameRate -= NetsAnimationFrameRate;
				netsFrame += 1;
				if(netsFrame >= NetsFrameList.length){
					netsFrame = 0;
					animation = false;
				}
			}
		}
		// The net is drawn every update even when idle, showing frame 0.
		Gbd.canvas.writeSprite(84,
				55, 155, 1);
		Gbd.canvas.writeSprite(85,
				55, 155, 5);
		
		Gbd.canvas.writeSprite(
				NetsFrameList[netsFrame],
				55, 155,
				5);
	}
	public void startAnimation(){
		animation = true;
		
		netsFrame = 0;
        netsFrameRate = 0;
	}
}
