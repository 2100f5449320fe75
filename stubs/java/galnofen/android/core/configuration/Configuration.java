/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.core.configuration;

import org.json.JSONObject;

/** The configuration JSON that the SDK runs on. */
public class Configuration {

	private final JSONObject m_json;

	public Configuration(JSONObject json) {
		m_json = json;
	}

	public JSONObject getJson() {
		return m_json;
	}
}
