package com.privanex.ufo;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class FacebookSprite extends Sprite {
	
	private MainActivity activity;

	FacebookSprite(MainActivity activity, float pX, float pY,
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
			try {
				try {
					// getPackageInfo throws NameNotFoundException when the package is absent,
					// which sends control to the browser fallback below; a version code at or
					// above the threshold takes the facewebmodal route.
					if (activity.getPackageManager().getPackageInfo(
							"com.facebook.katana", 0).versionCode >= 3002850) {
						String facebookUrl = "https://www.facebook.com/pages/ExampleStudio/1000000000000000";
						String facewebUrl = "fb://facewebmodal/f?href="
								+ facebookUrl;
						Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse(facewebUrl));
						activity.startActivity(intent);
					} else {
						try {
							activity.getPackageManager().getPackageInfo(
									"com.facebook.katana", 0);
							Log.d("MYLOG", "1");
							activity.startActivity(new Intent(
									Intent.ACTION_VIEW, Uri
											.parse("fb://profile/"
													+ "1000000000000000")));
						} catch (Exception error) {
							Log.d("MYLOG", "2");
							activity.startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("https://www.facebook.com/pages/ExampleStudio/1000000000000000")));
						}
					}
				} catch (PackageManager.NameNotFoundException e) {
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("https://www.facebook.com/pages/ExampleStudio/1000000000000000")));
				}
			} catch (Exception e) {
			}
		}
		return true;
	}
	
}
