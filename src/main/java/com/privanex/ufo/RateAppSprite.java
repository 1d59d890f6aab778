/*
 * On a touch down, opens the store details page for the package com.examplestudio.ufo.
 */
package com.privanex.ufo;

import android.content.Intent;
import android.net.Uri;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class RateAppSprite extends Sprite {
	
	private MainActivity activity;

	RateAppSprite(MainActivity activity, float pX, float pY,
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
			Uri uri = Uri.parse("market://details?id=com.examplestudio.ufo");
			Intent i = new Intent(Intent.ACTION_VIEW, uri);
			// The link is started only when queryIntentActivities finds a handler; without one,
			// the press is ignored rather than throwing.
			if (activity.getPackageManager().queryIntentActivities(i, 0).size() > 0) {
				activity.startActivity(i);
			}
		}
		// Every touch action counts as handled.
		return true;
	}
	
}
