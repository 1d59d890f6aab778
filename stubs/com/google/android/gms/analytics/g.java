// Stand-in for Google Analytics, an analytics service that is not rebuilt: nothing leaves the device.
// Builds a hit: a(key, value) sets a parameter, a() gives the map.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class g {
	private final Map<String, String> parameters = new HashMap<String, String>();

	public g a(String key, String value) {
		parameters.put(key, value);
		return this;
	}

	public Map<String, String> a() {
		return new HashMap<String, String>(parameters);
	}
}
