/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.pushnotification;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import galnofen.android.Galnofen;
import galnofen.android.util.Logger;

/** Push stand-in: the device registers once, at start, and keeps its registration id. */
public class PushNotification {

	private static final Logger log = new Logger(PushNotification.class);
	private static final String REGISTRATION_ID = "registrationId";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("galnofen.push", Context.MODE_PRIVATE);
	}

	/** Called at start: registers the device unless it already has a registration id. */
	public static void register(Context context) {
		if (prefs(context).contains(REGISTRATION_ID))
			return;
		String id = UUID.randomUUID().toString();
		prefs(context).edit().putString(REGISTRATION_ID, id).commit();
		log.d("register id=" + id);
	}

	public static String getRegistrationId() {
		return prefs(Galnofen.getInstance().getContext()).getString(REGISTRATION_ID, null);
	}
}
