/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.pushnotification;

import org.json.JSONObject;

/** A push message as the push stand-in delivers it: its data. */
public class PushMessage {

	private final JSONObject m_data;

	public PushMessage(JSONObject data) {
		m_data = data;
	}

	public JSONObject getData() {
		return m_data;
	}
}
