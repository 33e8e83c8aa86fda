package com.game.basketballshoot;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.game.basketballshoot.scene.CCMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The start: launches main as Android does and runs frames by the main looper's clock until the
 * main menu is the current scene. Its helpers drive the game as a player does.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	public static ActivityController<main> controller;

	/** Starts the app; with skipWait the logo's 6 s wait (by the wall clock) is taken as done. */
	public static main launch(boolean skipWait) {
		controller = Robolectric.buildActivity(main.class).setup();
		long limit = System.currentTimeMillis() + 20000;
		while (menu().mCurRunObj != menu().cMainMenu && System.currentTimeMillis() < limit) {
			if (skipWait && menu().cLogo.mStartTime > 0) {
				menu().cLogo.mStartTime = 1;
			}
			frames(100);
		}
		assertSame(menu().cMainMenu, menu().mCurRunObj);
		return controller.get();
	}

	public static CCMain menu() {
		return CCGameRenderer.cMain;
	}

	public static void frames(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Hands a touch at a point of the 800x480 design space to the activity's window, in window pixels. */
	public static void touch(int action, float x, float y) {
		View window = controller.get().getWindow().getDecorView();
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x * window.getWidth() / 800f, y * window.getHeight() / 480f, 0);
		controller.get().dispatchTouchEvent(e);
		e.recycle();
		frames(20);
	}

	/** Taps a button and waits for its blink to post the message and the scene to act on it. */
	public static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(400);
	}

	public static void drag(float x0, float y0, float x1, float y1) {
		touch(MotionEvent.ACTION_DOWN, x0, y0);
		touch(MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2);
		touch(MotionEvent.ACTION_MOVE, x1, y1);
		touch(MotionEvent.ACTION_UP, x1, y1);
	}

	public static void back() {
		main m = controller.get();
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		m.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(20);
	}

	@Test
	public void startShowsTheMainMenuAfterTheLogo() {
		long begin = System.currentTimeMillis();
		launch(false);
		org.junit.Assert.assertTrue(System.currentTimeMillis() - begin >= 6000);
	}
}
