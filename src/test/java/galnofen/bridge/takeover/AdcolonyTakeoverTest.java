/*
 * Checks the AdColony plugin as the takeover path uses it: how it parses and logs its
 * configuration, when it reports a takeover as available, and how loads succeed or fail. plugin
 * builds a fresh plugin from envars and features JSON, loaded takes the one the app loaded at
 * start, and request builds a level_complete request for a given feature. Failures are read from
 * the Takeovers log, or, for loads made straight on the plugin, from a callback that collects each
 * exception.
 */
package galnofen.bridge.takeover;

import static galnofen.bridge.BridgeTestSupport.lastLog;
import static galnofen.bridge.BridgeTestSupport.logged;
import static galnofen.bridge.BridgeTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

import galnofen.android.Galnofen;
import galnofen.android.core.services.GalnofenContext;
import galnofen.android.plugins.AdcolonyPlugin;
import galnofen.android.takeover.TakeoverCallback;
import galnofen.android.takeover.TakeoverEvent;
import galnofen.android.takeover.TakeoverResponse;
import galnofen.android.takeover.exception.TakeoverException;
import galnofen.android.takeover.impl.TakeoverRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdcolonyTakeoverTest {

	/**
	 * setup comes before init: setup hands over the envars, the features, the services and a
	 * context. The configure log line or the parse error comes out of this setup and init pair.
	 */
	private static AdcolonyPlugin plugin(String envars, String features) throws Exception {
		AdcolonyPlugin p = new AdcolonyPlugin();
		p.setup(new JSONObject(envars), new JSONObject(features), Galnofen.getServices(), new GalnofenContext(Galnofen.getInstance()));
		p.init();
		return p;
	}

	private static AdcolonyPlugin loaded() {
		// Relies on the AdColony plugin being the first plugin in the app's list.
		return (AdcolonyPlugin) Galnofen.getInstance().getPlugins().get(0);
	}

	private static TakeoverRequest request(String feature, TakeoverCallback callback) {
		// Every request uses the level_complete event with no cargo and the vz_cached value; only
		// the feature and the callback change.
		return new TakeoverRequest(new TakeoverEvent("level_complete", null), feature, "vz_cached", callback);
	}

	@Test
	public void configuresOnceFromPluginConfiguration() throws Exception {
		var activity = startApp().get();
		// Calling init and onCreate again on the loaded plugin and then loading a takeover must
		// not configure it a second time; exactly one configure line is expected.
		loaded().init();
		loaded().onCreate(activity, null);
		TakeoversBridge.loadTakeover___void_String_String_JSONObject("level_complete", "video", null);
		assertEquals(1, ShadowLog.getLogsForTag("AdColony").stream().filter(i -> i.msg.startsWith("configure")).count());

		// Of the three video zones only z1 sets cache to true, so the zones list is [z1]. The
		// skippable flag adds skippable to the options.
		plugin("{\"appId\":\"a2\",\"skippable\":true}", "{\"video\":{\"z1\":{\"cache\":true},\"z2\":{},\"z3\":{\"cache\":false}}}");
		assertEquals("configure appId=a2 options=version:1.0,store:google,skippable zones=[z1]", lastLog("AdColony"));
		// Neither envars set gives a usable appId: one has no appId at all, the other an empty
		// one. Both must throw the same parse error.
		for (String envars : new String[] {"{\"store\":\"google\"}", "{\"appId\":\"\"}"}) {
			try {
				plugin(envars, "{}");
				fail(envars);
			} catch (RuntimeException e) {
				assertEquals("[AdcolonyPlugin]Parse Envars Error", e.getMessage());
			}
		}
	}

	@Test
	public void availableOnlyOnlineConfiguredAndForVideo() throws Exception {
		var activity = startApp().get();
		// With no current activity the plugin reports itself unavailable, until onCreate hands it
		// the activity.
		Galnofen.getServices().getActivityLifecycleHandler().setCurrentActivity(null);
		AdcolonyPlugin p = plugin("{\"appId\":\"a3\"}", "{}");
		TakeoverRequest video = request("video", null);
		assertFalse(p.isAvailable(video));
		p.onCreate(activity, null);
		assertTrue(p.isAvailable(video));
		assertFalse(p.isAvailable(request("banner", null)));
		// Clearing the active network makes the same video request unavailable again, so
		// availability also needs a connection.
		shadowOf((ConnectivityManager) activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertFalse(p.isAvailable(video));
	}

	@Test
	public void showsVideoTakeoverThroughBridge() throws Exception {
		startApp();
		// hasTakeover answers true for the level_complete event the app is set up with, and false
		// for an unknown event.
		assertTrue(TakeoversBridge.hasTakeover___boolean_String("level_complete"));
		assertFalse(TakeoversBridge.hasTakeover___boolean_String("unknown"));
		TakeoversBridge.loadTakeover___void_String_String_JSONObject("level_complete", "video", "{\"coins\":5}");
		// A successful load logs the ad start and the reward, and then the bridge reports a
		// dismiss for the event.
		assertTrue(logged("AdcolonyPlugin", "onAdColonyAdStarted"));
		assertTrue(logged("AdcolonyPlugin", "success=true earned=1"));
		assertEquals("onTakeoverDismiss level_complete", lastLog("Takeovers"));
	}

	@Test
	public void failedTakeoversCarryTheirException() throws Exception {
		ActivityController<?> app = startApp();
		// Each pair is an event and the exception message expected in its fail log line.
		// level_complete fails only because the app is paused just before its load; the other
		// events fail with the app in front.
		String[][] cases = {{"bonus_video", "AdColony ad have no fill"}, {"no_param", "No event no_param"},
				{"unknown", "No takeover available for unknown"}, {"level_complete", "AdColony ad have not shown"}};
		for (String[] c : cases) {
			if (c[0].equals("level_complete"))
				app.pause();
			TakeoversBridge.loadTakeover___void_String_String_JSONObject(c[0], "video", null);
			assertEquals("onTakeoverFail " + c[0] + ": " + c[1], lastLog("Takeovers"));
		}

		// Loads made straight on the plugin report through this callback. The callback never calls
		// showBuiltInView, so the video request fails for that reason.
		final List<TakeoverException> fails = new ArrayList<TakeoverException>();
		TakeoverCallback noShow = new TakeoverCallback() {
			public void onTakeoverLoad(TakeoverEvent e, TakeoverResponse r) {}
			public void onTakeoverFail(TakeoverEvent e, TakeoverException x) { fails.add(x); }
			public void onTakeoverDismiss(TakeoverEvent e) {}
		};
		TakeoverRequest video = request("video", noShow), banner = request("banner", noShow);
		loaded().loadTakeover(video);
		loaded().loadTakeover(banner);
		assertEquals("Not showing AdColony takeover. Reason: [takeoverResponse showBuiltInView] not called", fails.get(0).getMessage());
		// The exception handed to the callback is the same object that was added to the request's
		// event.
		assertSame(fails.get(0), video.getTakeoverEvent().getExceptions().get(0));
		assertEquals("Feature banner is not supported", fails.get(1).getMessage());
		assertSame(fails.get(1), banner.getTakeoverEvent().getExceptions().get(0));
	}
}
