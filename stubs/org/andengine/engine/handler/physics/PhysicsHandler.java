// Stand-in for AndEngine (GLES2 API), which no registry serves: a plain engine that runs the game without drawing.
package org.andengine.engine.handler.physics;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;

/** Moves its entity by velocity x seconds on each update. */
public class PhysicsHandler implements IUpdateHandler {
	private final Entity entity;
	private float velocityX;
	private float velocityY;

	public PhysicsHandler(Entity entity) {
		this.entity = entity;
	}

	public void setVelocity(float velocityX, float velocityY) {
		this.velocityX = velocityX;
		this.velocityY = velocityY;
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		entity.setPosition(entity.getX() + velocityX * secondsElapsed, entity.getY() + velocityY * secondsElapsed);
	}

	@Override
	public void reset() {
		setVelocity(0, 0);
	}
}
