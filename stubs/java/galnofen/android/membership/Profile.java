/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.membership;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/** A member's profile: free keys, of which name, gender and age have their own accessors. */
public class Profile {

	private final Map<String, String> m_values = new LinkedHashMap<String, String>();

	public String get(String key) {
		return m_values.get(key);
	}

	public void set(String key, String value) {
		m_values.put(key, value);
	}

	public String getName() {
		return get("name");
	}

	public void setName(String name) {
		set("name", name);
	}

	public String getGender() {
		return get("gender");
	}

	public void setGender(String gender) {
		set("gender", gender);
	}

	public String getAge() {
		return get("age");
	}

	public void setAge(String age) {
		set("age", age);
	}

	public JSONObject toJson() {
		return new JSONObject(m_values);
	}
}
