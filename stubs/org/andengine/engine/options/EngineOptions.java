// Stand-in for AndEngine (GLES2 API), which no registry serves: a plain engine that runs the game without drawing.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	private final AudioOptions audioOptions = new AudioOptions();

	/**
	 * The arguments are discarded, whereas AndEngine's EngineOptions keeps them for the engine to
	 * read.
	 */
	public EngineOptions(boolean fullscreen, ScreenOrientation orientation, RatioResolutionPolicy policy, Camera camera) {
	}

	public AudioOptions getAudioOptions() {
		return audioOptions;
	}

	public static class AudioOptions {
		private boolean needsMusic;
		private boolean needsSound;

		public AudioOptions setNeedsMusic(boolean needsMusic) {
			this.needsMusic = needsMusic;
			return this;
		}

		public AudioOptions setNeedsSound(boolean needsSound) {
			this.needsSound = needsSound;
			return this;
		}
	}
}
