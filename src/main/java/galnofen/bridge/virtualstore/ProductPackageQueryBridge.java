/*
 * Builds and inspects ProductPackageQuery objects for a caller that only exchanges strings and
 * integer handles. Creation and the two builder methods return the resulting query as JSON via
 * JsonHelper.toJson; the getters read lists back as JSON. Array arguments arrive as JSON text and
 * are decoded into String[] with a Gson TypeToken before the object is looked up, and every query
 * call runs inside ThreadHelper.runOnUiThreadSynch.
 */
package galnofen.bridge.virtualstore;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import galnofen.android.virtualstore.ProductPackageQuery;
import galnofen.bridgehelper.JsonHelper;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.ThreadHelper;
import com.google.gson.reflect.TypeToken;

public class ProductPackageQueryBridge {

	/**
	 * The new query is only built inside the callable and serialised; the shown code gives the
	 * caller JSON text, not an ObjectManager handle.
	 */
	public static String createProductPackageQuery___void() {

		// create obj
		ProductPackageQuery rtnObj = ThreadHelper
				.runOnUiThreadSynch(new Callable<ProductPackageQuery>() {

					@Override
					public ProductPackageQuery call() throws Exception {
						return new ProductPackageQuery(); // call method
					}
				});

		// return
		return JsonHelper.toJson(rtnObj);
	}

	public static String getSections___ArrayList(int objectId) {
		// get instance
		final ProductPackageQuery calleeObj = (ProductPackageQuery) ObjectManager
				.getInstance().getObject(objectId);
		assert (calleeObj != null);

		// get data
		ArrayList rtnObj = ThreadHelper
				.runOnUiThreadSynch(new Callable<ArrayList>() {

					@Override
					public ArrayList call() throws Exception {
						return calleeObj.getSections();
					}
				});

		// return
		return JsonHelper.toJson(rtnObj);
	}

	/**
	 * Decoding happens first, so malformed JSON fails before any handle lookup or ThreadHelper
	 * call; a JSON array such as ["a","b"] becomes a two-element String[].
	 */
	public static String packageIds___ProductPackageQuery_java_lang_StringArray(
			int objectId, String json) {
		// build paramater string array
		final String[] packageIds =  JsonHelper.fromJson(json,
				new TypeToken<String[]>() {
				}.getType());
		

		// get instance
		final ProductPackageQuery calleeObj = (ProductPackageQuery) ObjectManager
				.getInstance().getObject(objectId);
		assert (calleeObj != null);

		// do invoke
		ProductPackageQuery rtnObj = ThreadHelper
				.runOnUiThreadSynch(new Callable<ProductPackageQuery>() {

					@Override
					public ProductPackageQuery call() throws Exception {
						// Whatever packageIds returns, the same query or another, is sent back as
						// JSON, not registered under a handle here.
						return calleeObj.packageIds(packageIds); // call method
					}
				});

		// return
		return JsonHelper.toJson(rtnObj);
	}

	/**
	 * The id list is serialised back to JSON, so a query built with ["a","b"] can be read back in
	 * the same text form.
	 */
	public static String getPackageIds___ArrayList(int objectId) {
		// get instance
		final ProductPackageQuery calleeObj = (ProductPackageQuery) ObjectManager
				.getInstance().getObject(objectId);
		assert (calleeObj != null);

		// get data
		ArrayList rtnObj = ThreadHelper
				.runOnUiThreadSynch(new Callable<ArrayList>() {

					@Override
					public ArrayList call() throws Exception {
						return calleeObj.getPackageIds();
					}
				});

		// return
		return JsonHelper.toJson(rtnObj);
	}

	/**
	 * Same decode, lookup, invoke and serialise order as packageIds, applied to section names.
	 */
	public static String sections___ProductPackageQuery_java_lang_StringArray(
			int objectId, String json) {
		// build paramater string array
		final String[] sections =  JsonHelper.fromJson(json,
				new TypeToken<String[]>() {
				}.getType());
		

		// get instance
		final ProductPackageQuery calleeObj = (ProductPackageQuery) ObjectManager
				.getInstance().getObject(objectId);
		assert (calleeObj != null);

		// do invoke
		ProductPackageQuery rtnObj = ThreadHelper
				.runOnUiThreadSynch(new Callable<ProductPackageQuery>() {

					@Override
					public ProductPackageQuery call() throws Exception {
						return calleeObj.sections(sections); // call method
					}
				});

		// return
		return JsonHelper.toJson(rtnObj);
	}

}
