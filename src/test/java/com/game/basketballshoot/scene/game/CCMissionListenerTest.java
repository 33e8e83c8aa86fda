/*
 * Robolectric tests that feed the mission listener's static counters through gameClear,
 * levelClear, updateMissionData and update. They then check those counters, the CCGlobal ball
 * counts and the saved "config" values against traced numbers. Each test sets the game mode and
 * mission states it depends on before calling gameClear.
 */
package com.game.basketballshoot.scene.game;

import static com.game.basketballshoot.LaunchTest.launch;
import static com.game.basketballshoot.scene.game.CCMissionListener.*;
import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import com.game.basketballshoot.pub.CCGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CCMissionListenerTest {
	/**
	 * Opens the same private "config" file where the saved keys cbc, lbc, mi2 and pr2 are read.
	 */
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("config", 0);
	}

	/**
	 * Compares as strings so that a failure shows all ten values at once.
	 */
	static void assertCounters(int... v) {
		assertEquals(java.util.Arrays.toString(v), java.util.Arrays.toString(new int[] { levelScore, totalScore, levelCombo,
				totalCombo, levelClean, totalClean, levelCleanCombo, totalCleanCombo, CCGlobal.gCleanBallCount, CCGlobal.gLuckBallCount }));
	}

	/** Missions (job 13): scoring and landings feed the level/total counters and the saved clean/lucky counts. */
	@Test
	public void updateMissionDataCounts() {
		launch(true);
		CCGlobal.gGameMode = 0;
		CCGlobal.gMission[9] = 1;
		gameClear();
		updateMissionData(500, 1, 1, 0);
		updateMissionData(300, 0, 1, 1);
		// After 500 and 300 points, both score counters read 800, and both ball counts are 1 and
		// already saved under cbc and lbc.
		assertCounters(800, 800, 2, 2, 1, 1, 0, 0, 1, 1);
		assertEquals(1, prefs().getInt("cbc", -1));
		assertEquals(1, prefs().getInt("lbc", -1));
		updateMissionData(0, 1, 0, 0);
		// After this call both combo counters are 0, while the clean counters and the clean ball
		// count reach 2.
		assertCounters(800, 800, 0, 0, 2, 2, 1, 1, 2, 1);
		levelClear();
		CCGlobal.gMission[1] = 2;
		CCGlobal.gMission[9] = 0;
		updateMissionData(100, 1, 1, 1);
		// levelClear restarted only the level counters, so totalScore is 800 + 100 = 900, and the
		// ball counts stay at 2 and 1.
		assertCounters(100, 900, 1, 1, 1, 3, 1, 2, 2, 1);
		assertEquals(2, prefs().getInt("cbc", -1));
		CCGlobal.gGameMode = 1;
		// In game mode 1 the call changes no counter.
		updateMissionData(100, 1, 1, 1);
		CCGlobal.gGameMode = 0;
		assertCounters(100, 900, 1, 1, 1, 3, 1, 2, 2, 1);
	}

	/** Missions (job 13): a current mission completes only on its condition, is saved and unlocks its ball. */
	@Test
	public void missionConditionsAndCompletion() {
		launch(true);
		CCGlobal.gGameMode = 0;
		CCGlobal.gMission[2] = 1;
		CCGlobal.gMission[8] = 1;
		CCGlobal.gMission[5] = 0;
		CCGlobal.gCurMissionList = new int[] { 2, 8, 5 };
		gameClear();
		totalScore = 50000;
		totalCombo = 5;
		totalClean = 1;
		CCGlobal.gLevel = 3;
		update(0.016f);
		CCGlobal.gLevel = 2;
		levelCombo = 1;
		update(0.016f);
		assertEquals(1, CCGlobal.gMission[2]);
		assertEquals(1, CCGlobal.gMission[8]);
		// Neither update completes a mission, and mission 5, starting at 0, does not change.
		assertEquals(0, CCGlobal.gMission[5]);
		CCGlobal.gLevel = 3;
		update(0.016f);
		// Mission 2 reaches 2, is saved as mi2 and unlocks prop 2 only once gLevel 3 and
		// levelCombo 1 hold together.
		assertEquals(2, CCGlobal.gMission[2]);
		assertEquals(2, prefs().getInt("mi2", 0));
		assertEquals(1, CCGlobal.gProps[2]);
		assertEquals(1, prefs().getInt("pr2", 0));
		assertEquals(1, CCGlobal.gMission[8]);
		totalClean = 0;
		CCGlobal.gLevel = 1;
		update(0.016f);
		assertEquals(1, CCGlobal.gMission[8]);
		CCGlobal.gLevel = 2;
		update(0.016f);
		// Mission 8 completes at level 2 once totalClean is 0, but not at level 1.
		assertEquals(2, prefs().getInt("mi8", 0));
	}
}
