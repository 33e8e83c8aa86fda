package com.game.basketballshoot.scene;

import static com.game.basketballshoot.LaunchTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.game.basketballshoot.pub.CCGlobal;
import com.game.basketballshoot.pub.CCPub;
import com.game.basketballshoot.scene.game.CCGamePass;
import com.game.basketballshoot.scene.game.CCLogicBall;
import com.game.basketballshoot.scene.game.CCMissionListener;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.math.Vector2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("config", 0);
	}

	/** Runs frames until the condition holds (at most 16 s of game time). */
	static void until(BooleanSupplier c) {
		for (int i = 0; i < 1000 && !c.getAsBoolean(); i++) {
			frames(16);
		}
		assertTrue(c.getAsBoolean());
	}

	static void until(CCGameScene g, int state) {
		until(() -> g.gameState == state);
	}

	/** Launches with the saved tutorial count, taps Play and waits for the game scene's fade-in. */
	static CCGameScene play(int tut) {
		prefs().edit().putInt("tut", tut).commit();
		launch(true);
		frames(600);
		tap(408, 292);
		CCGameScene g = menu().cGameScene;
		until(() -> menu().mCurRunObj == g && g.gameState != CCGameScene.WaitForFadeAction);
		return g;
	}

	/** Starts a round without the tutorial and waits for its intro to end. */
	static CCGameScene round() {
		CCGameScene g = play(0);
		until(g, CCGameScene.GameIdle);
		return g;
	}

	/** Once the round plays, pauses and goes back to the menu from the pause screen. */
	static void pauseToMenu(CCGameScene g) {
		until(g, CCGameScene.GameIdle);
		frames(700);
		tap(770, 450);
		frames(700);
		tap(624, 375);
		until(() -> menu().mCurRunObj == menu().cMainMenu);
	}

	static CCLogicBall ready(CCGameScene g) {
		for (CCLogicBall b : g.cBall) {
			if (b.isReadyShot()) {
				return b;
			}
		}
		return null;
	}

	/** Drags from the ready ball by (dx, dy) and releases. */
	static CCLogicBall shoot(CCGameScene g, float dx, float dy) {
		CCLogicBall b = ready(g);
		float x = b.ballOriginPos.x * 80, y = b.ballOriginPos.y * 80;
		drag(x, y, x + dx, y + dy);
		return b;
	}

	/** Shoots the ready ball straight down onto the floor. */
	static CCLogicBall shootDown(CCGameScene g) {
		return shoot(g, 0, -150);
	}

	/** Job 2: Play fades to the game scene; with the tutorial count at 0 the round intro runs, then play. */
	@Test
	public void playFadesToTheRound() {
		CCGameScene g = play(0);
		assertFalse(g.isTutorial);
		assertEquals(CCGameScene.StartGame, g.gameState);
		assertNotNull(ready(g));
		frames(500);
		assertEquals(CCGameScene.StartGame, g.gameState);
		until(g, CCGameScene.GameIdle);
		assertEquals(10, CCGlobal.gLevelBonus);
		assertEquals(0, g.shotedCount);
	}

	/** Jobs 2-3: a saved count above 0 starts the tutorial, whose finger shoots a ball; Skip and Don't show end it. */
	@Test
	public void tutorialShootsByItselfAndSkipOrDontShowStartTheRound() {
		CCGameScene g = play(5);
		assertTrue(g.isTutorial);
		assertEquals(CCGameScene.GameTutorial, g.gameState);
		assertEquals(400, ready(g).ballOriginPos.x * 80, 0.01);
		assertEquals(160, ready(g).ballOriginPos.y * 80, 0.01);
		until(() -> {
			for (CCLogicBall b : g.cBall) {
				if (b.state == CCLogicBall.Flying) {
					return true;
				}
			}
			return false;
		});
		tap(727, 424);
		assertEquals(4, prefs().getInt("tut", -1));
		assertFalse(g.isTutorial);
		assertEquals(CCGameScene.StartGame, g.gameState);
		pauseToMenu(g);
		frames(1200);
		tap(408, 292);
		until(g, CCGameScene.GameTutorial);
		frames(600);
		tap(727, 356);
		assertEquals(0, CCGlobal.gTutorialCount);
		assertEquals(0, prefs().getInt("tut", -1));
		assertEquals(CCGameScene.StartGame, g.gameState);
	}

	/** Job 4: a short drag cancels; while aiming the simulation world is stepped; a long drag shoots. */
	@Test
	public void dragShootsOrCancelsAndAimingStepsTheSimulation() {
		CCGameScene g = round();
		CCLogicBall b = ready(g);
		float x = b.ballOriginPos.x * 80, y = b.ballOriginPos.y * 80;
		drag(x, y, x - 60, y + 45);
		assertEquals(CCLogicBall.ReadyForShot, b.state);
		assertEquals(0, g.shotedCount);
		CCPub.cSimulation.ball.getBody().setTransform(0, 0, 0);
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_MOVE, x - 120, y + 90);
		assertEquals(CCLogicBall.ParamAdjust, b.state);
		Vector2 sim = CCPub.cSimulation.ball.getBody().getPosition();
		assertTrue(sim.x > b.ballOriginPos.x + 0.5f);
		assertTrue(sim.y != b.ballOriginPos.y);
		touch(MotionEvent.ACTION_UP, x - 120, y + 90);
		assertEquals(CCLogicBall.Flying, b.state);
		assertEquals(1500 * 150 / 420f, b.shotPower, 1);
		assertEquals(Math.atan2(-90, 120), b.shotAngle, 0.01);
		assertEquals(1, g.shotedCount);
		assertEquals(9, CCGlobal.gLevelBonus);
		assertNotSame(b, ready(g));
		// Two balls in flight, overlapping, pass through each other.
		CCLogicBall b2 = shootDown(g);
		b.getBody().setTransform(4, 2, 0);
		b2.getBody().setTransform(4.3f, 2, 0);
		b.getBody().setLinearVelocity(0, 0);
		b2.getBody().setLinearVelocity(0, 0);
		frames(50);
		assertEquals(0.3f, b2.getBody().getPosition().x - b.getBody().getPosition().x, 0.001);
	}

	static int mask(CCLogicBall b) {
		return b.getBody().getFixtureList().get(0).getFilterData().maskBits;
	}

	/** Job 5: a ball leaving the net downward scores (+2 balls when clean); a ball landing unscored ends the combo. */
	@Test
	public void ballThroughTheNetScoresAndAMissEndsTheCombo() {
		CCGameScene g = round();
		CCGlobal.gLevelBonus = 5;
		CCLogicBall b = shoot(g, -120, 90);
		// Just above the net sensor (view 106, 172), falling.
		b.getBody().setTransform(106 * 0.0125f, 110 * 0.0125f, 0);
		b.getBody().setLinearVelocity(0, 3);
		until(() -> CCGlobal.gLevelHitCount == 1);
		assertTrue(CCGlobal.gLevelScore > 0);
		assertEquals(1, CCGlobal.gLevelComboCount);
		assertEquals(2, g.returnBonus);
		assertEquals(1, mask(b));
		frames(1500);
		assertEquals(0, g.returnBonus);
		assertEquals(6, CCGlobal.gLevelBonus);
		shootDown(g);
		until(() -> g.landingCount == 2);
		assertEquals(0, CCGlobal.gLevelComboCount);
		b.ReadyShoting(400, 160);
		assertEquals(3, mask(b));
	}

	/** Job 6: after 10 shots the pass screen counts up, Next starts the next round; out of balls the fail screen ranks the score, then Restart or Menu. */
	@Test
	public void roundEndPassesOrFails() {
		prefs().edit().putInt("local0", 9000).putInt("local1", 3000).commit();
		CCGameScene g = round();
		g.shotedCount = 9;
		g.landingCount = 9;
		CCGlobal.gLevelScore = 1234;
		shootDown(g);
		assertEquals(10, g.shotedCount);
		assertNull(ready(g));
		until(g, CCGameScene.GamePass);
		assertEquals(1234, CCGlobal.gTotalScore);
		until(() -> g.cGamePass.state == CCGamePass.WaitUserSelect);
		assertEquals(1234, g.cGamePass.totalScore);
		frames(400);
		tap(544, 412);
		assertEquals(1, CCGlobal.gLevel);
		assertEquals(CCGameScene.StartGame, g.gameState);
		assertEquals(0, g.shotedCount);
		until(g, CCGameScene.GameIdle);
		CCGlobal.gLevelBonus = 1;
		CCGlobal.gLevelScore = 3766;
		shootDown(g);
		assertNull(ready(g));
		until(g, CCGameScene.GameFail);
		assertEquals(5000, g.cGameFail.totalScore);
		assertEquals(9000, g.cGameFail.highScore);
		assertFalse(g.cGameFail.isNewHighScore);
		assertEquals(1, CCGlobal.gScoreRankId);
		assertArrayEquals(new int[] {9000, 5000, 3000, 0, 0, 0, 0, 0, 0, 0}, CCGlobal.gLocalScore);
		assertEquals(5000, prefs().getInt("local1", 0));
		assertEquals(3000, prefs().getInt("local2", 0));
		frames(400);
		tap(544, 412);
		until(g, CCGameScene.StartGame);
		assertEquals(0, CCGlobal.gLevel);
		until(g, CCGameScene.GameIdle);
		CCGlobal.gLevelBonus = 1;
		CCGlobal.gLevelScore = 12000;
		shootDown(g);
		until(g, CCGameScene.GameFail);
		assertTrue(g.cGameFail.isNewHighScore);
		assertEquals(0, CCGlobal.gScoreRankId);
		assertEquals(12000, CCGlobal.gHighScore);
		assertEquals(12000, prefs().getInt("local0", 0));
		frames(400);
		tap(256, 412);
		until(() -> menu().mCurRunObj == menu().cMainMenu);
	}

	/** Job 7: pause button, back key or leaving the app pauses; the pause screen lists the missions, toggles music and sound, resumes, restarts, returns to the menu. */
	@Test
	public void pauseResumeRestartMenuAndToggles() {
		CCGameScene g = round();
		frames(700);
		tap(770, 450);
		assertEquals(CCGameScene.GamePause, g.gameState);
		assertArrayEquals(CCGlobal.gCurMissionList, g.cGamePause.currenMissionGroup);
		frames(700);
		tap(688, 452);
		assertFalse(Gbd.audio.getMusicEnable());
		assertFalse(prefs().getBoolean("music", true));
		tap(772, 452);
		assertFalse(Gbd.audio.getSoundEnable());
		assertFalse(prefs().getBoolean("sound", true));
		tap(176, 375);
		assertEquals(CCGameScene.GameIdle, g.gameState);
		back();
		assertEquals(CCGameScene.GamePause, g.gameState);
		back();
		assertEquals(CCGameScene.GameIdle, g.gameState);
		controller.pause();
		controller.resume();
		frames(50);
		assertEquals(CCGameScene.GamePause, g.gameState);
		CCGlobal.gLevel = 3;
		frames(700);
		tap(400, 375);
		until(g, CCGameScene.StartGame);
		assertEquals(0, CCGlobal.gLevel);
		pauseToMenu(g);
	}

	/** Fails the round at level 6 after 8 minutes of play; the rate prompt shows. */
	static void failToRate(CCGameScene g) {
		until(g, CCGameScene.GameIdle);
		CCGlobal.gIsRated = false;
		CCGlobal.gLevel = 5;
		CCGlobal.gStartTime = (Calendar.getInstance().get(Calendar.MINUTE) + 52) % 60;
		CCGlobal.gLevelBonus = 1;
		shootDown(g);
		until(g, CCGameScene.GameRate);
		frames(400);
	}

	/** Job 8: on a fail after 8 minutes at level 6 the rate prompt offers Later, Don't show and Rate (store page), then the fail screen. */
	@Test
	public void ratePromptOnFail() {
		CCGameScene g = round();
		failToRate(g);
		tap(400, 412);
		assertEquals(CCGameScene.GameFail, g.gameState);
		assertFalse(prefs().getBoolean("rate", false));
		frames(400);
		tap(544, 412);
		failToRate(g);
		tap(594, 415);
		assertEquals(CCGameScene.GameFail, g.gameState);
		assertTrue(prefs().getBoolean("rate", false));
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
		prefs().edit().remove("rate").commit();
		frames(400);
		tap(544, 412);
		failToRate(g);
		tap(206, 412);
		assertEquals(CCGameScene.GameFail, g.gameState);
		assertTrue(prefs().getBoolean("rate", false));
		Intent i = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("market://details?id=com.game.basketballshoot", i.getDataString());
	}

	/** The state field of the (private) notification slot i; set to a value unless it is null. */
	static int notification(int i, Integer set) throws Exception {
		Object n = ((Object[]) CCMissionListener.class.getField("cNotification").get(null))[i];
		Field f = n.getClass().getDeclaredField("state");
		f.setAccessible(true);
		if (set != null) {
			f.setInt(n, set);
		}
		return f.getInt(n);
	}

	/** Job 13: a current mission completes in play (saved, ball unlocked, notification); passing the 8th round sends statistics once. */
	@Test
	public void missionCompletesInPlayAndPassingTheEighthRoundSendsStatistics() throws Exception {
		CCGameScene g = round();
		notification(0, 0);
		notification(1, 0);
		assertArrayEquals(new int[] {1, 2, 3}, CCGlobal.gCurMissionList);
		CCGlobal.gLevel = 7;
		frames(50);
		assertEquals(2, CCGlobal.gMission[3]);
		assertEquals(2, prefs().getInt("mi3", 0));
		assertEquals(1, CCGlobal.gProps[3]);
		assertEquals(1, prefs().getInt("pr3", 0));
		assertNotEquals(0, notification(0, null));
		assertFalse(prefs().getBoolean("cs1", false));
		g.shotedCount = 9;
		g.landingCount = 9;
		CCGlobal.gLevelScore = 100;
		shootDown(g);
		until(g, CCGameScene.GamePass);
		assertTrue(prefs().getBoolean("cs1", false));
	}
}
