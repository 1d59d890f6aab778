/*
 * Sets the Google Analytics opt-out from consentMode on a thread of its own. Any nonzero mode, 1
 * or 2, lets hits through.
 */
package com.privanex.ufo;

import com.google.android.gms.analytics.GoogleAnalytics;

final class PrivacyThread extends Thread {
	private MainActivity activity;

	PrivacyThread(MainActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Nothing goes to Google Analytics while no consent choice is stored.
	 */
	@Override
	public final void run() {
		GoogleAnalytics.getInstance(activity).setAppOptOut(activity.consentMode == 0);
	}
}
