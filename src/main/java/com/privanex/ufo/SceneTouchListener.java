/*
 * A scene touch handler: when the UFO is stopped, a press anywhere outside its touch area makes
 * the activity restart the movement.
 */
package com.privanex.ufo;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

final class SceneTouchListener implements IOnSceneTouchListener {
	private MainActivity activity;

	SceneTouchListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Gets only touches that no touch area took: a down event sends a stopped UFO off again.
	 */
	@Override
	public final boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionDown() && !activity.motionEnabled) {
			activity.restartMovement();
			return true;
		}
		// Returning false leaves other touches, including those on a flying UFO's empty
		// surroundings, unconsumed.
		return false;
	}
}
