/*
 * Runs a separate Box2D world holding one static floor edge and one logic ball, so a shot can be
 * replayed from a start point, power and angle. The constructor creates the world before the court
 * and the ball, because both are built inside it. After startSimulation places and launches the
 * ball, the caller must keep calling simulation to move it forward.
 */
package com.game.basketballshoot.scene.game;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.game.basketballshoot.pub.CCConstant;
import com.game.basketballshoot.pub.CCPub;
import com.rabbit.gbd.math.Vector2;

public class CCSimulation {
	/**
	 * 物理世界
	 */
	public World cWorld;
	/**
	 * 球场Body
	 */
	public Body courtBody;
	
	/**
	 * 逻辑模拟小球
	 */
	public CCLogicBall ball;
	
	/**
	 * 构造函数
	 */
	public CCSimulation(){
		// The second argument lets bodies that come to rest go to sleep.
		cWorld = new World(CCConstant.G, true);
		initCourt();
		ball = new CCLogicBall(null, cWorld, true);
	}
	
	/**
	 * 创建场地刚体
	 */
	private void initCourt(){	
		// 1. 创建一个刚体定义，确定刚体的类型。其中有刚体的位置、角度、速度等信息
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.StaticBody;
		// 2. 通过刚体定义在world中添加body，并取得body的引用
		courtBody = cWorld.createBody(bodyDef);
		// 3. 创建一个形状
		EdgeShape shape = new EdgeShape();
		// 4. 创建一个fixture定义，（多个fixture就对由一个body）
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;	// 设置shape
		fixtureDef.density = 0.0f;	// 设置密度
		// The floor is the only edge in this world, so this restitution alone decides how the ball
		// bounces off it.
		fixtureDef.restitution = CCConstant.CourtBottomRestitution;
		
		float startX = CCPub.convertViewToWorld(CCConstant.CourtLeft);
		float endX = CCPub.convertViewToWorld(CCConstant.CourtRight);
		float bottomY = CCPub.convertViewToWorld(CCConstant.CourtBottom);
		shape.set(startX, bottomY, endX, bottomY);			// 设置物体的形状
		courtBody.createFixture(fixtureDef);	// 创建Fixture
		// 5. 清空shape
		shape.dispose();
	}
	
	/**
	 * 模拟物理世界
	 * @param dt
	 */
	public void simulation(float dt){
		// Takes four velocity iterations and three position iterations per step.
		cWorld.step(dt, 4, 3);
	}
	
	/**
	 * 播放投篮动画模拟
	 * @param startPos		开始投篮的坐标
	 * @param shotPower		投篮力度
	 * @param shotAngle		投篮角度
	 */
	public void startSimulation(Vector2 startPos, float shotPower, float shotAngle){
		// Moves the body straight to the start point with angle zero. Angle and power are set
		// before shoting so that it reads the new values.
		ball.getBody().setTransform(startPos, 0.0F);
		ball.shotAngle = shotAngle;
		ball.shotPower = shotPower;
		ball.shoting();
	}
}
