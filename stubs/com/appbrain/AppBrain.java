// Stand-in for the AppBrain ad SDK, an ad service that is not rebuilt: no network, no real ads.
// init(Context) initialises the SDK.
package com.appbrain;

import android.content.Context;

public final class AppBrain {
	static Context context;

	public static void init(Context context) {
		AppBrain.context = context.getApplicationContext();
	}
}
