/*
 * Checks the saved config and the shared rules kept in CCGlobal: the first-run defaults and the
 * version step on load, the descending local score table and its rank, the clamped count of balls
 * left, and how the three current missions are picked. Most tests launch the game so the config is
 * loaded and their writes reach the "config" preferences that prefs reads back.
 */
package com.game.basketballshoot.pub;

import static com.game.basketballshoot.LaunchTest.launch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.rabbit.gbd.Gbd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CCPubTest {
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("config", 0);
	}

	/** Start (jobs 1, 15): first-run defaults, and a stored version 0 resets the drag tip once. */
	@Test
	public void loadConfigDefaultsAndVersionStep() {
		// Cleared before launch so the asserted values can only come from loading and not from an
		// earlier test.
		CCGlobal.gTutorialCount = 0;
		CCGlobal.gDragHereTipCount = 0;
		CCGlobal.gMission = new int[30];
		CCGlobal.gProps = new int[30];
		launch(true);
		assertTrue(Gbd.audio.getMusicEnable() && Gbd.audio.getSoundEnable());
		assertEquals(5, CCGlobal.gTutorialCount);
		assertEquals(1, CCGlobal.gDragHereTipCount);
		// Mission states here are 2 completed, 1 unlocked and 0 locked, as the mission test below
		// also reads them.
		assertArrayEquals(new int[] { 2, 1, 1, 1, 0 }, java.util.Arrays.copyOf(CCGlobal.gMission, 5));
		assertEquals(0, CCGlobal.gMission[29]);
		assertEquals(2, CCGlobal.gProps[0]);
		assertEquals(0, CCGlobal.gProps[1]);
		assertEquals(2, prefs().getInt("mi0", 0));
		assertEquals(1, prefs().getInt("mi3", 0));
		assertEquals(2, prefs().getInt("ver", 0));

		// A stored version 0 with a drag tip count of 3 must load as 0 and be saved as 0, and the
		// version must be back at 2.
		prefs().edit().putInt("ver", 0).putInt("ghtip", 3).commit();
		launch(true);
		assertEquals(0, CCGlobal.gDragHereTipCount);
		assertEquals(0, prefs().getInt("ghtip", -1));
		assertEquals(2, prefs().getInt("ver", 0));
	}

	/** Round end (job 6): a score goes into the descending table below equal ones; the table is saved. */
	@Test
	public void localScoreInsertionAndRank() {
		launch(true);
		int[] t = { 100, 90, 80, 70, 60, 50, 40, 30, 20, 10 };
		// The assertions on t rely on upgradeLocalScore changing this array in place.
		CCGlobal.gLocalScore = t;
		CCPub.upgradeLocalScore(95);
		assertEquals(1, CCGlobal.gScoreRankId);
		CCPub.upgradeLocalScore(90);
		// The new 90 goes below the existing 90 at index 2, so its rank is 3 and 20 drops off the
		// end.
		assertEquals(3, CCGlobal.gScoreRankId);
		assertArrayEquals(new int[] { 100, 95, 90, 90, 80, 70, 60, 50, 40, 30 }, t);
		for (int i = 0; i < 10; i++)
			assertEquals(t[i], prefs().getInt("local" + i, -1));
		CCPub.upgradeLocalScore(30);
		// 30 ties the last entry and would go below it, past index 9, so it gets no rank and the
		// table keeps its 30.
		assertEquals(-1, CCGlobal.gScoreRankId);
		assertEquals(30, t[9]);
	}

	/** Shooting (jobs 4, 5): the balls left stay within 0..10. */
	@Test
	public void upgradeLifeBounds() {
		CCGlobal.gLevelBonus = 3;
		CCPub.upgradeLife(2);
		assertEquals(5, CCGlobal.gLevelBonus);
		CCPub.upgradeLife(7);
		assertEquals(10, CCGlobal.gLevelBonus);
		// 5 + 7 = 12 is cut to 10, then 10 - 11 = -1 is cut to 0.
		CCPub.upgradeLife(-11);
		assertEquals(0, CCGlobal.gLevelBonus);
	}

	/** Missions (job 13): unlocked ones first, then locked ones are unlocked, then completed ones. */
	@Test
	public void updateMissionChoosesThree() {
		launch(true);
		CCGlobal.gCurMissionList = new int[3];
		CCPub.updateMission();
		// With the defaults, missions 1, 2 and 3 are the only unlocked ones.
		assertArrayEquals(new int[] { 1, 2, 3 }, CCGlobal.gCurMissionList);
		CCPub.completeMission(2);
		CCPub.updateMission();
		// Completing 2 leaves 1 and 3 and unlocks 4, the first locked one, while 5 stays locked.
		assertArrayEquals(new int[] { 1, 3, 4 }, CCGlobal.gCurMissionList);
		assertEquals(1, prefs().getInt("mi4", 0));
		assertEquals(0, CCGlobal.gMission[5]);

		for (int i = 0; i < 30; i++)
			CCGlobal.gMission[i] = i < 27 ? 2 : 1;
		CCPub.updateMission();
		assertArrayEquals(new int[] { 27, 28, 29 }, CCGlobal.gCurMissionList);
		CCPub.completeMission(27);
		CCPub.updateMission();
		int[] l = CCGlobal.gCurMissionList;
		assertEquals("list " + java.util.Arrays.toString(l), 28, l[0]);
		assertEquals("list " + java.util.Arrays.toString(l), 29, l[1]);
		// With no locked mission left, the third slot takes a completed one.
		assertEquals(2, CCGlobal.gMission[l[2]]);
	}
}
