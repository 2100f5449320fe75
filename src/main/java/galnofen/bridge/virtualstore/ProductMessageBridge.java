/*
 * Exposes ProductMessage getters and toString as static String-returning calls addressed by an
 * ObjectManager handle. Each lookup is cast to ProductMessage, the getter runs in a Callable given
 * to ThreadHelper.runOnUiThreadSynch, and the list of bundles is the only result re-encoded, via
 * JsonHelper.toJson.
 */
package galnofen.bridge.virtualstore;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import galnofen.android.virtualstore.ProductMessage;
import galnofen.bridgehelper.JsonHelper;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.ThreadHelper;

public class ProductMessageBridge {

	/**
	 * The raw ArrayList is serialised whole with JsonHelper.toJson, so the caller gets the bundle
	 * contents as JSON text, not handles.
	 */
	public static String getProductPackageBundles___ArrayList(int objectId) {
		// get instance
		final ProductMessage calleeObj = (ProductMessage) ObjectManager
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
	 * defaultString is final because the anonymous Callable captures it; it is handed to getText
	 * untouched.
	 */
	public static String getText___String_String(int objectId,
			final String defaultString) {
		// get instance
		final ProductMessage calleeObj = (ProductMessage) ObjectManager
				.getInstance().getObject(objectId);
		assert (calleeObj != null);

		// get data
		String rtnStr = ThreadHelper.runOnUiThreadSynch(new Callable<String>() {

			@Override
			public String call() throws Exception {
				return calleeObj.getText(defaultString);
			}
		});

		// return
		return rtnStr;
	}

	public static String getPackageId___String(int objectId) {
		// get instance
		final ProductMessage calleeObj = (ProductMessage) ObjectManager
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
	 * Lets the calling side obtain the object's own toString text, computed inside the same
	 * ThreadHelper call as every other getter.
	 */
	public static String toString___String(int objectId) {
		// get instance
		final ProductMessage calleeObj = (ProductMessage) ObjectManager
				.getInstance().getObject(objectId);
		assert (calleeObj != null);

		// get data
		String rtnStr = ThreadHelper.runOnUiThreadSynch(new Callable<String>() {

			@Override
			public String call() throws Exception {
				return calleeObj.toString();
			}
		});

		// return
		return rtnStr;
	}

}
