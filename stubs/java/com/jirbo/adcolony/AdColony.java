/*
 * Stand-in for the AdColony 2.x ad SDK (ad network, not available here; no network is used).
 */
package com.jirbo.adcolony;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps what configure was given: only its zones have fill, and an ad shown while paused is not
 * shown.
 */
public class AdColony {

	static final String TAG = "AdColony";
	static final Set<String> s_zones = new HashSet<String>();
	static final List<AdColonyV4VCListener> s_listeners = new ArrayList<AdColonyV4VCListener>();
	static boolean s_paused = false;

	public static void setCustomID(String id) {
		Log.d(TAG, "setCustomID " + id);
	}

	public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
		s_zones.clear();
		s_zones.addAll(Arrays.asList(zoneIds));
		s_paused = false;
		Log.d(TAG, "configure appId=" + appId + " options=" + clientOptions + " zones=" + Arrays.toString(zoneIds));
	}

	public static void addV4VCListener(AdColonyV4VCListener listener) {
		s_listeners.add(listener);
	}

	public static void resume(Activity activity) {
		s_paused = false;
		Log.d(TAG, "resume");
	}

	public static void pause() {
		s_paused = true;
		Log.d(TAG, "pause");
	}
}
