// Stand-in for AndEngine (GLES2 API), which no registry serves: a plain engine that runs the game without drawing.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Steps its current frame through first..last by the given frame durations. */
public class AnimatedSprite extends Sprite {
	private long[] frameDurations;
	private long animationDuration;
	private int firstFrame;
	private int lastFrame;
	private boolean looping;
	private boolean animationRunning;
	private float elapsedMillis;
	private int currentTileIndex;

	public AnimatedSprite(float x, float y, ITiledTextureRegion tiledTextureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y, tiledTextureRegion, vertexBufferObjectManager);
	}

	public void animate(long[] frameDurations, int firstFrame, int lastFrame, boolean loop) {
		this.frameDurations = frameDurations;
		this.firstFrame = firstFrame;
		this.lastFrame = lastFrame;
		looping = loop;
		animationDuration = 0;
		// This stub does not check that frameDurations has one entry per frame from firstFrame to
		// lastFrame, unlike AndEngine, which throws IllegalArgumentException on a mismatch.
		for (int i = 0; i <= lastFrame - firstFrame; i++) animationDuration += frameDurations[i];
		elapsedMillis = 0;
		currentTileIndex = firstFrame;
		animationRunning = true;
	}

	public void stopAnimation(int tileIndex) {
		animationRunning = false;
		currentTileIndex = tileIndex;
	}

	public int getCurrentTileIndex() {
		return currentTileIndex;
	}

	@Override
	protected void onManagedUpdate(float secondsElapsed) {
		if (animationRunning) {
			elapsedMillis += secondsElapsed * 1000;
			if (!looping && elapsedMillis >= animationDuration) {
				stopAnimation(lastFrame);
			} else {
				long time = (long) elapsedMillis % animationDuration;
				int frame = 0;
				while (time >= frameDurations[frame]) time -= frameDurations[frame++];
				currentTileIndex = firstFrame + frame;
			}
		}
		super.onManagedUpdate(secondsElapsed);
	}
}
