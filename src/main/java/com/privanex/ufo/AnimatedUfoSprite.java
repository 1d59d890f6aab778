/*
 * The animated UFO sprite that the player taps, with the hit logic in its touch handler. A hit
 * stops the UFO through the activity, turns on the flash and records a "Game" / "Ufo Hit" event.
 */
package com.privanex.ufo;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class AnimatedUfoSprite extends AnimatedSprite {

	private MainActivity activity;

	AnimatedUfoSprite(MainActivity activity, float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion,
				pVertexBufferObjectManager);
		this.activity = activity;
	}

	/**
	 * A down event on the moving UFO is a hit: it stops and the flash shows. True consumes every
	 * touch.
	 */
	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			@SuppressWarnings("unused") float pTouchAreaLocalX,
			@SuppressWarnings("unused") float pTouchAreaLocalY) {
		// Because every touch is consumed, tapping a stopped UFO neither hits it again nor reaches
		// the scene listener that would restart it.
		if (pSceneTouchEvent.isActionDown() && activity.motionEnabled) {
			activity.pauseMovement();
			activity.flashEnabled = true;
			activity.flashSprite.setVisible(true);
			activity.trackEvent("Game", "Ufo Hit");
		}
		return true;
	}
}
