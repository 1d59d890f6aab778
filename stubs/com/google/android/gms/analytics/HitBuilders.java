// Stand-in for Google Analytics, an analytics service that is not rebuilt: nothing leaves the device.
// Builds an event hit: set(key, value) sets a parameter, build() gives the map.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
	public static class EventBuilder {
		private final Map<String, String> parameters = new HashMap<String, String>();

		public EventBuilder set(String key, String value) {
			parameters.put(key, value);
			return this;
		}

		public Map<String, String> build() {
			return new HashMap<String, String>(parameters);
		}
	}
}
