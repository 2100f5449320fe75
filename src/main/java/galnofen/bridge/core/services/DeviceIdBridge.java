/*
 * Exposes each getter of a registered DeviceId as a static function keyed by an integer object id.
 * Every method follows the same path: look the id up in the ObjectManager singleton, cast the
 * result to DeviceId, wrap the single getter call in a Callable, pass it to
 * ThreadHelper.runOnUiThreadSynch, and hand back the value that helper returns. An object id must
 * be registered with ObjectManager before any call here can succeed. Results cross the bridge only
 * as String or primitive, so getJson turns its JSONObject into a String with StringSerialiseHelper
 * before returning.
 */
package galnofen.bridge.core.services;

import java.util.concurrent.Callable;

import galnofen.android.core.services.DeviceId;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.StringSerialiseHelper;
import galnofen.bridgehelper.ThreadHelper;

import org.json.JSONObject;

/**
 * Each method name is the wrapped getter followed by three underscores and the Java return type it
 * mirrors, so getJson___JSONObject wraps a JSONObject getter even though the bridge method returns
 * a String.
 */
public class DeviceIdBridge {

	public static String getAndroidId___String(final int objectId) {
		// The cast throws ClassCastException if the id is registered to an object that is not a
		// DeviceId.
		final DeviceId calleeObj = (DeviceId) ObjectManager.getInstance()
				.getObject(objectId);
		// This check runs only when assertions are enabled; otherwise a null reference is captured
		// and the getter call inside the Callable throws NullPointerException.
		assert calleeObj != null;

		// The getter runs inside the Callable rather than directly here, so it executes wherever
		// ThreadHelper dispatches it, and this method only receives its return value.
		String result = ThreadHelper.runOnUiThreadSynch(new Callable<String>() {

			public String call() throws Exception {
				return calleeObj.getAndroidId();
			}
		});

		return result;
	}

	public static String getTeleponyDeviceId___String(final int objectId) {
		final DeviceId calleeObj = (DeviceId) ObjectManager.getInstance()
				.getObject(objectId);
		assert calleeObj != null;

		String result = ThreadHelper.runOnUiThreadSynch(new Callable<String>() {

			public String call() throws Exception {
				return calleeObj.getTeleponyDeviceId();
			}
		});

		return result;
	}

	public static String getOdin1___String(final int objectId) {
		final DeviceId calleeObj = (DeviceId) ObjectManager.getInstance()
				.getObject(objectId);
		assert calleeObj != null;

		String result = ThreadHelper.runOnUiThreadSynch(new Callable<String>() {

			public String call() throws Exception {
				return calleeObj.getOdin1();
			}
		});

		return result;
	}

	public static String getGoogleAdId___String(final int objectId) {
		final DeviceId calleeObj = (DeviceId) ObjectManager.getInstance()
				.getObject(objectId);
		assert calleeObj != null;

		String result = ThreadHelper.runOnUiThreadSynch(new Callable<String>() {

			public String call() throws Exception {
				return calleeObj.getGoogleAdId();
			}
		});

		return result;
	}

	public static String getInstallId___String(final int objectId) {
		final DeviceId calleeObj = (DeviceId) ObjectManager.getInstance()
				.getObject(objectId);
		assert calleeObj != null;

		String result = ThreadHelper.runOnUiThreadSynch(new Callable<String>() {

			public String call() throws Exception {
				return calleeObj.getInstallId();
			}
		});

		return result;
	}

	public static String getJson___JSONObject(final int objectId) {
		final DeviceId calleeObj = (DeviceId) ObjectManager.getInstance()
				.getObject(objectId);
		assert calleeObj != null;

		JSONObject result = ThreadHelper
				.runOnUiThreadSynch(new Callable<JSONObject>() {

					public JSONObject call() throws Exception {
						return calleeObj.getJson();
					}
				});

		// The JSONObject is converted to a String so it can cross the bridge like the other
		// results.
		return StringSerialiseHelper.toString(result);
	}

	public static String getSerialNo___String(final int objectId) {
		final DeviceId calleeObj = (DeviceId) ObjectManager.getInstance()
				.getObject(objectId);
		assert calleeObj != null;

		String result = ThreadHelper.runOnUiThreadSynch(new Callable<String>() {

			public String call() throws Exception {
				return calleeObj.getSerialNo();
			}
		});

		return result;
	}

	public static String getMacAddress___String(final int objectId) {
		final DeviceId calleeObj = (DeviceId) ObjectManager.getInstance()
				.getObject(objectId);
		assert calleeObj != null;

		String result = ThreadHelper.runOnUiThreadSynch(new Callable<String>() {

			public String call() throws Exception {
				return calleeObj.getMacAddress();
			}
		});

		return result;
	}

	public static boolean isGoogleAdIdTrack___boolean(final int objectId) {
		final DeviceId calleeObj = (DeviceId) ObjectManager.getInstance()
				.getObject(objectId);
		assert calleeObj != null;

		// The Boolean from the helper is unboxed into a primitive here, so a null result would
		// throw NullPointerException.
		boolean result = ThreadHelper.runOnUiThreadSynch(new Callable<Boolean>() {

			public Boolean call() throws Exception {
				return calleeObj.isGoogleAdIdTrack();
			}
		});

		return result;
	}
}
