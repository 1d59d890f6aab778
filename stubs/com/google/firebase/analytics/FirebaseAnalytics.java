// Stand-in for Firebase, an analytics service that is not rebuilt: nothing leaves the device.
// One instance per application; it keeps the events it was sent, so that a test can read them.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
	private static FirebaseAnalytics instance;
	private final Context context;
	private final List<Map.Entry<String, Bundle>> events = new ArrayList<Map.Entry<String, Bundle>>();

	private FirebaseAnalytics(Context context) {
		this.context = context;
	}

	public static synchronized FirebaseAnalytics getInstance(Context context) {
		Context application = context.getApplicationContext();
		if (instance == null || instance.context != application) instance = new FirebaseAnalytics(application);
		return instance;
	}

	public void logEvent(String name, Bundle params) {
		events.add(new AbstractMap.SimpleEntry<String, Bundle>(name, params));
	}

	public List<Map.Entry<String, Bundle>> getEvents() {
		return events;
	}
}
