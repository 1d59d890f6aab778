/*
 * Listens to AppBrain interstitial events: both presentation and dismissal are logged, and only
 * presentation also sends an "Ads" / "Interstitial Shown" analytics event.
 */
package com.privanex.ufo;

import com.appbrain.InterstitialListener;

final class AdsListener implements InterstitialListener {
	private MainActivity activity;

	AdsListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPresented() {
		MainActivity.logDebug("interstitial shown");
		activity.trackEvent("Ads", "Interstitial Shown");
	}

	@Override
	public final void onDismissed() {
		MainActivity.logDebug("interstitial closed");
	}
}
