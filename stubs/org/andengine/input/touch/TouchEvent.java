// Stand-in for AndEngine (GLES2 API), which no registry serves: a plain engine that runs the game without drawing.
// obtain() is the engine's touch input: it makes the event that Scene.onSceneTouchEvent takes.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;
	public static final int ACTION_CANCEL = MotionEvent.ACTION_CANCEL;
	private final float x;
	private final float y;
	private final int action;

	private TouchEvent(float x, float y, int action) {
		this.x = x;
		this.y = y;
		this.action = action;
	}

	/** A touch at scene coordinates x, y. */
	public static TouchEvent obtain(float x, float y, int action) {
		// Takes no pointer id or MotionEvent, unlike AndEngine's obtain, which needs both.
		return new TouchEvent(x, y, action);
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public int getAction() {
		return action;
	}

	public boolean isActionDown() {
		return action == ACTION_DOWN;
	}
}
