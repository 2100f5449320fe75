/*
 * Checks the critical-update flag of NewAppVersion through its bridge, and checks that
 * gotoAppStore starts a VIEW intent for the store page.
 */
package galnofen.bridge.appversioncheck;

import static galnofen.bridge.BridgeTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import galnofen.android.appversioncheck.NewAppVersion;
import galnofen.bridgehelper.ObjectManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewAppVersionBridgeTest {

	@Test
	public void criticalFlagAndStorePage() throws Exception {
		Activity activity = startApp().get();
		assertTrue(NewAppVersionBridge.isCriticalUpdate___boolean(retain(new NewAppVersion(true))));
		int optional = retain(new NewAppVersion(false));
		assertFalse(NewAppVersionBridge.isCriticalUpdate___boolean(optional));
		// The started intent is read from the activity created by startApp above.
		NewAppVersionBridge.gotoAppStore___void(optional);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.prilenix", intent.getDataString());
	}

	/**
	 * Registers the object so the bridge can look it up; the returned id is its identity hash
	 * code.
	 */
	private static int retain(Object o) {
		ObjectManager.getInstance().retainObject(o);
		return ObjectManager.getObjectID(o);
	}
}
