// Stand-in for the AppBrain ad SDK, an ad service that is not rebuilt: no network, no real ads.
// a(Context) initialises the SDK.
package com.appbrain;

import android.content.Context;

public final class i_2 {
	static Context context;

	public static void a(Context context) {
		i_2.context = context.getApplicationContext();
	}
}
