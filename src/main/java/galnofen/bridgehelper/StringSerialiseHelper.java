/*
 * Converts bridge values to and from JSON text. toString turns a Bundle into the JSON object
 * string of its wrapped entries and uses plain toString for any other value. fromString parses the
 * text and either returns the JSONObject itself or rebuilds a flat Bundle, choosing the put method
 * from the type of each parsed value.
 */
package galnofen.bridgehelper;

import android.os.Bundle;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain-text form of the JSONObject, Uri and Bundle values that cross the bridge.
 */
public class StringSerialiseHelper {

	public static String toString(Object o) {
		if (o == null)
			return null;
		if (o instanceof Bundle) {
			Bundle b = (Bundle) o;
			JSONObject json = new JSONObject();
			try {
				for (String key : b.keySet())
					json.put(key, JSONObject.wrap(b.get(key)));
			} catch (JSONException e) {
				throw new IllegalArgumentException(e);
			}
			return json.toString();
		}
		return o.toString();
	}

	@SuppressWarnings("unchecked")
	public static <T> T fromString(String s, Class<T> c) {
		// Null or empty text yields null for any requested type, before any parsing is tried.
		if (s == null || s.length() == 0)
			return null;
		try {
			JSONObject json = new JSONObject(s);
			if (c == JSONObject.class)
				return (T) json;
			if (c == Bundle.class) {
				Bundle b = new Bundle();
				Iterator<String> keys = json.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					Object v = json.get(key);
					// Integer and Long are tested before the general Number case, so 3 stays an
					// int while 2.5 becomes a double; JSON null entries are skipped, and any other
					// value is stored as its string form.
					if (v instanceof Boolean)
						b.putBoolean(key, (Boolean) v);
					else if (v instanceof Integer)
						b.putInt(key, (Integer) v);
					else if (v instanceof Long)
						b.putLong(key, (Long) v);
					else if (v instanceof Number)
						b.putDouble(key, ((Number) v).doubleValue());
					else if (v != JSONObject.NULL)
						b.putString(key, v.toString());
				}
				return (T) b;
			}
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		// Reached only for types other than JSONObject and Bundle, and only after the text has
		// parsed as JSON.
		throw new IllegalArgumentException("Unsupported type " + c.getName());
	}
}
