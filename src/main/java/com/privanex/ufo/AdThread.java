/*
 * Starts an interstitial from a background thread: the constructor stamps the activity's last ad
 * time, and run posts an AdRunnable so the ad opens on the UI thread.
 */
package com.privanex.ufo;

final class AdThread extends Thread {
	final MainActivity activity;

	AdThread(MainActivity activity, long time) {
		super();
		this.activity = activity;
		// Recorded at once, so a second menu opening within the interval shows no ad.
		activity.lastAdTime = time;
	}

	@Override
	public final void run() {
		// The runnable is queued before the sleep, so the sleep never delays it.
		try {
			activity.runOnUiThread(new AdRunnable(this));
			sleep(10);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
