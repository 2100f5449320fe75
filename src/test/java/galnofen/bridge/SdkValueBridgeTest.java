/*
 * Tests the Dimension and NetworkStatus bridges. dim checks every derived value of one Dimension
 * handle. networkStatus changes the shadow connectivity state and reads the same retained
 * NetworkStatus after each change.
 */
package galnofen.bridge;

import static galnofen.bridge.BridgeTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import galnofen.android.network.NetworkStatus;
import galnofen.bridge.core.ui.DimensionBridge;
import galnofen.bridge.network.NetworkStatusBridge;
import galnofen.bridgehelper.ObjectManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SdkValueBridgeTest {

	/**
	 * Area and text are derived from width and height: for 320 by 50 the area is 16000, the text
	 * is "320x50" and the ratio is 6.4.
	 */
	private static void dim(String json, int w, int h, double ratio) throws Exception {
		int d = handle(json);
		assertEquals(w, DimensionBridge.getWidth___int(d));
		assertEquals(h, DimensionBridge.getHeight___int(d));
		assertEquals(w * h, DimensionBridge.getArea___int(d));
		assertEquals(ratio, DimensionBridge.getAspectRatio___double(d), 1e-9);
		assertEquals(w + "x" + h, DimensionBridge.toString___String(d));
	}

	@Test
	public void dimensions() throws Exception {
		dim(DimensionBridge.createDimension____int_int(320, 50), 320, 50, 6.4);
		dim(DimensionBridge.createDimension____String("728x90"), 728, 90, 728 / 90.0);
		// "50%" halves both given sizes, so 640x480 becomes 320x240 with ratio 4/3.
		dim(DimensionBridge.createDimension____String_int_int("50%", 640, 480), 320, 240, 4 / 3.0);
		// Neither text holds numeric sizes, so each must throw IllegalArgumentException; fail is
		// reached only if nothing is thrown.
		for (String bad : new String[] {"banner", "wxh"})
			try {
				DimensionBridge.createDimension____String(bad);
				fail(bad);
			} catch (IllegalArgumentException expected) {
			}
	}

	@Test
	public void networkStatus() throws Exception {
		Context c = RuntimeEnvironment.getApplication();
		NetworkStatus ns = new NetworkStatus(c);
		ObjectManager.getInstance().retainObject(ns);
		int n = ObjectManager.getObjectID(ns);
		// -1 means no active network: the shadow gets null, so online, wifi and wwan must all be
		// false in both the getters and the JSON.
		int[] types = {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE, -1};
		for (int type : types) {
			shadowOf(c.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(type < 0 ? null
					: ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
			boolean on = type >= 0, wifi = type == ConnectivityManager.TYPE_WIFI, wwan = type == ConnectivityManager.TYPE_MOBILE;
			assertEquals(on, NetworkStatusBridge.isOnline___boolean(n));
			assertEquals(wifi, NetworkStatusBridge.isWifiAvailable___boolean(n));
			assertEquals(wwan, NetworkStatusBridge.isWWANAvailable___boolean(n));
			assertEquals("{\"online\":" + on + ",\"wifi\":" + wifi + ",\"wwan\":" + wwan + "}", NetworkStatusBridge.toJson___JSONObject(n));
		}
	}
}
