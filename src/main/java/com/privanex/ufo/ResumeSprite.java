/*
 * On a touch down, starts a ResumeThread that posts a ResumeRunnable to the UI thread, which then
 * calls showConsentDialog on the activity passed in here.
 */
package com.privanex.ufo;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ResumeSprite extends Sprite {

	/**
	 * Package-visible and final so ResumeRunnable can reach it through ResumeThread.sprite.
	 */
	final MainActivity activity;

	ResumeSprite(MainActivity activity, float pX, float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion,
				pVertexBufferObjectManager);
		this.activity = activity;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			@SuppressWarnings("unused") float pTouchAreaLocalX,
			@SuppressWarnings("unused") float pTouchAreaLocalY) {
		// Unlike the exit button, this leaves currentSceneName unchanged; the dialog is shown
		// through ResumeThread.
		if (pSceneTouchEvent.isActionDown()) {
			new ResumeThread(this).start();
		}
		// Every touch action is consumed.
		return true;
	}
}
