/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.util;

import org.json.JSONObject;

public class JsonHelper {

	/** A value found by traverse, null where the path ended early. */
	public static class Node {

		private final Object m_value;

		Node(Object value) {
			m_value = value;
		}

		public boolean asBoolean(boolean defaultValue) {
			return m_value instanceof Boolean ? (Boolean) m_value : defaultValue;
		}
	}

	public static Node traverse(JSONObject json, String... path) {
		Object node = json;
		for (String key : path)
			node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
		return new Node(node);
	}
}
