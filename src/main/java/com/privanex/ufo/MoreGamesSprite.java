/*
 * Opens a store search for the publisher's games when the sprite is pressed down.
 */
package com.privanex.ufo;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class MoreGamesSprite extends Sprite {
	private MainActivity activity;

	MoreGamesSprite(MainActivity activity, float pX, float pY,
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
			Log.d("MYLOG", "more clicked");
			Uri uri = Uri.parse("market://search?q=pub:ExampleStudio");
			Intent i = new Intent(Intent.ACTION_VIEW, uri);
			// Checking for a resolving activity first means startActivity is not called when no
			// store app is installed, since that call would throw ActivityNotFoundException; in
			// that case the press does nothing.
			if (activity.getPackageManager().queryIntentActivities(i, 0).size() > 0) {
				activity.startActivity(i);
			}
		}
		// Touches are reported as handled for every action.
		return true;
	}

}
