// Stand-in for AndEngine (GLES2 API), which no registry serves: a plain engine that runs the game without drawing.
// While started it ticks the current scene on the main looper about 60 times a second with the
// seconds that really passed, so that Robolectric's clock drives the game.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.andengine.audio.music.MusicManager;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

public class Engine {
	private static final long TICK_MILLIS = 16;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final MusicManager musicManager = new MusicManager();
	private Scene scene;
	private boolean running;
	private long lastTick;
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			if (scene != null) scene.onUpdate((now - lastTick) / 1000f);
			lastTick = now;
			handler.postDelayed(this, TICK_MILLIS);
		}
	};

	/**
	 * The options are ignored; the real Engine reads its camera and audio needs from them, and
	 * here a music manager always exists.
	 */
	public Engine(EngineOptions engineOptions) {
	}

	public void start() {
		if (running) return;
		running = true;
		lastTick = SystemClock.uptimeMillis();
		handler.postDelayed(tick, TICK_MILLIS);
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(tick);
	}

	public boolean isRunning() {
		return running;
	}

	public Scene getScene() {
		return scene;
	}

	public void setScene(Scene scene) {
		this.scene = scene;
	}

	public MusicManager getMusicManager() {
		return musicManager;
	}
}
