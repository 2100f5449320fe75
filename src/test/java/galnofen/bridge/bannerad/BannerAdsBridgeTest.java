/*
 * Tests the banner-ad bridges with no banner plugin present. Loading a banner fails and leaves an
 * event behind. The test retains that event and passes it by handle to BannerAdEventBridge, which
 * reads and changes its name, cargo, callback, param, feature, size and exception list.
 */
package galnofen.bridge.bannerad;

import static galnofen.bridge.BridgeTestSupport.handle;
import static galnofen.bridge.BridgeTestSupport.lastLog;
import static galnofen.bridge.BridgeTestSupport.startApp;
import static galnofen.bridge.BridgeTestSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import galnofen.android.bannerad.BannerAdEvent;
import galnofen.android.bannerad.BannerAds;
import galnofen.android.bannerad.exception.BannerAdException;
import galnofen.bridge.core.ui.DimensionBridge;
import galnofen.bridgehelper.ObjectManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerAdsBridgeTest {

	private static int retain(Object o) {
		ObjectManager.getInstance().retainObject(o);
		return ObjectManager.getObjectID(o);
	}

	private static Object object(String json) throws Exception {
		return ObjectManager.getInstance().getObject(handle(json));
	}

	/**
	 * getExceptions returns a value0 array of handle objects, and the id of entry i is resolved
	 * back through ObjectManager.
	 */
	private static Object exception(int event, int i) throws Exception {
		JSONArray a = (JSONArray) value(BannerAdEventBridge.getExceptions___List(event));
		return ObjectManager.getInstance().getObject(a.getJSONObject(i).getInt("id"));
	}

	@Test
	public void loadBannerAdFailsWithoutBannerPlugin() throws Exception {
		startApp();
		BannerAdsBridge.loadBannerAd___void_String_JSONObject("menu_banner", "{\"slot\":2}");
		BannerAdEvent event = BannerAds.getLastEvent();
		int id = retain(event);

		// Without a plugin, the failure message names the banner, and the same text is the message
		// of the event's first exception.
		assertEquals("onBannerAdFail menu_banner: No banner-ad plug-in for menu_banner", lastLog("BannerAds"));
		assertEquals("menu_banner", BannerAdEventBridge.getEvent___String(id));
		assertEquals(2, new JSONObject(BannerAdEventBridge.getCargo___JSONObject(id)).getInt("slot"));
		assertEquals("No banner-ad plug-in for menu_banner", ((BannerAdException) exception(id, 0)).getMessage());
		assertSame(event.getCallback(), object(BannerAdEventBridge.getCallback___BannerAdCallback(id)));
	}

	@Test
	public void eventBridgeSetsParamFeatureSizeAndExceptions() throws Exception {
		startApp();
		// A null cargo is accepted and still leaves an event to retain.
		BannerAdsBridge.loadBannerAd___void_String_JSONObject("menu_banner", null);
		int id = retain(BannerAds.getLastEvent());

		BannerAdEventBridge.setParam___void_String(id, "unit_7");
		BannerAdEventBridge.setFeature___void_String(id, "banner");
		assertEquals("unit_7", BannerAdEventBridge.getParam___String(id));
		assertEquals("banner", BannerAdEventBridge.getFeature___String(id));

		// Size 4 is passed as an ordinal and reads back as 4, and its dimension is expected to be
		// 728x90.
		BannerAdEventBridge.setBannerSize___void_BannerSize(id, "{\"value0\":4}");
		assertEquals(4, value(BannerAdEventBridge.getBannerSize___BannerSize(id)));
		assertEquals("728x90", object(BannerAdEventBridge.getBannerSizeDimension___Dimension(id)).toString());
		// A custom Dimension set first is kept when an ordinal size is set afterwards, so the
		// dimension stays 100x40.
		BannerAdEventBridge.setBannerSize___void_Dimension(id, DimensionBridge.createDimension____int_int(100, 40));
		BannerAdEventBridge.setBannerSize___void_BannerSize(id, "{\"value0\":2}");
		assertEquals("100x40", object(BannerAdEventBridge.getBannerSizeDimension___Dimension(id)).toString());

		BannerAdException late = new BannerAdException("late");
		// The exception is passed by handle and lands at index 1, behind the failure recorded by
		// the load.
		BannerAdEventBridge.addException___void_BannerAdException(id, "{\"value0\":{\"id\":" + retain(late) + "}}");
		assertSame(late, exception(id, 1));
	}
}
