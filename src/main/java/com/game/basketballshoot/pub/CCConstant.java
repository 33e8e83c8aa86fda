/*
 * Compile-time constants shared across the game. They cover an 800x480 logical screen, a physics
 * scale factor, fixture tags, restitution values, hoop and backboard geometry, touch and
 * ball-spawn rectangles, collision bits, message ids and draw depths. Most geometry is in screen
 * pixels, and several values are derived from others, so changing a base value such as BasketBallR
 * or BasketryOriginY moves the values built on it.
 */
package com.game.basketballshoot.pub;

import com.rabbit.gbd.math.Vector2;

public class CCConstant {
	
	public static final int	ScreenWidth				= 800;	
	public static final int	ScreenHeight				= 480;	

	public static final boolean  Box2DDebugDraw  = false;  
	public static final float	Box2DRatio				= 80.0f;
	/**
	 * Holds the reciprocal of 80, which is 0.0125, so a division by Box2DRatio can be written as a
	 * multiplication by this value.
	 */
	public static final float	_Box2DRatio				= 1.0f / Box2DRatio;

	/**
	 * The seven tags take the values 0 through 6, each one distinct, so a tag names exactly one
	 * kind of object. BasketballTag is 0.
	 */
	public static final int	CourtTag					= 0x0001;
	public static final int	BasketballTag				= 0x0000;	
	public static final int	BackboardTag				= 0x0002;
	public static final int	BasketryTag					= 0x0005;
	public static final int	BasketryBackTag				= 0x0003;
	public static final int BasketryFrontTag			= 0x0004;
	public static final int	NetsSensorTag				= 0x0006;

	public static final float	CourtBottomRestitution 		= 0.55f;
	public static final float	CourtRestitution 			= 0.45f;
	public static final float	BackboardRestitution 		= 0.75f;
	public static final float	BasketballRestitution		= 0.5f;
	public static final float	BasketryRestitution 		= 0.51f;
	public static final float	BasketryFrontTopRestitution = 0.7f;
	
	public static final int	BasketBallR				= 24; 
	/**
	 * Derived from the ball radius: 24 + 8 = 32.
	 */
	public static final int	BasketryR				= BasketBallR + 8;
	
	public static final float	ShotPowerMin			= 400f;
	public static final float	PowerMin				= 1500f;

	public static final int	LocusPointMin 				= 12;
	public static final int	LocusPointMax 				= 24;
	public static final float	LocusPointDelta 			= 1.5f;
	public static final float	LocusAlphaCleanSpeed		= 2.0f;
	public static final int	LocusTimePointNum			= 16;
	
	public static final int	BasketBallDepth				= 2;
	public static final int	BasketryBackDepth			= 1;
	public static final int	BasketryFrontDepth			= 5;
	public static final int	MovementLocusDepth			= 4;
	public static final int	BasketryOriginX				= 55;
	public static final int	BasketryOriginY				= 155;
	public static final int	PowerRadiusMin				= 420;
	public static final int	BasketryWidth1				= 20;
	public static final int	BasketryHeight1				= 5;
	/**
	 * Integer division: 24 / 6 = 4. A radius of 25 would still give 4.
	 */
	public static final int	BasketryWidth2				= BasketBallR / 6;
	public static final int	BasketryHeight2				= 5;
	/**
	 * BasketryLeft1 matches BasketryOriginX (55), and both rim tops sit at 158, three below
	 * BasketryOriginY (155).
	 */
	public static final int	BasketryTop1				= 158;
	public static final int	BasketryLeft1				= 55;
	public static final int	BasketryTop2				= 158;
	public static final int	BasketryLeft2				= 134;
	public static final int	CourtBottom					= 410;
	
	public static final int	NetsHeight1					= 28;
	public static final int	NetsHeight2					= 28;
	/**
	 * Works out to 155 + 15 = 170.
	 */
	public static final int	NetsSensorTop				= BasketryOriginY + 15;
	/**
	 * The sensor spans x 75 to 138 (75 + 63), inside the two rim pieces that start at x 55 and x
	 * 134.
	 */
	public static final int	NetsSensorLeft				= 75;
	public static final int	NetsSensorHeight			= 4;
	public static final int	NetsSensorWidth				= 63;
	public static final int	CourtLeft					= -20;
	/**
	 * CourtRight equals ScreenWidth (800), while CourtLeft reaches 20 pixels past the left edge.
	 */
	public static final int	CourtRight					= 800;
	/**
	 * Works out to -480 * 2 = -960, two screen heights above y = 0.
	 */
	public static final int	CourtTop					= -ScreenHeight * 2;
	
	/**
	 * The touch rectangle is inset 30 pixels from each edge of the 800x480 screen: 800 - 30 = 770
	 * and 480 - 30 = 450.
	 */
	public static final int	TouchAreaLeft				= 30;		
	public static final int	TouchAreaRight				= 770;		
	public static final int	TouchAreaTop				= 30;			
	public static final int	TouchAreaBottom				= 450;
	public static final int	TouchRange					= 14;
	public static final int	GameZoomBottom				= 420;
	/**
	 * The spawn band 200..600 is centered on the screen's horizontal middle at 400.
	 */
	public static final int	CreateBallAreaLeft			= 200;
	public static final int	CreateBallAreaRight			= 600;
	public static final int	CreateBallAreaTop		 	= 192;
	public static final int	CreateBallAreaBottom		= 320;

