/*
 * On a touch down, records startScene as the activity's current scene and starts a
 * StartSceneThread, whose runnable calls onBackPressed on the UI thread.
 */
package com.privanex.ufo;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class StartSceneSprite extends Sprite {

	final MainActivity activity;

	StartSceneSprite(MainActivity activity, float pX, float pY,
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
		if (pSceneTouchEvent.isActionDown()) {
			// This is set before the thread starts, so the new value is visible by the time the
			// posted runnable runs.
			activity.currentSceneName = "startScene";
			new StartSceneThread(this).start();
		}
		return true;
	}
}
