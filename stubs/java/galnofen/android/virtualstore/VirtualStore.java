/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.virtualstore;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import galnofen.android.Galnofen;
import galnofen.android.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Store stand-in: its catalogue is the "store" section of the configuration (products and
 * packages) and it answers unpaid to every purchase. Each request and its outcome is logged.
 */
public class VirtualStore {

	private static final Logger log = new Logger(VirtualStore.class);
	/** The purchases made, by package id: whether the store answered paid. */
	private static final Map<String, Boolean> s_purchases = new LinkedHashMap<String, Boolean>();
	private static boolean s_loggedIn;

	public static void login(Activity activity) {
		s_loggedIn = true;
		log.d("login");
	}

	public static void logout(Activity activity) {
		s_loggedIn = false;
		log.d("logout");
	}

	public static void queryProducts(String[] productIds) {
		List<String> found = new ArrayList<String>();
		List<String> missing = new ArrayList<String>();
		for (String id : productIds)
			(findProduct(id) != null ? found : missing).add(id);
		log.d("queryProducts found=" + found + " missing=" + missing);
	}

	public static void queryProductPackages(String[] packageIds) {
		queryProductPackages(new ProductPackageQuery().packageIds(packageIds));
	}

	/** The catalogue's packages that have one of the query's ids and sections. */
	public static void queryProductPackages(ProductPackageQuery query) {
		List<String> ids = query.getPackageIds();
		List<String> sections = query.getSections();
		List<String> found = new ArrayList<String>();
		JSONArray packages = entries("packages");
		for (int i = 0; i < packages.length(); i++) {
			JSONObject p = packages.optJSONObject(i);
			if ((ids.isEmpty() || ids.contains(p.optString("id"))) && (sections.isEmpty() || sections.contains(p.optString("section"))))
				found.add(p.optString("id"));
		}
		List<String> missing = new ArrayList<String>();
		for (String id : ids)
			if (find(packages, id) == null)
				missing.add(id);
		log.d("queryProductPackages found=" + found + " missing=" + missing);
	}

	public static void purchase(String packageId, Activity activity) {
		ProductPackage p = findPackage(packageId);
		if (p == null)
			log.w("purchase packageId=" + packageId + " failed: not in the catalogue");
		else
			purchase(p, activity);
	}

	public static void purchase(ProductPackage productPackage, Activity activity) {
		String id = productPackage.getPackageId();
		if (!s_loggedIn) {
			log.w("purchase packageId=" + id + " failed: not logged in");
			return;
		}
		s_purchases.put(id, false);
		log.d("purchase packageId=" + id + " price=" + productPackage.getPrice() + " unpaid: nothing granted");
	}

	public static void restore() {
		log.d("restore owned=" + owned(false));
	}

	public static void checkSubscriptions() {
		log.d("checkSubscriptions active=" + owned(true));
	}

	/** The paid purchases (only those of packages with a duration for subscriptions). */
	private static List<String> owned(boolean subscriptions) {
		List<String> ids = new ArrayList<String>();
		for (Map.Entry<String, Boolean> e : s_purchases.entrySet())
			if (e.getValue() && (!subscriptions || findPackage(e.getKey()).getDuration() > 0))
				ids.add(e.getKey());
		return ids;
	}

	static ProductPackage findPackage(String id) {
		JSONObject json = find(entries("packages"), id);
		return json == null ? null : new ProductPackage(json);
	}

	static Product findProduct(String id) {
		JSONObject json = find(entries("products"), id);
		return json == null ? null : new Product(json);
	}

	private static JSONArray entries(String kind) {
		return Galnofen.getInstance().getConfiguration().getJson().optJSONObject("store").optJSONArray(kind);
	}

	private static JSONObject find(JSONArray entries, String id) {
		for (int i = 0; i < entries.length(); i++)
			if (entries.optJSONObject(i).optString("id").equals(id))
				return entries.optJSONObject(i);
		return null;
	}
}