	/**
	 * Backboard corners are offsets from BasketryOriginX = 55. For example, LeftTop1 has x = 55 -
	 * 18 = 37 and RightTop1 has x = 55 + 3 = 58.
	 */
	public static final Vector2	BackboardLeftTop1			= new Vector2(BasketryOriginX - 18f, 79f);
	public static final Vector2	BackboardLeftBottom1		= new Vector2(BasketryOriginX - 18f, 179f);
	public static final Vector2	BackboardRightTop1			= new Vector2(BasketryOriginX + 3f, 59f);
	public static final Vector2	BackboardRightBottom1		= new Vector2(BasketryOriginX + 3f, 159f);
	public static final Vector2	BackboardLeftTop2			= new Vector2(BasketryOriginX - 10f, 82f);
	public static final Vector2	BackboardLeftBottom2		= new Vector2(BasketryOriginX - 10f, 179f);
	public static final Vector2	BackboardRightTop2			= new Vector2(BasketryOriginX + 10f, 60f);
	public static final Vector2	BackboardRightBottom2		= new Vector2(BasketryOriginX + 10f, 160f);

	public static final int	ShotTargetNumber			= 10;
	public static final boolean	DoSleep					    = true;

	/**
	 * Each category is a single bit (1, 2, 4), so categories can be combined with OR in the masks
	 * below.
	 */
	public static final short	k_defaultCategory			= 0x0001;
	public static final short	k_senesorCategory			= 0x0002;
	public static final short k_basketballCategory		= 0x0004;

	/**
	 * 0x0003 is the default bit (1) plus the sensor bit (2). 0x0001 keeps only the default bit,
	 * and the 0x0004 masks select only the basketball category bit.
	 */
	public static final short	k_intoNetsBasketballMask	= 0x0001;
	public static final short	k_basketballNormalMask		= 0x0003;
	public static final short	k_courtMask					= 0x0004;
	public static final short	k_backboardMask				= 0x0004;
	public static final short	k_basketryMask				= 0x0004;
	public static final short	k_netsSensorMask			= 0x0004;
	
	public static final short	k_staticGroup				= 1;
	public static final short	k_dynamicGroup				= 2;
	public static final Vector2	G							= new Vector2(0, 16f);
	
	/**
	 * Message ids run without gaps from 0x0000 to 0x001E, 31 values in all, each distinct. A new
	 * message should take 0x001F so it stays distinct.
	 */
	public static final int	Msg_CreateBall				= 0x0000;
	public static final int	Msg_StartTip				= 0x0001;
	public static final int	Msg_GameStart				= 0x0002;
	public static final int	Msg_GamePass				= 0x0003;
	public static final int	Msg_GameFail				= 0x0004;
	public static final int	Msg_BallLanding				= 0x0005;
	public static final int	Msg_Shoted					= 0x0006;
	public static final int Msg_BonusPlus1				= 0x0007;
	public static final int Msg_BonusPlus2				= 0x0008;
	public static final int	Msg_BtnPlay					= 0x0009;
	public static final int	Msg_BtnMoreGames			= 0x000A;
	public static final int	Msg_BtnMenu					= 0x000B;
	public static final int	Msg_BtnNext					= 0x000C;
	public static final int	Msg_BtnRetry				= 0x000D;
	public static final int	Msg_BtnResume				= 0x000E;	
	public static final int	Msg_BtnRestart				= 0x000F;	
	public static final int	Msg_BtnMusicEnable			= 0x0010;
	public static final int	Msg_BtnSoundEnable			= 0x0011;
	public static final int	Msg_BtnMusicDisable			= 0x0012;
	public static final int	Msg_BtnSoundDisable			= 0x0013;	
	public static final int	Msg_BtnPause				= 0x0014;	
	public static final int	Msg_BtnScore				= 0x0015;	
	public static final int	Msg_BtnBack					= 0x0016;
	public static final int	Msg_BtnRate					= 0x0017;	
	public static final int	Msg_BtnLater				= 0x0018;	
	public static final int	Msg_BtnDontShow				= 0x0019;
	public static final int	Msg_BtnSkip					= 0x001A;
	public static final int	Msg_BtnSelballs				= 0x001B;
	public static final int	Msg_BtnSelballsBack			= 0x001C;
	public static final int	Msg_OutOfTouchArea			= 0x001D;
	public static final int	Msg_BtnRateDontShow			= 0x001E;
	
	/**
	 * Several overlays share depth 6, while GamePauseDepth takes 7, one above them.
	 */
	public static final int	RoundDepth							= 6;
	public static final int	GameInfoBarDepth					= 5;
	public static final int	EffectComboDepth					= 1;
	public static final int	EffectCleanDepth					= 3;
	public static final int EffectBonusDepth					= 3;
	public static final int EffectLuckyDepth					= 3;
	
	
	
	public static final float	Sound_CollideBasketry			= 4f; 
	public static final float	Sound_CollideBackboard			= 4f; 
	public static final float	Sound_CollideCourt				= 12f;

	/**
	 * CCGlobal.gGameMode starts at ClassicMode (0). TimeMode is the other value, 1.
	 */
	public static final int		TimeMode						= 1;
	
	public static final int		ClassicMode						= 0;
	/**
	 * Sizes both CCGlobal.gMission and CCGlobal.gProps at 30 entries.
	 */
	public static final int		MissionTotal					= 30;
	
	public static final float	ExitGameDelayTime				= 1.5f;
	public static final float	FadeActionTime					= 0.5f;
	public static final int		LifeMax							= 10;
	
	public static final int DragHereTipY						= 260;
	
	
	public static final int		MissionNotificationDepth		= 6;
	public static final int		GameFailDepth					= 6;
	
	public static final int		GamePassDepth					= 6;
	public static final int		GamePauseDepth					= 7;
	public static final int		GameRateDepth					= 6;
	public static final int		GameTutorialDepth				= 6;
	
	public static final int		FingerTipsDepth					= 5;	
}
