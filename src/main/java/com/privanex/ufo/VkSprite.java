/*
 * Opens a fixed VK page at an http address, in whatever activity handles it, when the sprite is
 * pressed down.
 */
package com.privanex.ufo;

import android.content.Intent;
import android.net.Uri;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class VkSprite extends Sprite {
	
	private MainActivity activity;

	VkSprite(MainActivity activity, float pX, float pY,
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
			// Unlike the store sprites, this makes no handler query first. Any failure of
			// startActivity, such as no activity resolving the link, is caught, and the press ends
			// with nothing opened.
			try {
				activity.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://vk.com/examplestudio")));
			} catch (Exception e) {
			}
		}
		// Every touch action is reported as handled.
		return true;
	}
	
}
