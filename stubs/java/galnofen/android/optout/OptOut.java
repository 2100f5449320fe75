/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.optout;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/** The user's tracking choices, kept on the device. Tracking is on until turned off. */
public class OptOut {

	private static final String USAGE = "usageTracking";
	private static final String AD = "adTracking";
	private static final String LOCATION = "locationTracking";
	private final SharedPreferences m_prefs;

	public OptOut(Context context) {
		m_prefs = context.getSharedPreferences("galnofen.optout", Context.MODE_PRIVATE);
	}

	public boolean getUsageTracking() {
		return m_prefs.getBoolean(USAGE, true);
	}

	public void setUsageTracking(boolean usageTracking) {
		m_prefs.edit().putBoolean(USAGE, usageTracking).commit();
	}

	public boolean getAdTracking() {
		return m_prefs.getBoolean(AD, true);
	}

	public void setAdTracking(boolean adTracking) {
		m_prefs.edit().putBoolean(AD, adTracking).commit();
	}

	public boolean getLocationTracking() {
		return m_prefs.getBoolean(LOCATION, true);
	}

	public void setLocationTracking(boolean locationTracking) {
		m_prefs.edit().putBoolean(LOCATION, locationTracking).commit();
	}

	public JSONObject toJson() throws JSONException {
		return new JSONObject().put(USAGE, getUsageTracking()).put(AD, getAdTracking()).put(LOCATION, getLocationTracking());
	}
}
