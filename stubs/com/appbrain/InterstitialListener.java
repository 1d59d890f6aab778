// Stand-in for the AppBrain ad SDK, an ad service that is not rebuilt: no network, no real ads.
// The stand-in's own listener for an interstitial ad.
package com.appbrain;

public interface InterstitialListener {
	void onPresented();

	void onDismissed();
}
