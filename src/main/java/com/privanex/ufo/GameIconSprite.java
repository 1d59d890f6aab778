/*
 * Turns a touch on a grid of game icons into a store link for the game under the finger. The
 * touch's local position picks a column and a row, and a pair of if-chains maps that cell to a
 * package id. The link is opened only when some activity can handle it. The first attempt uses
 * links that carry a referrer parameter; if it throws, the same cell is resolved again to links
 * without it.
 */
package com.privanex.ufo;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class GameIconSprite extends Sprite {

	private MainActivity activity;

	GameIconSprite(MainActivity activity, float pX, float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion,
				pVertexBufferObjectManager);
		this.activity = activity;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			Log.d("MYLOG", Float.toString(pTouchAreaLocalX));
			Log.d("MYLOG", Float.toString(pTouchAreaLocalY));

			// Icons sit in a grid of 69-pixel cells
			int column = (int) (pTouchAreaLocalX / 69);
			// For a touch at local (150, 80), column is 150/69 = 2 and row is 80/69 = 1, so the
			// second-row chain picks com.examplestudio.fly. The int cast truncates toward zero, so
			// small negative offsets also land in cell 0.
			int row = (int) (pTouchAreaLocalY / 69);

			try {
				// This default stays in place for any column outside 0 to 5, in either row.
				Uri uri = Uri
						.parse("market://details?id=com.examplestudio.fly&referrer=utm_source%3Dapps%26utm_term%3Dufo%26utm_campaign%3Ddirect");
				// Only row 0 uses the first chain; every other row, including any below the
				// second, falls to the else chain.
				if (row == 0) {
					if (column == 0) {
						uri = Uri
								.parse("market://details?id=com.examplestudio.bee&referrer=utm_source%3Dapps%26utm_term%3Dufo%26utm_campaign%3Ddirect");
					}
					else if (column == 1) {
						uri = Uri.parse("market://details?id=com.examplestudio.mosquito&referrer=utm_source%3Dapps%26utm_term%3Dufo%26utm_campaign%3Ddirect");
					}
					else if (column == 2) {
						uri = Uri.parse("market://details?id=com.examplestudio.crawfish&referrer=utm_source%3Dapps%26utm_term%3Dufo%26utm_campaign%3Ddirect");
					}
					else if (column == 3) {
						uri = Uri.parse("market://details?id=com.examplestudio.crab&referrer=utm_source%3Dapps%26utm_term%3Dufo%26utm_campaign%3Ddirect");
					}
					else if (column == 4) {
						uri = Uri.parse("market://details?id=com.examplestudio.snail&referrer=utm_source%3Dapps%26utm_term%3Dufo%26utm_campaign%3Ddirect");
					}
					else if (column == 5) {
						uri = Uri.parse("market://details?id=com.examplestudio.worm&referrer=utm_source%3Dapps%26utm_term%3Dufo%26utm_campaign%3Ddirect");
					}
				} else {
					if (column == 0) {
						uri = Uri.parse("market://details?id=com.examplestudio.lizard&referrer=utm_source%3Dapps%26utm_term%3Dufo%26utm_campaign%3Ddirect");
					}
					else if (column == 1) {
						uri = Uri.parse("market://details?id=com.examplestudio.fish&referrer=utm_source%3Dapps%26utm_term%3Dufo%26utm_campaign%3Ddirect");
					}
					else if (column == 2) {
						uri = Uri.parse("market://details?id=com.examplestudio.fly&referrer=utm_source%3Dapps%26utm_term%3Dufo%26utm_campaign%3Ddirect");
					}
					else if (column == 3) {
						uri = Uri.parse("market://details?id=com.examplestudio.mouse&referrer=utm_source%3Dapps%26utm_term%3Dufo%26utm_campaign%3Ddirect");
					}
					else if (column == 4) {
						uri = Uri.parse("market://details?id=com.examplestudio.squirrel&referrer=utm_source%3Dapps%26utm_term%3Dufo%26utm_campaign%3Ddirect");
					}
					else if (column == 5) {
						uri = Uri.parse("market://details?id=com.examplestudio.spider&referrer=utm_source%3Dapps%26utm_term%3Dufo%26utm_campaign%3Ddirect");
					}
				}
				Intent i = new Intent(Intent.ACTION_VIEW, uri);
				// queryIntentActivities is checked first, so startActivity is only called when a
				// store app resolves the link; with none, the touch does nothing.
				if (activity.getPackageManager().queryIntentActivities(i, 0)
						.size() > 0) {
					activity.startActivity(i);
				}

			} catch (Exception e) {
				// Same cell mapping as above, but these URIs carry only the package id and no
				// referrer query.
				Uri uri = Uri.parse("market://details?id=com.examplestudio.fly");
				if (row == 0) {
					if (column == 0) {
						uri = Uri.parse("market://details?id=com.examplestudio.bee");
					}
					else if (column == 1) {
						uri = Uri.parse("market://details?id=com.examplestudio.mosquito");
					}
					else if (column == 2) {
						uri = Uri.parse("market://details?id=com.examplestudio.crawfish");
					}
					else if (column == 3) {
						uri = Uri.parse("market://details?id=com.examplestudio.crab");
					}
					else if (column == 4) {
						uri = Uri.parse("market://details?id=com.examplestudio.snail");
					}
					else if (column == 5) {
						uri = Uri.parse("market://details?id=com.examplestudio.worm");
					}
				} else {
					if (column == 0) {
						uri = Uri.parse("market://details?id=com.examplestudio.lizard");
					}
					else if (column == 1) {
						uri = Uri.parse("market://details?id=com.examplestudio.fish");
					}
					else if (column == 2) {
						uri = Uri.parse("market://details?id=com.examplestudio.fly");
					}
					else if (column == 3) {
						uri = Uri.parse("market://details?id=com.examplestudio.mouse");
					}
					else if (column == 4) {
						uri = Uri.parse("market://details?id=com.examplestudio.squirrel");
					}
					else if (column == 5) {
						uri = Uri.parse("market://details?id=com.examplestudio.spider");
					}
				}
				Intent i = new Intent(Intent.ACTION_VIEW, uri);
				if (activity.getPackageManager().queryIntentActivities(i, 0)
						.size() > 0) {
					activity.startActivity(i);
				}
			}

		}
		// Returning true marks the touch as handled for every action, not only the down event.
		return true;
	}

}
