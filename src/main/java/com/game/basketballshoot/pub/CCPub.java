/*
 * Keeps the game's progress state in CCGlobal in step with stored preferences, and adds small
 * helpers for unit conversion and scoring. loadConfig runs at startup: it reads settings, scores,
 * missions and props through CCSave and writes several of them straight back. Mission and prop
 * slots hold states 0, 1 or 2. The unlock methods write 1, the complete and used methods write 2,
 * and every such setter saves its slot at once. Both Vector2 conversions share the static tmp
 * vector.
 */
package com.game.basketballshoot.pub;

import android.app.Activity;

import com.adControler.CCUtils;
import com.game.basketballshoot.scene.game.CCMissionListener;
import com.game.basketballshoot.scene.game.CCSimulation;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.math.MathUtils;
import com.rabbit.gbd.math.Vector2;

import java.util.Calendar;

public class CCPub {
	public static CCSimulation cSimulation = new CCSimulation();
	public static CCMessageManager cMessageMgr = new CCMessageManager();
	public static final int[] FontDigitalList0 = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };
	public static final int[] FontDigitalList1 = { 10, 11, 12, 13, 14, 15, 16, 17, 18, 19 };
	public static final int[] PropFrameList = { 196, 197, 198, 199, 200, 201, 202, 203, 204, 205, 206, 207, 208, 209, 210, 211, 212, 213, 214, 215, 216, 217, 218, 219, 220, 221, 222, 223, 224,
			225, 196 };
	public static final int[] PropCoverList = { 194, 195, 195, 195, 195, 195, 195, 195, 195, 195, 195, 195, 195, 195, 195, 195, 195, 195, 195, 195, 195, 195, 195, 195, 195, 195, 195, 195, 195,
			195, 195 };
	/**
	 * Scratch vector that both Vector2 conversion methods copy their argument into before scaling,
	 * so the caller's vector is not scaled itself.
	 */
	public static Vector2 tmp = new Vector2();

	public static void completeMission(int id) {
		CCGlobal.gMission[id] = 2;
		saveMission(id);
	}

	public static Vector2 convertViewToWorld(Vector2 vec) {
		tmp = tmp.set(vec);
		return tmp.mul(CCConstant._Box2DRatio);
	}

	public static float convertViewToWorld(float f) {
		return f * CCConstant._Box2DRatio;
	}

	public static Vector2 convertWorldToView(Vector2 vec) {
		tmp = tmp.set(vec);
		return tmp.mul(CCConstant.Box2DRatio);
	}

	public static float convertWorldToView(float f) {
		return f * CCConstant.Box2DRatio;
	}

	public static void customStatistics1() {
		// Fires once: the flag is saved before sending, so reaching level 7 again, even after a
		// relaunch, does not resend.
		if (!CCGlobal.gCustomStatistics1 && CCGlobal.gLevel >= 7) {
			CCGlobal.gCustomStatistics1 = true;
			CCSave.saveBooleanData(CCSave.CustomStatistics1, CCGlobal.gCustomStatistics1);
			sendStatistics(1);
		}
	}

	public static void customStatistics2() {
		if (!CCGlobal.gCustomStatistics2) {
			int count = 0;
			for (int i = 0; i < CCConstant.MissionTotal; i++) {
				if (CCGlobal.gMission[i] == 2)
					count += 1;
			}
			// Counts only missions in state 2; the statistic goes out the first time 20 or more
			// reach it, and the saved flag blocks repeats.
			if (count >= 20) {
				CCGlobal.gCustomStatistics2 = true;
				CCSave.saveBooleanData(CCSave.CustomStatistics2, CCGlobal.gCustomStatistics2);
				sendStatistics(2);
			}
		}
	}

	public static float degreesToRadians(float degree) {
		return degree * 0.017453292f;
	}

	/**
	 * Returns a random step scaled to the score's digit count; for example 350 is below 1000, so
	 * the step comes from the 20 to 60 range, while any score below 10 steps by exactly 1.
	 */
	public static final int getCountDownNum(int score) {
		if (score < 10)
			return 1;
		else if (score < 100)
			return MathUtils.random(2, 6);
		else if (score < 1000)
			return MathUtils.random(20, 60);
		else if (score < 10000)
			return MathUtils.random(200, 600);
		else if (score < 100000)
			return MathUtils.random(2000, 6000);
		else if (score < 1000000)
			return MathUtils.random(20000, 60000);
		else if (score < 10000000)
			return MathUtils.random(200000, 600000);
		// Scores of ten million or more all share this largest range.
		return MathUtils.random(2000000, 6000000);
	}

	public static void initMission() {
		for (int i = 0; i < CCConstant.MissionTotal; i++) {
			// With no stored value, mission 0 is forced to state 2, missions 1 to 3 default to 1
			// and later ones to 0; each value is saved back so its key exists afterward.
			if (i > 3)
				CCGlobal.gMission[i] = CCSave.loadIntData(CCSave.Mission + i, 0);
			else if (i > 0)
				CCGlobal.gMission[i] = CCSave.loadIntData(CCSave.Mission + i, 1);
			else
				CCGlobal.gMission[i] = 2;
			saveMission(i);
		}
	}

	public static void initProps() {
		for (int i = 0; i < CCConstant.MissionTotal; i++) {
			// Prop 0 is always set to state 2 and the others default to 0; the loop uses
			// MissionTotal as its bound, so gProps needs at least that many slots.
			if (i > 0)
				CCGlobal.gProps[i] = CCSave.loadIntData(CCSave.Props + i, 0);
			else
				CCGlobal.gProps[i] = 2;
			saveProps(i);
		}
		CCGlobal.gCurPropsId = CCSave.loadIntData(CCSave.CurPropId, 0);
		updatePropsId(CCGlobal.gCurPropsId);
	}

	public static void initRate() {
		// Only the minute within the hour is kept, so isPopupRate measures elapsed time modulo one
		// hour.
		CCGlobal.gStartTime = Calendar.getInstance().get(Calendar.MINUTE);
	}

	public static boolean isPopupRate() {
		if (CCGlobal.gIsRated)
			return false;
		int time = Calendar.getInstance().get(Calendar.MINUTE) - CCGlobal.gStartTime;
		// Wraps across the hour: start minute 55 and current minute 3 give 3 - 55 + 60 = 8, which
		// meets the 8-minute test when the level is at least 5; a gap of over an hour wraps again
		// and can read as short.
		if (time < 0)
			time += 60;
		return time >= 8 && CCGlobal.gLevel >= 5;
	}

	public static void loadConfig() {
		// A missing Version reads as 1, so the else branch runs only when a stored value of 0 or
		// less is found; Version is then overwritten with 2.
		int version = CCSave.loadIntData(CCSave.Version, 1);
		Gbd.audio.setMusicEnable(CCSave.loadBooleanData(CCSave.MusicFlag, true));
		Gbd.audio.setSoundEnable(CCSave.loadBooleanData(CCSave.SoundFlag, true));
		CCGlobal.gIsRated = CCSave.loadBooleanData(CCSave.Rate, false);
		CCGlobal.gTutorialCount = CCSave.loadIntData(CCSave.Tutorial, 5);
		CCGlobal.gCustomStatistics1 = CCSave.loadBooleanData(CCSave.CustomStatistics1, false);
		if (version > 0) {
			CCGlobal.gDragHereTipCount = CCSave.loadIntData(CCSave.DragHearTip, 1);
		} else {
			CCGlobal.gDragHereTipCount = 0;
			CCSave.saveIntData(CCSave.DragHearTip, CCGlobal.gDragHereTipCount);
		}
		CCSave.saveIntData(CCSave.Version, 2);
		int[] scores = CCGlobal.gLocalScore;
		final int n = scores.length;
		for (int i = 0; i < n; i++) {
			scores[i] = CCSave.loadIntData(CCSave.LocalScore + i, 0);
		}
		// gHighScore is set from rank 0 only after CCGlobal.init() has run.
		CCGlobal.init();
		CCGlobal.gHighScore = scores[0];
		initMission();
		initProps();
		CCGlobal.gCustomStatistics2 = CCSave.loadBooleanData(CCSave.CustomStatistics2, false);
		CCGlobal.gCleanBallCount = CCSave.loadIntData(CCSave.CleanBallCount, 0);
		// Saving right after loading writes the default 0 back when the key was absent.
		saveCleanBallCount();
		CCGlobal.gLuckBallCount = CCSave.loadIntData(CCSave.LuckBallCount, 0);
		saveLuckBallCount();
	}

	public static void saveCleanBallCount() {
		CCSave.saveIntData(CCSave.CleanBallCount, CCGlobal.gCleanBallCount);
	}

	public static void saveDragHereTip() {
		// Counts down to 0 and stops; once it is 0 nothing is written.
		if (CCGlobal.gDragHereTipCount > 0) {
			CCGlobal.gDragHereTipCount -= 1;
			CCSave.saveIntData(CCSave.DragHearTip, CCGlobal.gDragHereTipCount);
		}
	}

	public static void saveLuckBallCount() {
		CCSave.saveIntData(CCSave.LuckBallCount, CCGlobal.gLuckBallCount);
	}

	public static void saveMission(int id) {
		CCSave.saveIntData(CCSave.Mission + id, CCGlobal.gMission[id]);
	}

	public static void saveProps(int id) {
		CCSave.saveIntData(CCSave.Props + id, CCGlobal.gProps[id]);
	}

	public static void sendStatistics(int id) {
		Activity act = (Activity) Gbd.app;
		if (act == null)
			return;
		CCUtils.sendStatistics(id);
	}

	public static float radiansToDegrees(float radians) {
		return radians * 57.29578f;
	}

	public static void unlockMission(int id) {
		CCGlobal.gMission[id] = 1;
		saveMission(id);
	}

	public static void unlockProps(int id) {
		CCGlobal.gProps[id] = 1;
		saveProps(id);
	}

	public static void updateMission() {
		// Fills three slots of gCurMissionList. It takes missions in state 1 first, then missions
		// in state 0, which it unlocks, then missions in state 2. All scans treat
		// MissionTips.length as the mission count.
		int index = 0;
		for (int i = 0; i < CCMissionListener.MissionTips.length; i++) {
			if (CCGlobal.gMission[i] == 1) {
				CCGlobal.gCurMissionList[index++] = i;
				if (index >= 3)
					break;
			}
		}
		if (index < 3) {
			// Starts at whatever id slot index already holds, which may be left from an earlier
			// call; with states [2,1,0,0] and that slot holding 2, the result is 1, 2, 3, and
			// missions 2 and 3 are unlocked.
			for (int i = CCGlobal.gCurMissionList[index]; i < CCMissionListener.MissionTips.length; i++) {
				if (CCGlobal.gMission[i] == 0) {
					CCGlobal.gCurMissionList[index++] = i;
					unlockMission(i);
					if (index >= 3)
						break;
				}
			}
		}
		// Still short: fill the remaining slots from completed missions, walking downward from
		// just below the slot value at index.
		if (index < 3) {
			// If the slot holds 0, i starts at -1, the walk is skipped and the remaining slots
			// keep their old values.
			int i = CCGlobal.gCurMissionList[index] - 1;
			while (i >= 0) {
				if (CCGlobal.gMission[i] == 2) {
					CCGlobal.gCurMissionList[index++] = i;
					if (index >= 3)
						break;
				}
				i--;
			}
		}
	}

	public static void updatePropsId(int id) {
		CCGlobal.gCurPropsId = id;
		CCSave.saveIntData(CCSave.CurPropId, CCGlobal.gCurPropsId);
	}

	public static void upgradeLife(int life) {
		CCGlobal.gLevelBonus += life;
		// Clamps gLevelBonus into 0..LifeMax; unlike most setters here, it is not saved.
		if (CCGlobal.gLevelBonus >= CCConstant.LifeMax)
			CCGlobal.gLevelBonus = CCConstant.LifeMax;
		else if (CCGlobal.gLevelBonus < 0)
			CCGlobal.gLevelBonus = 0;
	}

	public static void upgradeLocalScore(int score) {
		// Stays -1 when the score beats no entry in the table.
		CCGlobal.gScoreRankId = -1;
		final int[] scores = CCGlobal.gLocalScore;
		final int n = scores.length;
		for (int i = 0; i < n; i++) {
			// The comparison is strict, so a tied score goes below the existing one: with [50, 30,
			// 10], a score of 30 lands at rank 2, giving [50, 30, 30], and the old lowest entry
			// drops off.
			if (score > scores[i]) {
				for (int j = n - 1; j > i; j--)
					scores[j] = scores[j - 1];
				scores[i] = score;
				// The whole table is rewritten because every entry below rank i has shifted.
				for (int j = 0; j < n; j++)
					CCSave.saveIntData(CCSave.LocalScore + j, scores[j]);
				CCGlobal.gScoreRankId = i;
				break;
			}
		}
	}

	public static void upgradeMusicState() {
		CCSave.saveBooleanData(CCSave.MusicFlag, Gbd.audio.getMusicEnable());
	}

	/**
	 * Only the stored flag changes here; gIsRated in memory is left as it was.
	 */
	public static void upgradeRate() {
		CCSave.saveBooleanData(CCSave.Rate, true);
	}

	public static void upgradeSoundState() {
		CCSave.saveBooleanData(CCSave.SoundFlag, Gbd.audio.getSoundEnable());
	}

	public static void upgradeTutorial(int tutorial) {
		CCGlobal.gTutorialCount += tutorial;
		// Floors the count at 0 before saving, so a large negative argument cannot store a
		// negative count.
		if (CCGlobal.gTutorialCount < 0)
			CCGlobal.gTutorialCount = 0;
		CCSave.saveIntData(CCSave.Tutorial, CCGlobal.gTutorialCount);
	}

	public static void usedProps(int id) {
		CCGlobal.gProps[id] = 2;
		saveProps(id);
	}

}
