/*
 * Posted by AdThread to the UI thread, where it shows the activity's interstitial.
 */
package com.privanex.ufo;

final class AdRunnable implements Runnable {
	private AdThread thread;

	AdRunnable(AdThread thread) {
		this.thread = thread;
	}

	@Override
	public final void run() {
		thread.activity.showInterstitial();
	}
}
