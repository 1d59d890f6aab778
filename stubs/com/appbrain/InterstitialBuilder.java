// Stand-in for the AppBrain ad SDK, an ad service that is not rebuilt: no network, no real ads.
// An interstitial ad: create() makes one, setListener sets its listener, show(Context) "shows" it.
package com.appbrain;

import android.content.Context;

public final class InterstitialBuilder {
	private InterstitialListener listener;

	public static InterstitialBuilder create() {
		return new InterstitialBuilder();
	}

	public InterstitialBuilder setListener(InterstitialListener listener) {
		this.listener = listener;
		return this;
	}

	/** Tells the listener that the ad was shown and closed; shows nothing before the SDK is initialised. */
	public boolean show(Context context) {
		if (AppBrain.context == null) return false;
		if (listener != null) {
			listener.onPresented();
			listener.onDismissed();
		}
		return true;
	}
}
