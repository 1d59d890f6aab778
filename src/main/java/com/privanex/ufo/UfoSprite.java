/*
 * A sprite that, while the activity's flash flag is on, follows the UFO sprite on each frame
 * before its own update runs.
 */
package com.privanex.ufo;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class UfoSprite extends Sprite {

	private MainActivity activity;

	UfoSprite(MainActivity activity, float pX, float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion,
				pVertexBufferObjectManager);
		this.activity = activity;
	}

	/**
	 * While the flash is on it stays centred on the UFO and turned as the UFO is.
	 */
	@Override
	protected final void onManagedUpdate(float pSecondsElapsed) {
		if (activity.flashEnabled) {
			Sprite ufo = activity.cockroachSprite;
			// For example, a 128-pixel UFO at (100, 200) with a 64-pixel sprite here places this
			// sprite at (132, 232).
			setPosition(ufo.getX() + (ufo.getWidth() - getWidth()) / 2, ufo.getY() + (ufo.getHeight() - getHeight()) / 2);
			setRotation(activity.rotationDegrees);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
