// Stand-in for Google Analytics, an analytics service that is not rebuilt: nothing leaves the device.
// Keeps the hits it was sent, so that a test can read them.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Tracker {
	private final GoogleAnalytics analytics;
	private final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

	Tracker(GoogleAnalytics analytics) {
		this.analytics = analytics;
	}

	public void send(Map<String, String> hit) {
		if (!analytics.getAppOptOut()) hits.add(new HashMap<String, String>(hit));
	}

	public List<Map<String, String>> getHits() {
		return hits;
	}
}
