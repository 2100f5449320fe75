/*
 * Returns the static PushNotification registration id through ThreadHelper.runOnUiThreadSynch; no
 * object id is needed because the call is static.
 */
package galnofen.bridge.pushnotification;

import java.util.concurrent.Callable;

import galnofen.android.pushnotification.PushNotification;
import galnofen.bridgehelper.ThreadHelper;

public class PushNotificationBridge {

	public static String getRegistrationId___String() {
			final String objValue = ThreadHelper.runOnUiThreadSynch(new Callable<String>() {
				public String call() throws Exception {
					return PushNotification.getRegistrationId();
				}
			});
			return objValue;
	}

}
