/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android;

import org.json.JSONObject;

/** A message's attachment, read from its JSON: url, fileName, checksum and cargo. */
public class Attachment {

	private final JSONObject m_json;

	public Attachment(JSONObject json) {
		m_json = json;
	}

	public JSONObject getCargo() {
		return m_json.optJSONObject("cargo");
	}

	public String getUrl() {
		return m_json.optString("url", null);
	}

	public String getFileName() {
		return m_json.optString("fileName", null);
	}

	public String getChecksum() {
		return m_json.optString("checksum", null);
	}
}
