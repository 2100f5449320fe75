/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.virtualstore;

import android.net.Uri;

import org.json.JSONObject;

/** A product of the catalogue, read from its configuration entry. */
public class Product {

	private final JSONObject m_json;

	Product(JSONObject json) {
		m_json = json;
	}

	public String getProductId() {
		return m_json.optString("id");
	}

	public String getName() {
		return m_json.optString("name");
	}

	public String getDescription() {
		return m_json.optString("description");
	}

	public ProductType getType() {
		return ProductType.valueOf(m_json.optString("type"));
	}

	public Uri getImage() {
		return Uri.parse(m_json.optString("image"));
	}

	public JSONObject getCargo() {
		return m_json.optJSONObject("cargo");
	}
}
