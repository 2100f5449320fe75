/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.appevent;

import android.app.Activity;

import java.util.Map;

import galnofen.android.util.Logger;

/** Analytics stand-in: each reported event and its parameters are logged, nothing is sent. */
public class AppEvents {

	private static final Logger log = new Logger(AppEvents.class);

	public static void report(String eventName, Map parameters, Activity activity) {
		log.d("report event=" + eventName + " parameters=" + parameters);
	}

	public static void report(String eventName, Activity activity) {
		log.d("report event=" + eventName);
	}
}
