/*
 * Checks the virtual store bridges against the app's catalogue. It covers building package
 * queries, querying products and packages, reading package, bundle, product and product message
 * fields, and the purchase, restore and subscription flow. Calls that return nothing are checked
 * through the VirtualStore log. v wraps an argument under value0, retain registers an object for
 * an id, pkg fetches a catalogue package through the store's private lookup, and query builds a
 * query through the bridge.
 */
package galnofen.bridge.virtualstore;

import static galnofen.bridge.BridgeTestSupport.handle;
import static galnofen.bridge.BridgeTestSupport.lastLog;
import static galnofen.bridge.BridgeTestSupport.logged;
import static galnofen.bridge.BridgeTestSupport.startApp;
import static galnofen.bridge.BridgeTestSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import galnofen.android.virtualstore.ProductMessage;
import galnofen.android.virtualstore.VirtualStore;
import galnofen.bridgehelper.ObjectManager;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VirtualStoreBridgeTest {

	/**
	 * Wraps a single argument the way the bridge expects, for example ["coins"] becomes
	 * {"value0":["coins"]}.
	 */
	private static String v(String json) {
		return "{\"value0\":" + json + "}";
	}

	private static int retain(Object o) {
		ObjectManager.getInstance().retainObject(o);
		return ObjectManager.getObjectID(o);
	}

	/** A catalogue package, looked up by the store's own lookup. */
	private static int pkg(String id) throws Exception {
		// findPackage is private and static, so it is reached by reflection and invoked with a
		// null receiver.
		Method m = VirtualStore.class.getDeclaredMethod("findPackage", String.class);
		m.setAccessible(true);
		return retain(m.invoke(null, id));
	}

	private static int query(String ids, String sections) throws Exception {
		// Each builder call returns the same query id, so the setters hand back the query itself.
		int q = handle(ProductPackageQueryBridge.createProductPackageQuery___void());
		assertEquals(q, handle(ProductPackageQueryBridge.packageIds___ProductPackageQuery_java_lang_StringArray(q, v(ids))));
		assertEquals(q, handle(ProductPackageQueryBridge.sections___ProductPackageQuery_java_lang_StringArray(q, v(sections))));
		return q;
	}

	@Test
	public void queryGivesBackItsIdsAndSections() throws Exception {
		// No app start is needed here, because the query is only built and read back.
		int q = query("[\"coins_small\",\"boost_week\"]", "[\"coins\"]");
		assertEquals("[\"coins_small\",\"boost_week\"]", value(ProductPackageQueryBridge.getPackageIds___ArrayList(q)).toString());
		assertEquals("[\"coins\"]", value(ProductPackageQueryBridge.getSections___ArrayList(q)).toString());
	}

	@Test
	public void queriesFindCatalogueEntriesAndReportMissingIds() throws Exception {
		startApp();
		// The ids are checked against the catalogue, and the log splits them into found and
		// missing.
		VirtualStoreBridge.queryProducts___void_java_lang_StringArray(v("[\"gems\",\"ruby\"]"));
		assertEquals("queryProducts found=[gems] missing=[ruby]", lastLog("VirtualStore"));
		VirtualStoreBridge.queryProductPackages___void_java_lang_StringArray(v("[\"boost_week\",\"nope\"]"));
		assertEquals("queryProductPackages found=[boost_week] missing=[nope]", lastLog("VirtualStore"));
		// Ids and sections both restrict; an id outside the section is found in the catalogue, not missing.
		int q = query("[\"coins_small\",\"boost_week\",\"nope\"]", "[\"coins\"]");
		VirtualStoreBridge.queryProductPackages___void_ProductPackageQuery(v("{\"id\":" + q + "}"));
		assertEquals("queryProductPackages found=[coins_small] missing=[nope]", lastLog("VirtualStore"));
		// An empty id list does not restrict the query, so every package in the coins section is
		// found: coins_small, coins_chest and starter_pack.
		VirtualStoreBridge.queryProductPackages___void_ProductPackageQuery(v("{\"id\":" + query("[]", "[\"coins\"]") + "}"));
		assertEquals("queryProductPackages found=[coins_small, coins_chest, starter_pack] missing=[]", lastLog("VirtualStore"));
	}

	@Test
	public void catalogueValuesReachTheGetters() throws Exception {
		startApp();
		// coins_chest is read field by field; the expected values are those in the catalogue.
		int p = pkg("coins_chest");
		assertEquals("coins_chest", ProductPackageBridge.getPackageId___String(p));
		assertEquals("Chest of coins", ProductPackageBridge.getName___String(p));
		assertEquals("3000 coins and 10 gems", ProductPackageBridge.getDescription___String(p));
		assertEquals("coins", ProductPackageBridge.getSection___String(p));
		assertEquals("4.99", ProductPackageBridge.getPrice___String(p));
		assertEquals("store/coins_chest.png", ProductPackageBridge.getImage___Uri(p));
		assertEquals(0, ProductPackageBridge.getDuration___long(p));
		assertEquals(604800, ProductPackageBridge.getDuration___long(pkg("boost_week")));
		assertEquals(2, ProductPackageBridge.getOrder___int(p));
		assertTrue(ProductPackageBridge.isVisible___boolean(p));
		// starter_pack is in the catalogue but is not visible.
		assertEquals(false, ProductPackageBridge.isVisible___boolean(pkg("starter_pack")));
		assertEquals("{\"bestValue\":true}", ProductPackageBridge.getFlags___JSONObject(p));
		assertEquals("{\"slot\":2}", ProductPackageBridge.getCargo___JSONObject(p));
		// The store info gives the local price with its currency, which differs from the plain
		// price read above.
		assertEquals("4,49 \u20ac", AppStoreInfoBridge.getLocalPriceWithCurrency___String(handle(ProductPackageBridge.getAppStoreInfo___AppStoreInfo(p))));
		JSONArray bundles = (JSONArray) value(ProductPackageBridge.getProductPackageBundles___ArrayList(p));
		assertEquals(2, bundles.length());
		// Of the two bundles, the second is the gems entry with quantity 10.
		int b = bundles.getJSONObject(1).getInt("id");
		assertEquals(10, ProductPackageBundleBridge.getQuantity___int(b));
		int product = handle(ProductPackageBundleBridge.getProduct___Product(b));
		assertEquals("gems", ProductBridge.getProductId___String(product));
		assertEquals("Gems", ProductBridge.getName___String(product));
		assertEquals("Rare gems", ProductBridge.getDescription___String(product));
		assertEquals(0, value(ProductBridge.getType___ProductType(product)));
		assertEquals("store/gems.png", ProductBridge.getImage___Uri(product));
		assertEquals("{\"icon\":\"gem\"}", ProductBridge.getCargo___JSONObject(product));

		// A product message takes its bundles from the message JSON, not from the catalogue.
		// getText falls back to the given default when the JSON has no text, as the second message
		// shows.
		int m = retain(new ProductMessage("{\"id\":\"m1\",\"type\":\"PRODUCT\",\"packageId\":\"coins_small\",\"text\":\"A gift\","
				+ "\"bundles\":[{\"product\":\"coins\",\"quantity\":500}]}"));
		assertEquals("coins_small", ProductMessageBridge.getPackageId___String(m));
		assertEquals("A gift", ProductMessageBridge.getText___String_String(m, "none"));
		b = ((JSONArray) value(ProductMessageBridge.getProductPackageBundles___ArrayList(m))).getJSONObject(0).getInt("id");
		assertEquals(500, ProductPackageBundleBridge.getQuantity___int(b));
		assertEquals("coins", ProductBridge.getProductId___String(handle(ProductPackageBundleBridge.getProduct___Product(b))));
		m = retain(new ProductMessage("{\"id\":\"m2\",\"type\":\"PRODUCT\",\"packageId\":\"boost_week\"}"));
		assertEquals("none", ProductMessageBridge.getText___String_String(m, "none"));
	}

	@Test
	public void purchasesEndUnpaidAndNothingIsOwned() throws Exception {
		ActivityController<?> app = startApp();
		// The store logs in during app start, and purchases need that login: after destroy it logs
		// logout, and a purchase then fails with not logged in.
		assertTrue(logged("VirtualStore", "login"));
		VirtualStoreBridge.purchase___void_String("coins_small");
		// A catalogue package is logged at its catalogue price but ends unpaid, so nothing is
		// granted. An id outside the catalogue fails instead.
		assertEquals("purchase packageId=coins_small price=0.99 unpaid: nothing granted", lastLog("VirtualStore"));
		VirtualStoreBridge.purchase___void_ProductPackage(v("{\"id\":" + pkg("boost_week") + "}"));
		assertEquals("purchase packageId=boost_week price=1.99 unpaid: nothing granted", lastLog("VirtualStore"));
		VirtualStoreBridge.purchase___void_String("nope");
		assertEquals("purchase packageId=nope failed: not in the catalogue", lastLog("VirtualStore"));
		VirtualStoreBridge.restore___void();
		// With no paid purchase, restore and checkSubscriptions both report empty lists.
		assertEquals("restore owned=[]", lastLog("VirtualStore"));
		VirtualStoreBridge.checkSubscriptions___void();
		assertEquals("checkSubscriptions active=[]", lastLog("VirtualStore"));
		app.destroy();
		assertEquals("logout", lastLog("VirtualStore"));
		VirtualStoreBridge.purchase___void_String("coins_small");
		assertEquals("purchase packageId=coins_small failed: not logged in", lastLog("VirtualStore"));
	}
}
