/*
 * Turns Product getters into static calls keyed by an integer handle. Each method resolves the
 * handle through ObjectManager, casts to Product, runs the getter in a Callable handed to
 * ThreadHelper.runOnUiThreadSynch and converts the result to a String. Plain strings pass through
 * as returned, JSONObject and Uri go through StringSerialiseHelper.toString, and ProductType goes
 * through JsonHelper.toJson. The text after the triple underscore in each method name matches the
 * wrapped getter's return type.
 */
package galnofen.bridge.virtualstore;

import android.net.Uri;

import java.util.concurrent.Callable;

import galnofen.android.virtualstore.Product;
import galnofen.android.virtualstore.ProductType;
import galnofen.bridgehelper.JsonHelper;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.StringSerialiseHelper;
import galnofen.bridgehelper.ThreadHelper;

import org.json.JSONObject;

public class ProductBridge {

	/**
	 * The calling side receives the cargo as a string rather than a JSONObject, produced by
	 * StringSerialiseHelper.toString after the getter returns.
	 */
	public static String getCargo___JSONObject(int objectId) {
		// get instance
		final Product calleeObj = (Product) ObjectManager.getInstance()
				.getObject(objectId);
		// With assertions disabled this check does nothing, and a missing object surfaces as a
		// NullPointerException thrown inside the callable.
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
	 * The enum value is not returned directly; JsonHelper.toJson encodes it so the method can
	 * return a String like its siblings.
	 */
	public static String getType___ProductType(int objectId) {
		// get instance
		final Product calleeObj = (Product) ObjectManager.getInstance()
				.getObject(objectId);
		assert (calleeObj != null);

		// get data
		ProductType rtnObj = ThreadHelper
				.runOnUiThreadSynch(new Callable<ProductType>() {

					@Override
					public ProductType call() throws Exception {
						return calleeObj.getType();
					}
				});

		// return
		return JsonHelper.toJson(rtnObj);
	}

	/**
	 * No conversion is applied here: whatever string the getter yields, including null, is
	 * returned as is.
	 */
	public static String getProductId___String(int objectId) {
		// get instance
		final Product calleeObj = (Product) ObjectManager.getInstance()
				.getObject(objectId);
		assert (calleeObj != null);

		// get data
		String rtnStr = ThreadHelper.runOnUiThreadSynch(new Callable<String>() {

			@Override
			public String call() throws Exception {
				return calleeObj.getProductId();
			}
		});

		// return
		return rtnStr;
	}

	public static String getDescription___String(int objectId) {
		// get instance
		final Product calleeObj = (Product) ObjectManager.getInstance()
				.getObject(objectId);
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

	public static String getName___String(int objectId) {
		// get instance
		final Product calleeObj = (Product) ObjectManager.getInstance()
				.getObject(objectId);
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

	/**
	 * The Uri is flattened by the same StringSerialiseHelper used for cargo, so callers parse a
	 * string rather than receiving an Android Uri.
	 */
	public static String getImage___Uri(int objectId) {
		// get instance
		final Product calleeObj = (Product) ObjectManager.getInstance()
				.getObject(objectId);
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

}
