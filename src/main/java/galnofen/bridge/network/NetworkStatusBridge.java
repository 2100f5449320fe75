/*
 * Answers network-status queries on a NetworkStatus object registered in ObjectManager. Each
 * method looks the object up by int id, casts it, runs one query inside a Callable passed to
 * ThreadHelper.runOnUiThreadSynch and returns the result. Booleans are returned directly, and the
 * JSONObject is returned as text from StringSerialiseHelper.toString.
 */
package galnofen.bridge.network;

import java.util.concurrent.Callable;

import galnofen.android.network.NetworkStatus;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.StringSerialiseHelper;
import galnofen.bridgehelper.ThreadHelper;

import org.json.JSONObject;

public class NetworkStatusBridge {

	public static boolean isOnline___boolean(final int objectId) {
		final NetworkStatus calleeObj = (NetworkStatus)ObjectManager.getInstance().getObject(objectId);
		if (calleeObj == null) { assert(calleeObj != null) ; }

			// The Callable yields a Boolean that is unboxed into a primitive here, so a null
			// result from the helper would throw NullPointerException; the same holds for the
			// other boolean methods in this class.
			final boolean objValue = ThreadHelper.runOnUiThreadSynch(new Callable<Boolean>() {
				public Boolean call() throws Exception {
					return calleeObj.isOnline();
				}
			});
			return objValue;
	}

	public static boolean isWWANAvailable___boolean(final int objectId) {
		final NetworkStatus calleeObj = (NetworkStatus)ObjectManager.getInstance().getObject(objectId);
		if (calleeObj == null) { assert(calleeObj != null) ; }

			final boolean objValue = ThreadHelper.runOnUiThreadSynch(new Callable<Boolean>() {
				public Boolean call() throws Exception {
					return calleeObj.isWWANAvailable();
				}
			});
			return objValue;
	}

	public static String toJson___JSONObject(final int objectId) {
		final NetworkStatus calleeObj = (NetworkStatus)ObjectManager.getInstance().getObject(objectId);
		if (calleeObj == null) { assert(calleeObj != null) ; }

			final JSONObject objValue = ThreadHelper.runOnUiThreadSynch(new Callable<JSONObject>() {
				public JSONObject call() throws Exception {
					return calleeObj.toJson();
				}
			});
			// toJson's JSONObject is turned into a String, so every non-boolean result reaches the
			// caller as text.
			return StringSerialiseHelper.toString(objValue);
	}

	public static boolean isWifiAvailable___boolean(final int objectId) {
		final NetworkStatus calleeObj = (NetworkStatus)ObjectManager.getInstance().getObject(objectId);
		if (calleeObj == null) { assert(calleeObj != null) ; }

			final boolean objValue = ThreadHelper.runOnUiThreadSynch(new Callable<Boolean>() {
				public Boolean call() throws Exception {
					return calleeObj.isWifiAvailable();
				}
			});
			return objValue;
	}

}
