/*
 * Builds the hoop as one static Box2D body whose edge fixtures form a back group and a front
 * group, each fixture tagged with cBack or cFront so its user data tells the two apart. The same
 * object also draws the hoop and net on every onUpdate. startAnimation plays the five net frames
 * once at about 15 frames per second, after which frame 0 stays shown.
 */
package com.game.basketballshoot.scene.game;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.game.basketballshoot.pub.CCConstant;
import com.game.basketballshoot.pub.CCPub;
import com.rabbit.gbd.Gbd;

public class CCBasketry extends CCPhysicsObject{
	//Physical Object
	public final World 	cWorld;
	public Body			basketry;
	
	public static final int[] NetsFrameList = {
		86,
		87,
		88,
		89,
		90
	};
	
	/**
	 * Frame period in 16.16 fixed point: 0xffff / 15 = 4369, just under 1/15 s of an accumulator
	 * that gains 0x10000 per second.
	 */
	public static final int NetsAnimationFrameRate	= 0xffff / 15;
	public int 	netsFrame;
	public int		netsFrameRate;
	public boolean	animation;
	
	/**
	 * Tags for the back and front fixtures; the body itself carries this object with BasketryTag.
	 */
	public CCPhysicsObject cBack;
	public CCPhysicsObject cFront;
	
	public CCBasketry(World iWorld){
		cWorld				= iWorld;
		//========================
		cBack = new CCPhysicsObject();
		cBack.objectType	= CCConstant.BasketryBackTag;
		//========================
		cFront = new CCPhysicsObject();
		cFront.objectType	= CCConstant.BasketryFrontTag;
		
		netsFrame = 0;
	}
	
	public void initBasketry(){
		BodyDef bd = new BodyDef();
		bd.type = BodyDef.BodyType.StaticBody;
		basketry = cWorld.createBody(bd);
		objectType			= CCConstant.BasketryTag;
		basketry.setUserData(this);
		
		EdgeShape edge = new EdgeShape();
		FixtureDef fd = new FixtureDef();
        fd.shape = edge;
        fd.density = 0;
        fd.restitution = CCConstant.BasketryRestitution;
        fd.filter.groupIndex = CCConstant.k_staticGroup;
        fd.filter.categoryBits = CCConstant.k_defaultCategory;
        fd.filter.maskBits = CCConstant.k_basketryMask;
		
		float fBackTopY = CCPub.convertViewToWorld(CCConstant.BasketryTop1);
		float fBackLeftX = CCPub.convertViewToWorld(CCConstant.BasketryLeft1);
		
		float fBackRightX = CCPub.convertViewToWorld(75);
		float fBackBottomY = CCPub.convertViewToWorld(163);
		
		float fBackInsideBottomY = CCPub.convertViewToWorld(186);
		float fFrontTopY = CCPub.convertViewToWorld(CCConstant.BasketryTop2);
		
		float fFrontLeftX = CCPub.convertViewToWorld(CCConstant.BasketryLeft2);
		float fFrontRightX = CCPub.convertViewToWorld(138);
		
		float fFrontBottomY = CCPub.convertViewToWorld(163);
		float fFrontInsideBottomY = CCPub.convertViewToWorld(186);
		
        // Back group: a left vertical from the top line down to the bottom line, the bottom line,
        // and the top line, both running across to fBackRightX.
        edge.set(fBackLeftX, fBackTopY, fBackLeftX, fBackBottomY);
        basketry.createFixture(fd).setUserData(cBack);
        
        edge.set(fBackLeftX, fBackBottomY, fBackRightX, fBackBottomY);
        basketry.createFixture(fd).setUserData(cBack);
        
        edge.set(fBackLeftX, fBackTopY, fBackRightX, fBackTopY);
        basketry.createFixture(fd).setUserData(cBack);
        //-----------------------------------------------------------------------------
        edge.set(fFrontLeftX, fFrontTopY, fFrontLeftX, fFrontBottomY);
        basketry.createFixture(fd).setUserData(cFront);
        
        edge.set(fFrontLeftX, fFrontBottomY, fFrontRightX, fFrontBottomY);
        basketry.createFixture(fd).setUserData(cFront);
        
        edge.set(fFrontLeftX, fFrontTopY, fFrontRightX, fFrontTopY);
        Fixture fixture = basketry.createFixture(fd);
        // Only the front top edge overrides the shared restitution.
        fixture.setRestitution(CCConstant.BasketryFrontTopRestitution);
        fixture.setUserData(cFront);
        //-------------------------------------------------------------------------------
        edge.set(fBackRightX, fBackTopY, fBackRightX, fBackInsideBottomY);
        Fixture baskerInFrontOfRing = basketry.createFixture(fd);
        baskerInFrontOfRing.setRestitution(0f);
        baskerInFrontOfRing.setUserData(cBack);
        
        edge.set(fFrontRightX, fFrontTopY, fFrontRightX, fFrontInsideBottomY);
        Fixture baskerInside = basketry.createFixture(fd);
        baskerInside.setRestitution(0f);
        baskerInside.setUserData(cFront);
        //==============================================
        
        edge.dispose();
        
        animation = false;
        
        netsFrame = 0;
        netsFrameRate = 0;
	}
	/**
	 * netsFrameRate is an int, so the compound += truncates: at 0.02 s per call it goes 1310,
	 * 2620, 3930, 5240, passes 4369 and keeps 871. At most one frame advances per call, and after
	 * frame 4 it wraps to 0 and stops.
	 */
	public void onUpdate(float time){
		if(animation){
			netsFrameRate += time * 0x10000;
			if(netsFrameRate >= NetsAnimationFrameRate){
				netsFrameRate -= NetsAnimationFrameRate;
				netsFrame += 1;
				if(netsFrame >= NetsFrameList.length){
					netsFrame = 0;
					animation = false;
				}
			}
		}
		// The hoop sprites are drawn on every call, whether or not the net is animating.
		Gbd.canvas.writeSprite(84,
				CCConstant.BasketryOriginX, CCConstant.BasketryOriginY, CCConstant.BasketryBackDepth);
		Gbd.canvas.writeSprite(85,
				CCConstant.BasketryOriginX, CCConstant.BasketryOriginY, CCConstant.BasketryFrontDepth);
		
		Gbd.canvas.writeSprite(
				NetsFrameList[netsFrame],
				CCConstant.BasketryOriginX, CCConstant.BasketryOriginY,
				CCConstant.BasketryFrontDepth);
	}
	/**
	 * Restarts from frame 0 even in the middle of a play.
	 */
	public void startAnimation(){
		animation = true;
		
		netsFrame = 0;
        netsFrameRate = 0;
	}
}
