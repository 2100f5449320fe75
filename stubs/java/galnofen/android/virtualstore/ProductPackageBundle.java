/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.virtualstore;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A quantity of one product, as a package or a product message holds it. */
public class ProductPackageBundle {

	private final Product m_product;
	private final int m_quantity;

	ProductPackageBundle(Product product, int quantity) {
		m_product = product;
		m_quantity = quantity;
	}

	/** Bundles from entries {"product": id, "quantity": n}; each product comes from the catalogue. */
	static ArrayList<ProductPackageBundle> list(JSONArray entries) {
		ArrayList<ProductPackageBundle> bundles = new ArrayList<ProductPackageBundle>();
		for (int i = 0; entries != null && i < entries.length(); i++) {
			JSONObject e = entries.optJSONObject(i);
			bundles.add(new ProductPackageBundle(VirtualStore.findProduct(e.optString("product")), e.optInt("quantity")));
		}
		return bundles;
	}

	public Product getProduct() {
		return m_product;
	}

	public int getQuantity() {
		return m_quantity;
	}
}
