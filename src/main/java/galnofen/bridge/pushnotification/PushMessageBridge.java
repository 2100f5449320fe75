/*
 * Gives access to a PushMessage's data payload by id. The object is fetched from ObjectManager and
 * cast, getData runs in a Callable passed to ThreadHelper.runOnUiThreadSynch, and the JSONObject
 * is returned as text from StringSerialiseHelper.toString.
 */
package galnofen.bridge.pushnotification;

import java.util.concurrent.Callable;

import galnofen.android.pushnotification.PushMessage;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.StringSerialiseHelper;
import galnofen.bridgehelper.ThreadHelper;

import org.json.JSONObject;

public class PushMessageBridge {

	public static String getData___JSONObject(final int objectId) {
		final PushMessage calleeObj = (PushMessage)ObjectManager.getInstance().getObject(objectId);
		if (calleeObj == null) { assert(calleeObj != null) ; }

			final JSONObject objValue = ThreadHelper.runOnUiThreadSynch(new Callable<JSONObject>() {
				public JSONObject call() throws Exception {
					return calleeObj.getData();
				}
			});
			return StringSerialiseHelper.toString(objValue);
	}

}
