/*
 * Lets callers construct a TakeoverEvent and read or change its event name, cargo, first and last
 * flags and exception list, using only ints, booleans and strings. Incoming JSONObject values are
 * parsed with StringSerialiseHelper.fromString, and exception objects with JsonHelper.fromJson
 * using a Gson TypeToken. Outgoing values go back through the matching toString or toJson. Each
 * instance method resolves the int id via ObjectManager, casts it to TakeoverEvent and runs
 * exactly one member call inside a Callable passed to ThreadHelper.runOnUiThreadSynch. Wherever a
 * method parses input, the parsing happens before the lookup and outside the callable.
 */
package galnofen.bridge.takeover;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import galnofen.android.GalnofenException;
import galnofen.android.takeover.TakeoverEvent;
import galnofen.android.takeover.exception.TakeoverException;
import galnofen.bridgehelper.JsonHelper;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.StringSerialiseHelper;
import galnofen.bridgehelper.ThreadHelper;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

public class TakeoverEventBridge {

	/**
	 * cargoString is parsed first, and the resulting JSONObject is captured by the callable so
	 * that the constructor receives it together with the event name. The new event comes back as
	 * JsonHelper JSON text.
	 */
	public static String createTakeoverEvent____String_JSONObject(final String event, final String cargoString) {

		final JSONObject cargo = StringSerialiseHelper.fromString(cargoString, org.json.JSONObject.class);
			final galnofen.android.takeover.TakeoverEvent objValue = ThreadHelper.runOnUiThreadSynch(new Callable<galnofen.android.takeover.TakeoverEvent>() {
				public galnofen.android.takeover.TakeoverEvent call() throws Exception {
					return new galnofen.android.takeover.TakeoverEvent(event, cargo);
				}
			});
			return JsonHelper.toJson(objValue);
	}

	public static boolean isLast___boolean(final int objectId) {
		final TakeoverEvent calleeObj = (TakeoverEvent)ObjectManager.getInstance().getObject(objectId);
		// The assert checks a missing id only when assertions are enabled; an object of the wrong
		// type fails the cast with ClassCastException.
		if (calleeObj == null) { assert(calleeObj != null) ; }

			// isLast and isFirst unbox the helper's Boolean, which throws NullPointerException if
			// it is null.
			final boolean objValue = ThreadHelper.runOnUiThreadSynch(new Callable<Boolean>() {
				public Boolean call() throws Exception {
					return calleeObj.isLast();
				}
			});
			return objValue;
	}

