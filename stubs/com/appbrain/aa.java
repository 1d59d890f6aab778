// Stand-in for the AppBrain ad SDK, an ad service that is not rebuilt: no network, no real ads.
// An interstitial ad: a() makes one, a(listener) sets its listener, b(Context) "shows" it.
package com.appbrain;

import android.content.Context;

public final class aa {
	private InterstitialListener listener;

	public static aa a() {
		return new aa();
	}

	public aa a(InterstitialListener listener) {
		this.listener = listener;
		return this;
	}

	/** Tells the listener that the ad was shown and closed; shows nothing before the SDK is initialised. */
	public boolean b(Context context) {
		if (i_2.context == null) return false;
		if (listener != null) {
			listener.onPresented();
			listener.onDismissed();
		}
		return true;
	}
}
