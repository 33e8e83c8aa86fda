package com.game.basketballshoot.scene;

import static com.game.basketballshoot.LaunchTest.*;
import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.os.Process;
import android.view.MotionEvent;

import com.game.basketballshoot.pub.CCGlobal;
import com.game.basketballshoot.pub.CCPub;
import com.game.basketballshoot.ui.CCButton;
import com.rabbit.gbd.Gbd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("config", 0);
	}

	/** Launches to the main menu and lets its buttons slide in. */
	static CCMainMenu start() {
		launch(true);
		frames(600);
		return menu().cMainMenu;
	}

	/** Fades out of a scene and into the next one, whose buttons then slide in. */
	static void change() {
		frames(1700);
	}

	/** Job 9: Score shows the saved ten best scores with the new one blinking; Back button and back key return to the menu's buttons. */
	@Test
	public void scoreViewShowsLocalScoresAndReturns() {
		prefs().edit().putInt("local0", 300).putInt("local1", 100).commit();
		CCMainMenu m = start();
		assertArrayEquals(new int[] {300, 100, 0, 0, 0, 0, 0, 0, 0, 0}, CCGlobal.gLocalScore);
		CCPub.upgradeLocalScore(200);
		tap(727, 316);
		assertEquals(CCMainMenu.BrowseLocalScore, m.state);
		Set<Integer> blink = new HashSet<Integer>();
		for (int i = 0; i < 30; i++) {
			frames(50);
			blink.add(m.cLocalScore.curFrame);
		}
		assertEquals(3, blink.size());
		tap(727, 404);
		assertEquals(CCMainMenu.MenuIdle, m.state);
		// The score view's hidden Back button must not take a tap on More games next to it.
		tap(727, 384);
		assertEquals(1, ShadowLog.getLogsForTag("CCUtils").size());
		frames(1500);
		tap(727, 316);
		assertEquals(CCMainMenu.BrowseLocalScore, m.state);
		back();
		assertEquals(CCMainMenu.MenuIdle, m.state);
	}

	/** Job 10: the music and sound buttons flip the audio flags, save them and show the opposite type. */
	@Test
	public void musicAndSoundTogglesAreSaved() {
		CCButton[] b = start().cButton;
		for (boolean on : new boolean[] {false, true}) {
			tap(687, 451);
			tap(768, 451);
			assertEquals(on, Gbd.audio.getMusicEnable());
			assertEquals(on, Gbd.audio.getSoundEnable());
			assertEquals(on, prefs().getBoolean("music", !on));
			assertEquals(on, prefs().getBoolean("sound", !on));
			assertEquals(on ? 7 : 9, b[4].btnType);
			assertEquals(on ? 8 : 10, b[5].btnType);
		}
	}

	/** Job 11: More games goes to the ad controller; the back key is ignored for 1.5 s after. */
	@Test
	public void moreGamesGoesToTheAdControllerAndHoldsTheBackKey() {
		start();
		tap(727, 384);
		assertEquals("moreGames", ShadowLog.getLogsForTag("CCUtils").get(0).msg);
		back();
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		frames(1500);
		back();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	/** Job 12: ball selection scrolls, selects only unlocked balls, saves on Back button or back key; the game uses the ball. */
	@Test
	public void ballSelectionSavesTheChosenBall() {
		CCMainMenu m = start();
		CCPub.unlockProps(7);
		CCPub.unlockProps(12);
		tap(727, 248);
		change();
		CCSelectBallMenu s = menu().cSelectBallMenu;
		assertSame(s, menu().mCurRunObj);
		touch(MotionEvent.ACTION_DOWN, 400, 300);
		touch(MotionEvent.ACTION_MOVE, 400, 240);
		touch(MotionEvent.ACTION_MOVE, 400, 240);
		touch(MotionEvent.ACTION_UP, 400, 240);
		frames(1000);
		assertEquals(-60, s.cScrollView.getViewYVal());
		int y = 116 - 60;
		tap(460, y);
		assertEquals(0, s.currentPropsId);
		tap(212, y);
		assertEquals(7, s.currentPropsId);
		back();
		change();
		assertSame(m, menu().mCurRunObj);
		assertNull(s.background);
		assertEquals(7, CCGlobal.gCurPropsId);
		assertEquals(7, prefs().getInt("prid", 0));
		tap(727, 248);
		change();
		tap(336, 116);
		tap(727, 454);
		change();
		assertEquals(12, prefs().getInt("prid", 0));
		tap(408, 292);
		change();
		assertSame(menu().cGameScene, menu().mCurRunObj);
		assertEquals(12, CCGlobal.gCurPropsId);
		assertEquals(2, CCGlobal.gProps[12]);
	}

	/** Job 14: the back key on the main menu ends the app. */
	@Test
	public void backKeyOnMenuEndsTheApp() {
		start();
		back();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	/** Job 15: settings, scores, tutorial count, missions, balls and the selected ball survive a restart. */
	@Test
	public void savedDataSurvivesARestart() {
		start();
		tap(687, 451);
		tap(768, 451);
		CCPub.upgradeLocalScore(321);
		CCPub.completeMission(5);
		CCPub.unlockProps(7);
		CCPub.updatePropsId(7);
		tap(408, 292);
		change();
		tap(727, 356);
		controller.pause().stop().destroy();
		Arrays.fill(CCGlobal.gLocalScore, 0);
		Arrays.fill(CCGlobal.gMission, 0);
		Arrays.fill(CCGlobal.gProps, 0);
		CCGlobal.gHighScore = CCGlobal.gCurPropsId = 0;
		CCGlobal.gTutorialCount = 5;
		CCButton[] b = start().cButton;
		assertFalse(Gbd.audio.getMusicEnable());
		assertFalse(Gbd.audio.getSoundEnable());
		assertEquals(9, b[4].btnType);
		assertEquals(10, b[5].btnType);
		assertEquals(321, CCGlobal.gLocalScore[0]);
		assertEquals(321, CCGlobal.gHighScore);
		assertEquals(0, CCGlobal.gTutorialCount);
		assertEquals(2, CCGlobal.gMission[5]);
		assertEquals(2, CCGlobal.gProps[7]);
		assertEquals(7, CCGlobal.gCurPropsId);
	}
}
