// Stand-in for AndEngine (GLES2 API), which no registry serves: a plain engine that runs the game without drawing.
// No sound is played: the music keeps its state (playing or paused, looping, volume).
package org.andengine.audio.music;

public class Music {
	private boolean playing;
	private boolean looping;
	private float volume = 1;

	public void play() {
		playing = true;
	}

	public void pause() {
		playing = false;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}
}
