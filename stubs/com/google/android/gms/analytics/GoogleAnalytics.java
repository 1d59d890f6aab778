// Stand-in for Google Analytics, an analytics service that is not rebuilt: nothing leaves the device.
// One instance per application; while opted out its trackers keep no hits.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public final class GoogleAnalytics {
	private static GoogleAnalytics instance;
	private final Context context;
	private volatile boolean appOptOut;

	private GoogleAnalytics(Context context) {
		this.context = context;
	}

	public static synchronized GoogleAnalytics getInstance(Context context) {
		Context application = context.getApplicationContext();
		if (instance == null || instance.context != application) instance = new GoogleAnalytics(application);
		return instance;
	}

	public void reportActivityStart(Activity activity) {
	}

	public void reportActivityStop(Activity activity) {
	}

	/**
	 * propertyId is ignored in this stub, whereas the real newTracker makes a tracker that sends
	 * its hits to that property.
	 */
	public Tracker newTracker(String propertyId) {
		return new Tracker(this);
	}

	public void setAppOptOut(boolean appOptOut) {
		this.appOptOut = appOptOut;
	}

	public boolean getAppOptOut() {
		return appOptOut;
	}
}
