/*
 * Mirrors every ProductPackage getter as a static call keyed by an integer ObjectManager handle.
 * Each method casts the looked-up object, runs one getter in a Callable passed to
 * ThreadHelper.runOnUiThreadSynch, then adapts the result: strings pass through, JSONObject and
 * Uri use StringSerialiseHelper.toString, the bundle list and AppStoreInfo use JsonHelper.toJson,
 * and boxed Boolean, Long and Integer results are unboxed into primitives. The same handle can be
 * used with any of these methods in any order; none of them changes the package.
 */
package galnofen.bridge.virtualstore;

import android.net.Uri;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import galnofen.android.virtualstore.AppStoreInfo;
import galnofen.android.virtualstore.ProductPackage;
import galnofen.bridgehelper.JsonHelper;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.StringSerialiseHelper;
import galnofen.bridgehelper.ThreadHelper;

import org.json.JSONObject;

public class ProductPackageBridge {

	/**
	 * Flags and cargo are both JSONObject values and share the same string conversion, so callers
	 * parse both the same way.
	 */
	public static String getFlags___JSONObject(int objectId) {
		// get instance
		final ProductPackage calleeObj = (ProductPackage) ObjectManager
				.getInstance().getObject(objectId);
		// The cast above throws ClassCastException if the handle names an object of another type,
		// before any work reaches ThreadHelper.
		assert (calleeObj != null);

		// get data
		JSONObject rtnObj = ThreadHelper
				.runOnUiThreadSynch(new Callable<JSONObject>() {

					@Override
					public JSONObject call() throws Exception {
						return calleeObj.getFlags();
					}
				});

		// return
		return StringSerialiseHelper.toString(rtnObj);
	}

	public static String getCargo___JSONObject(int objectId) {
		// get instance
		final ProductPackage calleeObj = (ProductPackage) ObjectManager
				.getInstance().getObject(objectId);
		assert (calleeObj != null);

		// get data
		JSONObject rtnObj = ThreadHelper
				.runOnUiThreadSynch(new Callable<JSONObject>() {

					@Override
					public JSONObject call() throws Exception {
						return calleeObj.getCargo();
					}
				});

		// return
		return StringSerialiseHelper.toString(rtnObj);
	}

	/**
	 * The bundles come back as JSON text of the whole list rather than handles, so bundle fields
	 * must be read from that JSON.
	 */
	public static String getProductPackageBundles___ArrayList(int objectId) {
		// get instance
		final ProductPackage calleeObj = (ProductPackage) ObjectManager
				.getInstance().getObject(objectId);
		assert (calleeObj != null);

		// get data
		ArrayList rtnObj = ThreadHelper
				.runOnUiThreadSynch(new Callable<ArrayList>() {

					@Override
					public ArrayList call() throws Exception {
						return calleeObj.getProductPackageBundles();
					}
				});

		// return
		return JsonHelper.toJson(rtnObj);
	}

	/**
	 * The boxed result is auto-unboxed on return; if the callable ever yielded null this line
	 * would throw NullPointerException.
	 */
	public static boolean isVisible___boolean(int objectId) {
		// get instance
		final ProductPackage calleeObj = (ProductPackage) ObjectManager
				.getInstance().getObject(objectId);
		assert (calleeObj != null);

		// get data
		Boolean rtnBoolean = ThreadHelper
				.runOnUiThreadSynch(new Callable<Boolean>() {

					@Override
					public Boolean call() throws Exception {
						return calleeObj.isVisible();
					}
				});

		// return
		return rtnBoolean;
	}

	/**
	 * AppStoreInfo is returned as JSON, not as an ObjectManager handle, so AppStoreInfoBridge
	 * cannot be called with this result directly.
	 */
	public static String getAppStoreInfo___AppStoreInfo(int objectId) {
		// get instance
		final ProductPackage calleeObj = (ProductPackage) ObjectManager
				.getInstance().getObject(objectId);
		assert (calleeObj != null);

		// get data
		AppStoreInfo rtnObj = ThreadHelper
				.runOnUiThreadSynch(new Callable<AppStoreInfo>() {

					@Override
					public AppStoreInfo call() throws Exception {
						return calleeObj.getAppStoreInfo();
					}
				});

		// return
		return JsonHelper.toJson(rtnObj);
	}

