/*
 * Builds a full-screen scene with the background, the logo and an icon, and swaps it in on
 * request. The scene is also its own touch listener. init must run before showAd. Each init allows
 * one showing, which adReady tracks.
 */
package com.privanex.ufo;

import android.content.Intent;
import android.net.Uri;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// the game's own home ad, shown before the AppBrain one
final class MenuController implements IOnSceneTouchListener {
	private MainActivity activity;
	private Scene homeAdsScene;
	private Sprite iconSprite;
	/**
	 * Set true by init and cleared by showAd.
	 */
	boolean adReady = false;

	MenuController(MainActivity activity) {
		this.activity = activity;
	}

	final void init() {
		VertexBufferObjectManager vertexBufferObjectManager = activity.getVertexBufferObjectManager();
		homeAdsScene = new Scene();
		homeAdsScene.attachChild(new Sprite(0, 0, MainActivity.screenWidth, MainActivity.screenHeight, activity.backgroundRegion, vertexBufferObjectManager));
		homeAdsScene.attachChild(new Sprite(40, 100, 400, 200, activity.logoRegion, vertexBufferObjectManager));
		iconSprite = new Sprite(112, 400, 256, 256, activity.iconRegion, vertexBufferObjectManager);
		homeAdsScene.attachChild(iconSprite);
		homeAdsScene.setOnSceneTouchListener(this);
		adReady = true;
	}

	final void showAd() {
		adReady = false;
		// Callers tell the scenes apart by this name, which is why it is set along with the scene.
		activity.currentSceneName = "homeAdsScene";
		activity.getEngine().setScene(homeAdsScene);
	}

	/**
	 * A down event on the icon opens this game's store page when some app handles market links;
	 * any down event returns to the game.
	 */
	@Override
	public final boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionDown()) {
			// The icon covers x 112 to 368 and y 400 to 656. For example, a touch at (240, 528)
			// falls inside it.
			if (iconSprite.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageId));
				// Starting an intent that no app handles would throw ActivityNotFoundException, so
				// the launch is made only when a handler exists.
				if (activity.getPackageManager().queryIntentActivities(i, 0).size() > 0) {
					activity.startActivity(i);
				}
			}
			activity.showGameScene();
		}
		return true;
	}
}
