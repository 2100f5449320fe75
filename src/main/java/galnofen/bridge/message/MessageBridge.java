/*
 * Exposes a Message object's constructor and getters as static methods that take and return only
 * ints, Strings and JSON text. Each getter resolves the int handle through the ObjectManager
 * singleton and casts the result to Message. It then runs the real call inside a Callable handed
 * to ThreadHelper.runOnUiThreadSynch and converts the value that comes back: Strings pass through
 * unchanged, JSONObject values go through StringSerialiseHelper.toString, and other objects go
 * through JsonHelper.toJson. No state is kept between calls, and an object must already be
 * registered under the id before any getter can reach it.
 */
package galnofen.bridge.message;

import java.util.concurrent.Callable;

import galnofen.android.message.Message;
import galnofen.bridgehelper.JsonHelper;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.StringSerialiseHelper;
import galnofen.bridgehelper.ThreadHelper;

import org.json.JSONObject;

public class MessageBridge {

	/**
	 * Builds the Message from the raw string inside the callable and returns the new object as the
	 * JSON text that JsonHelper.toJson produces for it.
	 */
	public static String createMessage____String(final String rawData) {
			final galnofen.android.message.Message objValue = ThreadHelper.runOnUiThreadSynch(new Callable<galnofen.android.message.Message>() {
				public galnofen.android.message.Message call() throws Exception {
					return new galnofen.android.message.Message(rawData);
				}
			});
			return JsonHelper.toJson(objValue);
	}

	public static String getAttachment___Attachment(final int objectId) {
		// The cast throws ClassCastException if the id maps to an object of another type. A null
		// lookup is caught by the assert only when the JVM runs with assertions enabled. Otherwise
		// the null reference reaches the callable, where the getter call on it throws
		// NullPointerException.
		final Message calleeObj = (Message)ObjectManager.getInstance().getObject(objectId);
		if (calleeObj == null) { assert(calleeObj != null) ; }

			final galnofen.android.Attachment objValue = ThreadHelper.runOnUiThreadSynch(new Callable<galnofen.android.Attachment>() {
				public galnofen.android.Attachment call() throws Exception {
					return calleeObj.getAttachment();
				}
			});
			return JsonHelper.toJson(objValue);
	}

	public static String getCargo___JSONObject(final int objectId) {
		final Message calleeObj = (Message)ObjectManager.getInstance().getObject(objectId);
		if (calleeObj == null) { assert(calleeObj != null) ; }

			final JSONObject objValue = ThreadHelper.runOnUiThreadSynch(new Callable<JSONObject>() {
				public JSONObject call() throws Exception {
					return calleeObj.getCargo();
				}
			});
			// The cargo is a JSONObject, so it goes through StringSerialiseHelper rather than
			// JsonHelper like the other object getters.
			return StringSerialiseHelper.toString(objValue);
	}

	public static String getMsgType___MessageType(final int objectId) {
		final Message calleeObj = (Message)ObjectManager.getInstance().getObject(objectId);
		if (calleeObj == null) { assert(calleeObj != null) ; }

			final galnofen.android.core.messages.MessageType objValue = ThreadHelper.runOnUiThreadSynch(new Callable<galnofen.android.core.messages.MessageType>() {
				public galnofen.android.core.messages.MessageType call() throws Exception {
					return calleeObj.getMsgType();
				}
			});
			return JsonHelper.toJson(objValue);
	}

	public static String getMsgId___String(final int objectId) {
		final Message calleeObj = (Message)ObjectManager.getInstance().getObject(objectId);
		if (calleeObj == null) { assert(calleeObj != null) ; }

			final String objValue = ThreadHelper.runOnUiThreadSynch(new Callable<String>() {
				public String call() throws Exception {
					return calleeObj.getMsgId();
				}
			});
			// Strings need no conversion, so the getter's result is returned as is, including
			// null.
			return objValue;
	}

	public static String getCreateDate___Date(final int objectId) {
		final Message calleeObj = (Message)ObjectManager.getInstance().getObject(objectId);
		if (calleeObj == null) { assert(calleeObj != null) ; }

			final java.util.Date objValue = ThreadHelper.runOnUiThreadSynch(new Callable<java.util.Date>() {
				public java.util.Date call() throws Exception {
					return calleeObj.getCreateDate();
				}
			});
			// Dates are handed to JsonHelper.toJson, so the caller gets the date in the form that
			// serialiser writes it; getExpireDate below does the same.
			return JsonHelper.toJson(objValue);
	}

	public static String toString___String(final int objectId) {
		final Message calleeObj = (Message)ObjectManager.getInstance().getObject(objectId);
		if (calleeObj == null) { assert(calleeObj != null) ; }

			final String objValue = ThreadHelper.runOnUiThreadSynch(new Callable<String>() {
				public String call() throws Exception {
					return calleeObj.toString();
				}
			});
			return objValue;
	}

	public static String getExpireDate___Date(final int objectId) {
		final Message calleeObj = (Message)ObjectManager.getInstance().getObject(objectId);
		if (calleeObj == null) { assert(calleeObj != null) ; }

			final java.util.Date objValue = ThreadHelper.runOnUiThreadSynch(new Callable<java.util.Date>() {
				public java.util.Date call() throws Exception {
					return calleeObj.getExpireDate();
				}
			});
			return JsonHelper.toJson(objValue);
	}

	public static String getSource___String(final int objectId) {
		final Message calleeObj = (Message)ObjectManager.getInstance().getObject(objectId);
		if (calleeObj == null) { assert(calleeObj != null) ; }

			final String objValue = ThreadHelper.runOnUiThreadSynch(new Callable<String>() {
				public String call() throws Exception {
					return calleeObj.getSource();
				}
			});
			return objValue;
	}

}
