/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.virtualstore;

import java.util.ArrayList;

import galnofen.android.message.Message;

import org.json.JSONException;
import org.json.JSONObject;

/** A message that offers a package: its id, bundles and text come from the message JSON. */
public class ProductMessage extends Message {

	private final JSONObject m_data;

	public ProductMessage(String rawData) {
		super(rawData);
		try {
			m_data = new JSONObject(rawData);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public String getPackageId() {
		return m_data.optString("packageId");
	}

	public ArrayList<ProductPackageBundle> getProductPackageBundles() {
		return ProductPackageBundle.list(m_data.optJSONArray("bundles"));
	}

	public String getText(String defaultString) {
		return m_data.optString("text", defaultString);
	}
}
