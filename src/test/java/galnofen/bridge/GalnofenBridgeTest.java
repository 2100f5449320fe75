/*
 * Tests GalnofenBridge and the value bridges it hands out. Bridge methods take and return JSON
 * text. Objects travel as {"value0":{"id":N,...}} handles that are looked up in ObjectManager,
 * while plain values and enum ordinals travel as {"value0":...}. The tests cover status and cargo,
 * booting after a purge with a retained Configuration, device ids that persist across a restart,
 * exception text, a country that follows the locale, and opt-out flags that survive a new start.
 */
package galnofen.bridge;

import static galnofen.bridge.BridgeTestSupport.*;
import static org.junit.Assert.*;

import android.provider.Settings;

import java.util.Locale;

import galnofen.android.Galnofen;
import galnofen.android.core.configuration.Configuration;
import galnofen.android.core.services.DeviceId;
import galnofen.android.optout.OptOut;
import galnofen.bridge.core.services.DeviceIdBridge;
import galnofen.bridge.optout.OptOutBridge;
import galnofen.bridgehelper.ObjectManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GalnofenBridgeTest {

	/**
	 * Resolves a returned handle back to its Java object so the test can check the object's
	 * runtime type.
	 */
	private static Object obj(String json) throws Exception {
		return ObjectManager.getInstance().getObject(handle(json));
	}

	@Test
	public void galnofenBridge() throws Exception {
		startApp();
		assertTrue(GalnofenBridge.isReady___boolean());
		assertTrue(GalnofenBridge.isOnline___boolean(handle(GalnofenBridge.getInstance___Galnofen())));
		// App status travels as an ordinal inside value0; setting 1 and then 0 shows that the
		// getter echoes each setting rather than a fixed value.
		GalnofenBridge.setAppStatus___void_Constants_AppStatus("{\"value0\":1}");
		assertEquals(1, value(GalnofenBridge.getAppStatus___Constants_AppStatus()));
		GalnofenBridge.setAppStatus___void_Constants_AppStatus("{\"value0\":0}");
		assertEquals(0, value(GalnofenBridge.getAppStatus___Constants_AppStatus()));
		// Cargo comes back as bare JSON text, without the value0 wrapper.
		assertEquals("{\"channel\":\"google\",\"level\":1}", GalnofenBridge.getCargo___JSONObject());
		assertTrue(obj(GalnofenBridge.getOptOut___OptOut()) instanceof OptOut);
		assertTrue(obj(GalnofenBridge.getDeviceId___DeviceId()) instanceof DeviceId);
		int geo = handle(GalnofenBridge.getGeoIPLocation___GeoIPLocation());
		assertEquals("Bavaria", GeoIPLocationBridge.getRegion___String(geo));
		assertEquals("Munich", GeoIPLocationBridge.getCity___String(geo));
		GalnofenBridge.executeApi___void_String_JSONObject("score", "{\"points\":5}");
		assertEquals("executeApi method=score data={\"points\":5}", lastLog("Galnofen"));

		// After the purge the SDK reports not ready until boot receives a configuration.
		GalnofenBridge.purgeInstance___void();
		assertFalse(GalnofenBridge.isReady___boolean());
		Configuration c = new Configuration(new JSONObject("{\"cargo\":{\"level\":7}}"));
		// boot receives only an id, so the Configuration must be retained first for the bridge to
		// find it; the id is its identity hash code.
		ObjectManager.getInstance().retainObject(c);
		GalnofenBridge.boot___void_Configuration("{\"value0\":{\"id\":" + ObjectManager.getObjectID(c)
				+ ",\"class\":\"galnofen.android.core.configuration.Configuration\"}}");
		assertTrue(GalnofenBridge.isReady___boolean());
		assertSame(c, Galnofen.getInstance().getConfiguration());
		// Cargo now reflects the booted configuration's level 7 instead of the start-up value.
		assertEquals("{\"level\":7}", GalnofenBridge.getCargo___JSONObject());
	}

	@Test
	public void deviceId() throws Exception {
		startApp();
		// ANDROID_ID is set before the DeviceId handle is fetched, so getAndroidId must report
		// "abc".
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
		int d = handle(GalnofenBridge.getDeviceId___DeviceId());
		String install = DeviceIdBridge.getInstallId___String(d);
		// The install id is 36 characters long and stays the same across repeated calls on the
		// same handle.
		assertEquals(36, install.length());
		assertEquals(install, DeviceIdBridge.getInstallId___String(d));
		assertEquals("abc", DeviceIdBridge.getAndroidId___String(d));
		assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", DeviceIdBridge.getOdin1___String(d));
		assertNull(DeviceIdBridge.getGoogleAdId___String(d));
		assertFalse(DeviceIdBridge.isGoogleAdIdTrack___boolean(d));
		JSONObject j = new JSONObject(DeviceIdBridge.getJson___JSONObject(d));
		// got holds the expected value for each entry of keys, in the same order; googleAdId is
		// expected to be null, so a JSON null is compared as null and not as the string "null".
		String[] got = {DeviceIdBridge.getAndroidId___String(d), DeviceIdBridge.getTeleponyDeviceId___String(d),
				DeviceIdBridge.getOdin1___String(d), null, install, DeviceIdBridge.getSerialNo___String(d),
				DeviceIdBridge.getMacAddress___String(d)};
		String[] keys = {"androidId", "teleponyDeviceId", "odin1", "googleAdId", "installId", "serialNo", "macAddress"};
		for (int i = 0; i < keys.length; i++)
			assertEquals(keys[i], got[i], j.isNull(keys[i]) ? null : j.getString(keys[i]));
		assertFalse(j.getBoolean("googleAdIdTrack"));
		startApp(); // a new process: the SDK starts again
		// The install id must match after the restart, so it outlives the purged SDK instance.
		assertEquals(install, DeviceIdBridge.getInstallId___String(handle(GalnofenBridge.getDeviceId___DeviceId())));
	}

	@Test
	public void exceptionShowsMessage() throws Exception {
		int e = handle(GalnofenExceptionBridge.createGalnofenException____String("no fill"));
		assertEquals("galnofen.android.GalnofenException: no fill", GalnofenExceptionBridge.toString___String(e));
	}

	@Test
	public void geoIpCountryFollowsLocale() throws Exception {
		startApp();
		// The country follows the default locale at the time of each call, not a locale captured
		// at start-up.
		Locale.setDefault(Locale.GERMANY);
		assertEquals("DE", GeoIPLocationBridge.getCountry___String(handle(GalnofenBridge.getGeoIPLocation___GeoIPLocation())));
		Locale.setDefault(Locale.JAPAN);
		assertEquals("JP", GeoIPLocationBridge.getCountry___String(handle(GalnofenBridge.getGeoIPLocation___GeoIPLocation())));
	}

	@Test
	public void optOutFlagsKept() throws Exception {
		startApp();
		int o = handle(GalnofenBridge.getOptOut___OptOut());
		OptOutBridge.setUsageTracking___void_boolean(o, false);
		OptOutBridge.setAdTracking___void_boolean(o, false);
		OptOutBridge.setLocationTracking___void_boolean(o, false);
		assertFalse(OptOutBridge.getUsageTracking___boolean(o) || OptOutBridge.getAdTracking___boolean(o)
				|| OptOutBridge.getLocationTracking___boolean(o));
		// Only ad tracking is switched back on before the restart, so the new start must restore
		// exactly that mix, which toJson shows as well.
		OptOutBridge.setAdTracking___void_boolean(o, true);
		startApp(); // a new process: the SDK starts again
		o = handle(GalnofenBridge.getOptOut___OptOut());
		assertFalse(OptOutBridge.getUsageTracking___boolean(o));
		assertTrue(OptOutBridge.getAdTracking___boolean(o));
		assertFalse(OptOutBridge.getLocationTracking___boolean(o));
		assertEquals("{\"usageTracking\":false,\"adTracking\":true,\"locationTracking\":false}", OptOutBridge.toJson___JSONObject(o));
	}
}
