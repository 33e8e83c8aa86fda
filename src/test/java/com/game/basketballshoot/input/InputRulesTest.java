/*
 * Checks the game's input rules one piece at a time: the message queue that buttons and scenes
 * post to, the touch dispatcher's buffering and routing, the scroll view's drag limits and taps, a
 * button's slide and blink before it posts, and the ball's shot power and cancel cases. Tests that
 * need sprites or the shared message manager call launch first, while the queue and dispatcher
 * tests build their own objects.
 */
package com.game.basketballshoot.input;

import static com.game.basketballshoot.LaunchTest.*;
import static org.junit.Assert.*;

import android.view.MotionEvent;

import com.game.basketballshoot.pub.CCGlobal;
import com.game.basketballshoot.pub.CCMessageManager;
import com.game.basketballshoot.pub.CCPub;
import com.game.basketballshoot.scene.CCGameScene;
import com.game.basketballshoot.scene.game.CCLogicBall;
import com.game.basketballshoot.ui.CCButton;
import com.game.basketballshoot.ui.CCScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InputRulesTest {
	/**
	 * Wraps a touch at a design-space point so it can go straight to a widget's onTouchEvent.
	 */
	static CCTouchEvent ev(int action, float x, float y) {
		return new CCTouchEvent(0, action, x, y);
	}

	/**
	 * Puts a raw MotionEvent into the dispatcher's buffer; listeners see nothing until
	 * processTouch runs.
	 */
	static void post(CCSingleTouchDispatcher d, int action, float x) {
		MotionEvent e = MotionEvent.obtain(0, 0, action, x, 0, 0);
		d.onTouchEvent(e);
		e.recycle();
	}

	/** Buttons and scenes (all jobs): messages are read back in order until the queue is cleared. */
	@Test
	public void messageQueue() {
		CCMessageManager m = new CCMessageManager();
		m.SendMessage(0, 9, 0);
		m.SendMessage(0, 6, 0);
		assertEquals(2, m.GetMessageQueueLength());
		assertEquals(9, m.GetMessageQueue(0).GetMsgMessage());
		assertEquals(6, m.GetMessageQueue(1).GetMsgMessage());
		// An index past the end gives null rather than throwing.
		assertNull(m.GetMessageQueue(2));
		m.RemoveAllMsgQueue();
		assertNull(m.GetMessageQueue(0));
		m.SendMessage(0, 20, 0);
		assertEquals(20, m.GetMessageQueue(0).GetMsgMessage());
		assertEquals(1, m.GetMessageQueueLength());
	}

	/** Touch input (jobs 4, 12 and every button): the accepting listener keeps the gesture; the buffer wraps. */
	@Test
	public void touchDispatcher() {
		CCSingleTouchDispatcher d = new CCSingleTouchDispatcher();
		List<String> got = new ArrayList<>();
		ITouch a = e -> got.add("a" + e.action) && false;
		ITouch b = e -> got.add("b" + e.action) && e.action != 1;
		d.addTouchListenner(a);
		// After init, the listener added before it gets no events, as the empty list below shows.
		d.init();
		post(d, 0, 0);
		d.processTouch();
		assertTrue(got.isEmpty());
		d.addTouchListenner(a);
		d.addTouchListenner(b);
		for (int action : new int[] { 0, 2, 2, 1, 0 })
			post(d, action, 0);
		d.processTouch();
		// Listener a always declines, so each down goes on to b, which accepts it; b then gets the
		// moves and the up alone, and the next down is offered from a again.
		assertEquals("[a0, b0, b2, b2, b1, a0, b0]", got.toString());
		// With isTouchValid false, a posted event is never delivered, even after processTouch.
		d.isTouchValid = false;
		post(d, 1, 0);
		d.processTouch();
		assertEquals(7, got.size());
		d.isTouchValid = true;
		got.clear();
		ITouch c = e -> got.add("" + (int) e.x);
		d.init();
		d.addTouchListenner(c);
		for (int i = 0; i < 30; i++)
			post(d, 2, i);
		d.processTouch();
		for (int i = 30; i < 45; i++)
			post(d, 2, i);
		// 45 posts leave the write index at 5, so the buffer has wrapped; all 45 still arrive in
		// order below.
		assertEquals(5, d.mSaveEventCount);
		d.processTouch();
		assertEquals(45, got.size());
		for (int i = 0; i < 45; i++)
			assertEquals("" + i, got.get(i));
	}

	/** Ball selection (job 12): a drag scrolls within the limits and settles back; a tap is a click. */
	@Test
	public void scrollViewDragReleaseClick() {
		launch(true);
		CCScrollView v = new CCScrollView();
		List<String> clicks = new ArrayList<>();
		v.setScrollViewListenner((x, y) -> clicks.add((int) x + "," + (int) y));
		v.init(2);
		v.setScrollViewRange(0, 54, 800, 430);
		v.setScrollVertical(-71, 0);
		assertTrue(v.onTouchEvent(ev(0, 400, 300)));
		v.onTouchEvent(ev(2, 400, 260));
		// The view follows the finger: 260 - 300 = -40.
		assertEquals(-40, v.getViewYVal());
		v.onTouchEvent(ev(2, 400, 200));
		v.onTouchEvent(ev(2, 400, 100));
		v.onUpdate(0.016f);
		// The drag reached -200, but the view stops at -121, which is 50 past the -71 limit.
		assertEquals(-121, v.getViewYVal());
		v.onTouchEvent(ev(1, 400, 100));
		for (int i = 0; i < 180; i++)
			v.onUpdate(1 / 60f);
		// After the release the view eases back to the nearer limit, -71.
		assertEquals(-71, v.getViewYVal());
		v.onTouchEvent(ev(0, 400, 100));
		v.onTouchEvent(ev(2, 400, 300));
		// Dragging down by 200 stops 50 past the upper limit of 0.
		assertEquals(50, v.getViewYVal());
		v.onTouchEvent(ev(1, 400, 300));
		for (int i = 0; i < 180; i++)
			v.onUpdate(1 / 60f);
		assertEquals(0, v.getViewYVal());
		assertTrue(clicks.isEmpty());
		v.onTouchEvent(ev(0, 212, 201));
		// A one-pixel move still counts as a tap, and the click reports the release point.
		v.onTouchEvent(ev(2, 213, 202));
		v.onTouchEvent(ev(1, 213, 202));
		assertEquals("[213,202]", clicks.toString());
	}

	/** Buttons (all jobs): slide to the target, blink 5 frames after a tap, then post the message. */
	@Test
	public void buttonSlideBlinkMessage() {
		launch(true);
		CCPub.cMessageMgr.RemoveAllMsgQueue();
		CCButton b = new CCButton();
		b.init(CCButton.BtnMusicEnable, 1287, 451, 687, 451, 0.55f, 0.05f, 1, true);
		b.onUpdate(0.275f);
		// Half of the 0.55 s slide puts the button halfway, at 1287 - 300 = 987, and touches are
		// refused while it moves.
		assertEquals(987, b.getBtnX(), 1);
		assertFalse(b.onTouchEvent(ev(0, 987, 451)));
		b.onUpdate(0.3f);
		assertEquals(687, b.getBtnX());
		assertEquals(CCButton.WaitForSelect, b.getState());
		b.onUpdate(0.016f);
		assertFalse(b.onTouchEvent(ev(0, 600, 451)));
		assertTrue(b.onTouchEvent(ev(0, 690, 455)));
		// The tap starts a blink that steps in 0.05 s frames, and a second tap during it is
		// refused.
		b.onUpdate(0.05f);
		assertEquals(1, b.curFrame);
		assertFalse(b.onTouchEvent(ev(0, 690, 455)));
		for (int i = 0; i < 3; i++)
			b.onUpdate(0.05f);
		assertEquals(0, CCPub.cMessageMgr.GetMessageQueueLength());
		b.onUpdate(0.05f);
		// The message posts on the fifth step, and the button then flips to its disable type.
		assertEquals(1, CCPub.cMessageMgr.GetMessageQueueLength());
		assertEquals(16, CCPub.cMessageMgr.GetMessageQueue(0).GetMsgMessage());
		assertEquals(CCButton.BtnMusicDisable, b.btnType);
		assertEquals(18, b.msg);
		assertEquals(CCButton.WaitForSelect, b.getState());
	}

	/** Shooting (job 4): power is 1500 per 420 px of drag; 400 or more shoots, less or an edge touch cancels. */
	@Test
	public void logicBallPowerAndCancel() {
		launch(true);
		// Set after launch so that the Play tap below goes to the round rather than the tutorial.
		CCGlobal.gTutorialCount = 0;
		frames(600);
		tap(408, 292);
		CCGameScene s = menu().cGameScene;
		for (int i = 0; i < 50 && s.gameState != CCGameScene.GameIdle; i++)
			frames(100);
		assertEquals(CCGameScene.GameIdle, s.gameState);
		CCLogicBall b = null;
		for (CCLogicBall x : s.cBall)
			if (x.isReadyShot())
				b = x;
		// Puts the ball at view point 400,240 so the touches below start on it.
		b.ReadyShoting(400, 240);
		CCPub.cMessageMgr.RemoveAllMsgQueue();
		b.onTouchEvent(ev(0, 400, 240));
		b.onTouchEvent(ev(2, 400, 324));
		// 84 px down gives 84 * 1500 / 420 = 300, which is below 400, so the release cancels.
		assertEquals(300, b.shotPower, 0.01f);
		assertEquals(CCLogicBall.ParamAdjust, b.state);
		b.onTouchEvent(ev(1, 400, 324));
		assertEquals(CCLogicBall.ReadyForShot, b.state);
		b.onTouchEvent(ev(0, 400, 240));
		b.onTouchEvent(ev(2, 400, 460));
		b.onTouchEvent(ev(1, 400, 460));
		// 220 px would give about 786, which is above 400, so this cancel comes from where the
		// touch ends and not from the power.
		assertEquals(CCLogicBall.ReadyForShot, b.state);
		for (int i = 0; i < CCPub.cMessageMgr.GetMessageQueueLength(); i++)
			assertNotEquals(6, CCPub.cMessageMgr.GetMessageQueue(i).GetMsgMessage());
		b.onTouchEvent(ev(0, 400, 240));
		b.onTouchEvent(ev(2, 500.8f, 374.4f));
		b.onTouchEvent(ev(1, 500.8f, 374.4f));
		// The drag is 100.8 by 134.4 and so 168 px long, which gives a power of 168 * 1500 / 420 =
		// 600.
		assertEquals(CCLogicBall.Flying, b.state);
		assertEquals(6, CCPub.cMessageMgr.GetMessageQueue(CCPub.cMessageMgr.GetMessageQueueLength() - 1).GetMsgMessage());
		// The speed is power / 80 = 7.5, pointing against the drag: -0.6 * 7.5 = -4.5 and -0.8 *
		// 7.5 = -6.
		assertEquals(-4.5f, b.getBody().getLinearVelocity().x, 0.01f);
		assertEquals(-6f, b.getBody().getLinearVelocity().y, 0.01f);
	}
}
