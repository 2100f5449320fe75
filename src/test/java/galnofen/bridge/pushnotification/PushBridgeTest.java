/*
 * Checks the push bridges. The registration id is made and logged only once, even across an app
 * restart, and a push message shows its JSON data through its bridge.
 */
package galnofen.bridge.pushnotification;

import static galnofen.bridge.BridgeTestSupport.logged;
import static galnofen.bridge.BridgeTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import galnofen.android.pushnotification.PushMessage;
import galnofen.bridgehelper.ObjectManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushBridgeTest {

	@Test
	public void registrationIdIsMadeOnceAtStart() throws Exception {
		ActivityController<?> app = startApp();
		String id = PushNotificationBridge.getRegistrationId___String();
		// The id is logged at start, and the single log line counted at the end shows that no
		// second registration happened after the restart.
		assertTrue(logged("PushNotification", "register id=" + id));
		assertEquals(id, PushNotificationBridge.getRegistrationId___String());
		// The activity goes through pause, stop and destroy before a fresh start, so a second
		// registration would show up as a second PushNotification log line.
		app.pause().stop().destroy();
		startApp();
		assertEquals(id, PushNotificationBridge.getRegistrationId___String());
		assertEquals(1, ShadowLog.getLogsForTag("PushNotification").size());
	}

	@Test
	public void pushMessageGivesItsData() throws Exception {
		startApp();
		PushMessage m = new PushMessage(new JSONObject("{\"title\":\"Bonus\"}"));
		// The message must be retained first so the bridge can resolve it by id.
		ObjectManager.getInstance().retainObject(m);
		assertEquals("{\"title\":\"Bonus\"}", PushMessageBridge.getData___JSONObject(ObjectManager.getObjectID(m)));
	}
}