	public static String getDescription___String(int objectId) {
		// get instance
		final ProductPackage calleeObj = (ProductPackage) ObjectManager
				.getInstance().getObject(objectId);
		assert (calleeObj != null);

		// get data
		String rtnStr = ThreadHelper.runOnUiThreadSynch(new Callable<String>() {

			@Override
			public String call() throws Exception {
				return calleeObj.getDescription();
			}
		});

		// return
		return rtnStr;
	}

	public static String getSection___String(int objectId) {
		// get instance
		final ProductPackage calleeObj = (ProductPackage) ObjectManager
				.getInstance().getObject(objectId);
		assert (calleeObj != null);

		// get data
		String rtnStr = ThreadHelper.runOnUiThreadSynch(new Callable<String>() {

			@Override
			public String call() throws Exception {
				return calleeObj.getSection();
			}
		});

		// return
		return rtnStr;
	}

	/**
	 * The price is whatever string the package holds; no currency or number formatting is applied
	 * here.
	 */
	public static String getPrice___String(int objectId) {
		// get instance
		final ProductPackage calleeObj = (ProductPackage) ObjectManager
				.getInstance().getObject(objectId);
		assert (calleeObj != null);

		// get data
		String rtnStr = ThreadHelper.runOnUiThreadSynch(new Callable<String>() {

			@Override
			public String call() throws Exception {
				return calleeObj.getPrice();
			}
		});

		// return
		return rtnStr;
	}

	public static String getName___String(int objectId) {
		// get instance
		final ProductPackage calleeObj = (ProductPackage) ObjectManager
				.getInstance().getObject(objectId);
		assert (calleeObj != null);

		// get data
		String rtnStr = ThreadHelper.runOnUiThreadSynch(new Callable<String>() {

			@Override
			public String call() throws Exception {
				return calleeObj.getName();
			}
		});

		// return
		return rtnStr;
	}

	public static String getPackageId___String(int objectId) {
		// get instance
		final ProductPackage calleeObj = (ProductPackage) ObjectManager
				.getInstance().getObject(objectId);
		assert (calleeObj != null);

		// get data
		String rtnStr = ThreadHelper.runOnUiThreadSynch(new Callable<String>() {

			@Override
			public String call() throws Exception {
				return calleeObj.getPackageId();
			}
		});

		// return
		return rtnStr;
	}

	/**
	 * As in ProductBridge, the Uri is turned into text through StringSerialiseHelper.
	 */
	public static String getImage___Uri(int objectId) {
		// get instance
		final ProductPackage calleeObj = (ProductPackage) ObjectManager
				.getInstance().getObject(objectId);
		assert (calleeObj != null);

		// get data
		Uri rtnObj = ThreadHelper.runOnUiThreadSynch(new Callable<Uri>() {

			@Override
			public Uri call() throws Exception {
				return calleeObj.getImage();
			}
		});

		// return
		return StringSerialiseHelper.toString(rtnObj);
	}

	/**
	 * The Long from the callable is unboxed into the primitive return type, for example a stored
	 * 30 comes back as 30L.
	 */
	public static long getDuration___long(int objectId) {
		// get instance
		final ProductPackage calleeObj = (ProductPackage) ObjectManager
				.getInstance().getObject(objectId);
		assert (calleeObj != null);

		// get data
		Long rtnLong = ThreadHelper.runOnUiThreadSynch(new Callable<Long>() {

			@Override
			public Long call() throws Exception {
				return calleeObj.getDuration();
			}
		});

		// return
		return rtnLong;
	}

	/**
	 * Same unboxing as getDuration, with Integer narrowed to the int return type.
	 */
	public static int getOrder___int(int objectId) {
		// get instance
		final ProductPackage calleeObj = (ProductPackage) ObjectManager
				.getInstance().getObject(objectId);
		assert (calleeObj != null);

		// get data
		Integer rtnInt = ThreadHelper.runOnUiThreadSynch(new Callable<Integer>() {

			@Override
			public Integer call() throws Exception {
				return calleeObj.getOrder();
			}
		});

		// return
		return rtnInt;
	}

}
