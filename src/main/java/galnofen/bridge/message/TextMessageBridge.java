/*
 * Wraps a TextMessage held by ObjectManager so that its text and its string form can be read
 * through static methods. Each method resolves the int id, casts it, and returns the String
 * produced inside a Callable run by ThreadHelper.runOnUiThreadSynch.
 */
package galnofen.bridge.message;

import java.util.concurrent.Callable;

import galnofen.android.message.TextMessage;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.ThreadHelper;

public class TextMessageBridge {

	public static String getText___String_String(final int objectId, final String defaultString) {
		final TextMessage calleeObj = (TextMessage)ObjectManager.getInstance().getObject(objectId);
		if (calleeObj == null) { assert(calleeObj != null) ; }

			final String objValue = ThreadHelper.runOnUiThreadSynch(new Callable<String>() {
				public String call() throws Exception {
					// defaultString is passed straight to getText, and TextMessage decides when it
					// is returned.
					return calleeObj.getText(defaultString);
				}
			});
			return objValue;
	}

	public static String toString___String(final int objectId) {
		final TextMessage calleeObj = (TextMessage)ObjectManager.getInstance().getObject(objectId);
		if (calleeObj == null) { assert(calleeObj != null) ; }

			final String objValue = ThreadHelper.runOnUiThreadSynch(new Callable<String>() {
				public String call() throws Exception {
					return calleeObj.toString();
				}
			});
			return objValue;
	}

}
