/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.virtualstore;

import android.net.Uri;

import java.util.ArrayList;

import org.json.JSONObject;

/** A package of the catalogue (what is bought), read from its configuration entry. */
public class ProductPackage {

	private final JSONObject m_json;
	private final ArrayList<ProductPackageBundle> m_bundles;

	ProductPackage(JSONObject json) {
		m_json = json;
		m_bundles = ProductPackageBundle.list(json.optJSONArray("bundles"));
	}

	public String getPackageId() {
		return m_json.optString("id");
	}

	public String getName() {
		return m_json.optString("name");
	}

	public String getDescription() {
		return m_json.optString("description");
	}

	public String getSection() {
		return m_json.optString("section");
	}

	public String getPrice() {
		return m_json.optString("price");
	}

	public Uri getImage() {
		return Uri.parse(m_json.optString("image"));
	}

	/** Seconds the package lasts once bought; 0 for a package that does not run out. */
	public long getDuration() {
		return m_json.optLong("duration");
	}

	public int getOrder() {
		return m_json.optInt("order");
	}

	public boolean isVisible() {
		return m_json.optBoolean("visible");
	}

	public JSONObject getFlags() {
		return m_json.optJSONObject("flags");
	}

	public JSONObject getCargo() {
		return m_json.optJSONObject("cargo");
	}

	public ArrayList<ProductPackageBundle> getProductPackageBundles() {
		return m_bundles;
	}

	public AppStoreInfo getAppStoreInfo() {
		return new AppStoreInfo(m_json.optString("localPrice"));
	}
}
