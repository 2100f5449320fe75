/*
 * Reads and writes three tracking flags (usage, ad and location) on an OptOut object registered in
 * ObjectManager, and also returns a JSON snapshot of it. Every method looks the object up by int
 * id, casts it to OptOut and performs a single getter or setter inside a Callable given to
 * ThreadHelper.runOnUiThreadSynch. Setters use Callable<Void> and return nothing. Getters return
 * the unboxed boolean, and toJson returns StringSerialiseHelper text.
 */
package galnofen.bridge.optout;

import java.util.concurrent.Callable;

import galnofen.android.optout.OptOut;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.StringSerialiseHelper;
import galnofen.bridgehelper.ThreadHelper;

import org.json.JSONObject;

public class OptOutBridge {

	public static boolean getUsageTracking___boolean(final int objectId) {
		final OptOut calleeObj = (OptOut)ObjectManager.getInstance().getObject(objectId);
		// The cast fails with ClassCastException for an id that holds another type. The assert
		// catches a null lookup only when assertions are enabled. Both points apply to every
		// method below as well.
		if (calleeObj == null) { assert(calleeObj != null) ; }

			final boolean objValue = ThreadHelper.runOnUiThreadSynch(new Callable<Boolean>() {
				public Boolean call() throws Exception {
					return calleeObj.getUsageTracking();
				}
			});
			return objValue;
	}

	public static void setAdTracking___void_boolean(final int objectId, final boolean adTracking) {
		final OptOut calleeObj = (OptOut)ObjectManager.getInstance().getObject(objectId);
		if (calleeObj == null) { assert(calleeObj != null) ; }

			// The setter's Callable returns null only because Callable requires a value; the
			// result of runOnUiThreadSynch is discarded.
			ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
				public Void call() throws Exception {
					calleeObj.setAdTracking(adTracking);
					return null;
				}
			});
	}

	public static void setLocationTracking___void_boolean(final int objectId, final boolean locationTracking) {
		final OptOut calleeObj = (OptOut)ObjectManager.getInstance().getObject(objectId);
		if (calleeObj == null) { assert(calleeObj != null) ; }

			ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
				public Void call() throws Exception {
					calleeObj.setLocationTracking(locationTracking);
					return null;
				}
			});
	}

	public static boolean getLocationTracking___boolean(final int objectId) {
		final OptOut calleeObj = (OptOut)ObjectManager.getInstance().getObject(objectId);
		if (calleeObj == null) { assert(calleeObj != null) ; }

			final boolean objValue = ThreadHelper.runOnUiThreadSynch(new Callable<Boolean>() {
				public Boolean call() throws Exception {
					return calleeObj.getLocationTracking();
				}
			});
			return objValue;
	}

	public static void setUsageTracking___void_boolean(final int objectId, final boolean usageTracking) {
		final OptOut calleeObj = (OptOut)ObjectManager.getInstance().getObject(objectId);
		if (calleeObj == null) { assert(calleeObj != null) ; }

			ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
				public Void call() throws Exception {
					calleeObj.setUsageTracking(usageTracking);
					return null;
				}
			});
	}

	public static String toJson___JSONObject(final int objectId) {
		final OptOut calleeObj = (OptOut)ObjectManager.getInstance().getObject(objectId);
		if (calleeObj == null) { assert(calleeObj != null) ; }

			final JSONObject objValue = ThreadHelper.runOnUiThreadSynch(new Callable<JSONObject>() {
				public JSONObject call() throws Exception {
					return calleeObj.toJson();
				}
			});
			return StringSerialiseHelper.toString(objValue);
	}

	public static boolean getAdTracking___boolean(final int objectId) {
		final OptOut calleeObj = (OptOut)ObjectManager.getInstance().getObject(objectId);
		if (calleeObj == null) { assert(calleeObj != null) ; }

			// Unboxing the Boolean from the helper throws NullPointerException if it comes back
			// null.
			final boolean objValue = ThreadHelper.runOnUiThreadSynch(new Callable<Boolean>() {
				public Boolean call() throws Exception {
					return calleeObj.getAdTracking();
				}
			});
			return objValue;
	}

}
