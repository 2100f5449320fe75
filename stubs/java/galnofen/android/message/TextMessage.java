/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.message;

import galnofen.android.TextSupport;

/** A message with a text (its "text" key). */
public class TextMessage extends Message implements TextSupport {

	public TextMessage(String rawData) {
		super(rawData);
	}

	public String getText(String defaultString) {
		return m_json.optString("text", defaultString);
	}
}
