// Stand-in for the game engine (com.rabbit.gbd): the activity that sets up Gbd and runs the renderer's frames.
package com.rabbit.gbd.application;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.rabbit.gbd.Audio;
import com.rabbit.gbd.Files;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.Graphics;
import com.rabbit.gbd.graphics.font.CCFontCache;
import com.rabbit.gbd.graphics.g2d.CCCanvas;
import com.rabbit.gbd.surfaceview.CCUserRenderer;
import com.rabbit.gbd.utils.CCTimer;

public class CCAndroidApplication extends Activity {
	private static final int FrameTime = 16;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private CCUserRenderer renderer;
	private FrameLayout layout;
	private boolean running;
	private boolean created;
	private long lastTime;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			handler.postDelayed(this, FrameTime);
			long now = SystemClock.uptimeMillis();
			float dt = (now - lastTime) / 1000f;
			lastTime = now;
			// The first frame only calls onCreate, so onDrawFrame starts a frame later, and this
			// stub never passes touch, key or surface-change callbacks to the renderer.
			if (!created) {
				created = true;
				renderer.onCreate();
			} else {
				CCTimer.setDeltaTime(dt);
				renderer.onDrawFrame();
			}
			Gbd.canvas.update(dt);
		}
	};

	public void initialize(Activity activity, CCUserRenderer renderer, int appWidth, int appHeight, int a, int b) {
		Gbd.app = activity;
		this.renderer = renderer;
		layout = new FrameLayout(this);
		setContentView(layout);
		Gbd.graphics = new Graphics(layout, appWidth, appHeight);
		Gbd.audio = new Audio();
		Gbd.canvas = new CCCanvas();
		Gbd.fontCache = new CCFontCache();
		Gbd.files = new Files();
		startFrames();
	}

	public ViewGroup getLayout() {
		return layout;
	}

	private void startFrames() {
		if (!running) {
			running = true;
			lastTime = SystemClock.uptimeMillis();
			handler.postDelayed(frame, FrameTime);
		}
	}

	private void stopFrames() {
		running = false;
		handler.removeCallbacks(frame);
	}

	@Override
	protected void onPause() {
		super.onPause();
		renderer.onPause();
		stopFrames();
	}

	@Override
	protected void onResume() {
		super.onResume();
		renderer.onResume();
		startFrames();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopFrames();
		renderer.onDestory();
	}
}
