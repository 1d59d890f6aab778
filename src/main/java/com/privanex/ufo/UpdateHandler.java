/*
 * Runs on every engine frame and drives the UFO from the activity's shared state. In flight it
 * bounces the UFO off the edges, changes its course on a timer and clears the flash. When stopped
 * it plays the angry animation and later resumes flight. All timing uses wall-clock milliseconds
 * against the activity's lastTouchTime and lastHitTime.
 */
package com.privanex.ufo;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.sprite.AnimatedSprite;

final class UpdateHandler implements IUpdateHandler {
	private MainActivity activity;

	UpdateHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onUpdate(float pSecondsElapsed) {
		long currentTime = System.currentTimeMillis();
		AnimatedSprite ufo = activity.cockroachSprite;
		if (activity.motionEnabled) {
			// A UFO that has left the screen is turned back inwards on that axis.
			float x = ufo.getX(), y = ufo.getY();
			float maxX = MainActivity.screenWidth - activity.spriteWidth;
			float maxY = MainActivity.screenHeight - activity.spriteHeight;
			// The check runs only after the UFO crosses an edge, so it can overshoot by up to one
			// frame's travel.
			if (x < 0 || x > maxX || y < 0 || y > maxY) {
				if (x < 0) activity.velocityX = Math.abs(activity.velocityX);
				if (x > maxX) activity.velocityX = -Math.abs(activity.velocityX);
				if (y < 0) activity.velocityY = Math.abs(activity.velocityY);
				if (y > maxY) activity.velocityY = -Math.abs(activity.velocityY);
				activity.physicsHandler.setVelocity(activity.velocityX, activity.velocityY);
				// The angle is in radians here. For example, velocity (-120, 90) at x < 0 becomes
				// (120, 90), and atan2 gives 0.6435 rad, which converts to 36.87 degrees.
				activity.rotationDegrees = (float) Math.atan2(activity.velocityY, activity.velocityX);
				activity.rotationDegrees = (float) (activity.rotationDegrees * (180.0 / Math.PI));
			}
			// Each time more than nextChangeDelay ms have passed since lastTouchTime, the course
			// is set again by restartMovement.
			if (currentTime - activity.lastTouchTime > activity.nextChangeDelay) activity.restartMovement();
			// The flash is turned off on the first frame after movement resumes, so it shows only
			// while the UFO is stopped.
			if (activity.flashEnabled) {
				activity.flashEnabled = false;
				activity.flashSprite.setVisible(false);
			}
		}
		else {
			// Stopped: angry once nextChangeDelay has passed since the hit, off again lastDelay later.
			if (!activity.angryMode && currentTime - activity.lastHitTime > activity.nextChangeDelay) activity.playAngryAnimation();
			if (currentTime - activity.lastHitTime > activity.nextChangeDelay + activity.lastDelay) activity.restartMovement();
		}
		// The rotation is applied on every frame, moving or stopped, so the sprite always faces
		// the last heading.
		ufo.setRotation(activity.rotationDegrees);
	}

	@Override
	public final void reset() {
	}
}