	public static void setCargo___void_JSONObject(final int objectId, final String cargoString) {

		// Parsing runs on the calling thread before the lookup. cargo is final so that the
		// anonymous Callable can capture it.
		final JSONObject cargo = StringSerialiseHelper.fromString(cargoString, org.json.JSONObject.class);
		final TakeoverEvent calleeObj = (TakeoverEvent)ObjectManager.getInstance().getObject(objectId);
		if (calleeObj == null) { assert(calleeObj != null) ; }

			ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
				public Void call() throws Exception {
					calleeObj.setCargo(cargo);
					return null;
				}
			});
	}

	public static String getCargo___JSONObject(final int objectId) {
		final TakeoverEvent calleeObj = (TakeoverEvent)ObjectManager.getInstance().getObject(objectId);
		if (calleeObj == null) { assert(calleeObj != null) ; }

			final JSONObject objValue = ThreadHelper.runOnUiThreadSynch(new Callable<JSONObject>() {
				public JSONObject call() throws Exception {
					return calleeObj.getCargo();
				}
			});
			// This is the read side of setCargo: the JSONObject is turned back into text with
			// StringSerialiseHelper.toString.
			return StringSerialiseHelper.toString(objValue);
	}

	public static void addException___void_TakeoverException(final int objectId, final String json) {

		// The anonymous TypeToken subclass keeps the generic type at runtime, so
		// JsonHelper.fromJson receives the full TakeoverException type to build from the JSON.
		final galnofen.android.takeover.exception.TakeoverException exception = JsonHelper.fromJson(json, new TypeToken<TakeoverException>(){}.getType());
		final TakeoverEvent calleeObj = (TakeoverEvent)ObjectManager.getInstance().getObject(objectId);
		if (calleeObj == null) { assert(calleeObj != null) ; }

			ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
				public Void call() throws Exception {
					calleeObj.addException(exception);
					return null;
				}
			});
	}

	public static void setExceptions___void_java_util_ArrayList_galnofen_android_GalnofenException_(final int objectId, final String json) {

		// The TypeToken carries ArrayList<GalnofenException>, so elements are read as
		// GalnofenException.
		final java.util.ArrayList<galnofen.android.GalnofenException> exceptions = JsonHelper.fromJson(json, new TypeToken<ArrayList<GalnofenException>>(){}.getType());
		final TakeoverEvent calleeObj = (TakeoverEvent)ObjectManager.getInstance().getObject(objectId);
		if (calleeObj == null) { assert(calleeObj != null) ; }

			ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
				public Void call() throws Exception {
					// The whole deserialised list is handed over in one call; TakeoverEvent
					// decides how it combines with exceptions added earlier through addException.
					calleeObj.setExceptions(exceptions);
					return null;
				}
			});
	}

	public static void setLast___void_boolean(final int objectId, final boolean last) {
		final TakeoverEvent calleeObj = (TakeoverEvent)ObjectManager.getInstance().getObject(objectId);
		if (calleeObj == null) { assert(calleeObj != null) ; }

			ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
				public Void call() throws Exception {
					calleeObj.setLast(last);
					return null;
				}
			});
	}

	public static boolean isFirst___boolean(final int objectId) {
		final TakeoverEvent calleeObj = (TakeoverEvent)ObjectManager.getInstance().getObject(objectId);
		if (calleeObj == null) { assert(calleeObj != null) ; }

			final boolean objValue = ThreadHelper.runOnUiThreadSynch(new Callable<Boolean>() {
				public Boolean call() throws Exception {
					return calleeObj.isFirst();
				}
			});
			return objValue;
	}

	public static void setEvent___void_String(final int objectId, final String event) {
		final TakeoverEvent calleeObj = (TakeoverEvent)ObjectManager.getInstance().getObject(objectId);
		if (calleeObj == null) { assert(calleeObj != null) ; }

			// The Callable<Void> returns null only to satisfy the interface, and the helper's
			// return value is discarded.
			ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
				public Void call() throws Exception {
					calleeObj.setEvent(event);
					return null;
				}
			});
	}

	public static String getExceptions___ArrayList(final int objectId) {
		final TakeoverEvent calleeObj = (TakeoverEvent)ObjectManager.getInstance().getObject(objectId);
		if (calleeObj == null) { assert(calleeObj != null) ; }

			// Here the list is typed as a raw ArrayList and passed to JsonHelper.toJson without a
			// TypeToken, unlike the setter above that reads a list.
			final java.util.ArrayList objValue = ThreadHelper.runOnUiThreadSynch(new Callable<java.util.ArrayList>() {
				public java.util.ArrayList call() throws Exception {
					return calleeObj.getExceptions();
				}
			});
			return JsonHelper.toJson(objValue);
	}

	public static void setFirst___void_boolean(final int objectId, final boolean first) {
		final TakeoverEvent calleeObj = (TakeoverEvent)ObjectManager.getInstance().getObject(objectId);
		if (calleeObj == null) { assert(calleeObj != null) ; }

			ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
				public Void call() throws Exception {
					calleeObj.setFirst(first);
					return null;
				}
			});
	}

	public static String getEvent___String(final int objectId) {
		final TakeoverEvent calleeObj = (TakeoverEvent)ObjectManager.getInstance().getObject(objectId);
		if (calleeObj == null) { assert(calleeObj != null) ; }

			final String objValue = ThreadHelper.runOnUiThreadSynch(new Callable<String>() {
				public String call() throws Exception {
					return calleeObj.getEvent();
				}
			});
			return objValue;
	}

}
