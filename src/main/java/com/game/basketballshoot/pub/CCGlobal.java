/*
 * Static, process-wide game state: the mode, the current level, and score, shot, combo, hit and
 * bonus counters kept per level and per run, plus mission, prop and rating data. Because the
 * fields are static, every screen reads and writes the same values. init() restores the level and
 * run counters to their start values. Other fields, such as gHighScore, gGameMode,
 * gCleanBallCount, gLuckBallCount and the mission arrays, keep what they held.
 */
package com.game.basketballshoot.pub;

public class CCGlobal {
	
	public static int			gLocalScore[]					= new int[10];
	public static int			gHighScore						= 0;
	public static int			gGameMode						= CCConstant.ClassicMode;
	public static int			gLevel							= 0;
	public static int			gTotalScore						= 0;
	public static int			gTotalComboCount				= 0;
	/**
	 * Starts at 10 rather than 0, and init() restores it to 10.
	 */
	public static int			gTotalBonus 					= 10;
	public static int			gTotalHitCount					= 0;
	public static int			gTotalShot						= 0;
	public static int			gLevelShot						= 0;
	public static int			gLocusPointCount				= 0;
	public static int			gLevelScore						= 0;
	public static int			gLevelBonus 					= 0;
	public static int			gLevelComboCount				= 0;
	public static int			gLevelHitCount					= 0;
	public static int			gLuckBallCount					= 0;
	public static int			gStartTime						= 0;
	public static int			gDragHereTipCount				= 0;
	public static int 			gTutorialCount					= 0;
	
	public static int [] gMission								= new int[CCConstant.MissionTotal];
	
	public static int [] gProps									= new int[CCConstant.MissionTotal];
	
	public static int			gCleanBallCount					= 0;
	public static int			gTotalCleanCount				= 0;
	
	public static int[]			gCurMissionList					= new int[3];
	/**
	 * A value of -1 is the starting value, before any rank is stored.
	 */
	public static int			gScoreRankId					= -1;
	
	public static int 			gCurPropsId						= 0;
	public static boolean 		gCustomStatistics1 				= false;
	public static boolean 		gCustomStatistics2 				= false;
	
	public static boolean 		gIsRated 						= false;
	
	public static void init() {
		gLevel = 0;
		gTotalScore = 0;
		gTotalComboCount = 0;
		gTotalBonus = 10;
		gTotalHitCount = 0;
		gTotalShot = 0;
		gLevelShot = 0;
		gLocusPointCount = 0;
		gLevelScore = 0;
		gLevelBonus = 0;
		gLevelComboCount = 0;
		gLevelHitCount = 0;
		gTotalCleanCount = 0;
	}
}
