/*
 * Keeps the app's Google Analytics trackers, all sending to one property. The getter is
 * synchronized so that threads can share the map.
 */
package com.privanex.ufo;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public final class MyApplication extends Application {
	// the Google Analytics property that the hits go to
	private static final String PROPERTY_ID = "UA-00000000-1";
	private final HashMap<TrackerId, Tracker> trackers = new HashMap<TrackerId, Tracker>();

	/**
	 * One tracker per id, made on first use and kept.
	 */
	final synchronized Tracker getTracker(TrackerId trackerId) {
		if (!trackers.containsKey(trackerId)) {
			// TrackerId has a single value, so the map never holds more than one tracker and every
			// caller shares it.
			trackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker(PROPERTY_ID));
		}
		return trackers.get(trackerId);
	}
}
