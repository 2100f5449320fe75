/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.membership;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A sign-in identity of a member: its id at a provider. */
public class Identity {

	/** The sign-in kinds the SDK knows. */
	public enum Provider {
		DEVICE, EMAIL, FACEBOOK
	}

	private final String m_id;
	private final String m_provider;

	public Identity(String id, Provider provider) {
		this(id, provider.name());
	}

	public Identity(String id, String provider) {
		m_id = id;
		m_provider = provider;
	}

	/** Reads {"id":..,"provider":..}; a JSON without them throws. */
	public Identity(JSONObject json) throws JSONException {
		this(json.getString("id"), json.getString("provider"));
	}

	/** The identities listed under "identities"; a JSON without that list throws. */
	public static ArrayList<Identity> parse(JSONObject json) throws JSONException {
		JSONArray list = json.getJSONArray("identities");
		ArrayList<Identity> result = new ArrayList<Identity>();
		for (int i = 0; i < list.length(); i++)
			result.add(new Identity(list.getJSONObject(i)));
		return result;
	}

	public JSONObject toJson() throws JSONException {
		return new JSONObject().put("id", m_id).put("provider", m_provider);
	}

	public String getId() {
		return m_id;
	}

	public String getProvider() {
		return m_provider;
	}
}
