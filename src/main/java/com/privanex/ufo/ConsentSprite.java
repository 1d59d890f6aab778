/*
 * A fixed-size sprite whose press runs the activity's startConsentCheck. That is the same entry
 * UiDelayRunnable uses, so a press repeats the consent path the game follows at start.
 */
package com.privanex.ufo;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ConsentSprite extends Sprite {

	private MainActivity activity;

	ConsentSprite(MainActivity activity, float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion,
				pVertexBufferObjectManager);
		this.activity = activity;
	}

	/**
	 * Asks for consent again on a down event, and true consumes every touch.
	 */
	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			@SuppressWarnings("unused") float pTouchAreaLocalX,
			@SuppressWarnings("unused") float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			activity.startConsentCheck();
		}
		return true;
	}
}
