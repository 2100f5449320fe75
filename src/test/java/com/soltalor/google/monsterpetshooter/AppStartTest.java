/*
 * Robolectric tests of the app activity's start-up. Each test boots the app fresh through
 * startApp. The tests then check the activity held by the bridge, the SDK configuration, the first
 * plugin, the log lines of the ad plugin and the store, the low-profile system UI, lifecycle
 * forwarding, recreation and the openFBURL helper. Log checks go through logged, which matches a
 * substring of any message under a tag.
 */
package com.soltalor.google.monsterpetshooter;

import static galnofen.bridge.BridgeTestSupport.logged;
import static galnofen.bridge.BridgeTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.lang.reflect.Field;

import galnofen.android.Galnofen;
import galnofen.android.plugins.AdcolonyPlugin;
import galnofen.bridge.appstate.AppStateBridge;
import galnofen.bridgehelper.Bridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void launchStartsBridgeSdkAdColonyAndStore() throws Exception {
		monsterPetShooter activity = startApp().get();

		assertSame(activity, Bridge.getActivity());
		assertTrue(Galnofen.isReady());
		assertEquals(1, Galnofen.getInstance().getConfiguration().getJson().getJSONObject("cargo").getInt("level"));
		assertTrue(Galnofen.getInstance().getPlugins().get(0) instanceof AdcolonyPlugin);
		// logged matches by containment, so this text only has to appear inside one message under
		// the tag.
		assertTrue(logged("AdColony", "configure appId=app_monsterpet options=version:1.0,store:google zones=[vz_cached]"));
		assertTrue(logged("VirtualStore", "login"));
		assertEquals(View.SYSTEM_UI_FLAG_LOW_PROFILE, activity.getWindow().getDecorView().getSystemUiVisibility());
	}

	@Test
	public void lowProfileComesBackTwoSecondsAfterTheBarsReturn() {
		View decorView = startApp().get().getWindow().getDecorView();
		decorView.setSystemUiVisibility(0);
		decorView.dispatchSystemUiVisibilityChanged(0);

		// The delay is checked at its edge: after 1999 ms the flags are still cleared, and the one
		// extra millisecond that reaches 2000 ms brings low profile back.
		ShadowLooper.idleMainLooper(1999, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertEquals(0, decorView.getSystemUiVisibility());
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertEquals(View.SYSTEM_UI_FLAG_LOW_PROFILE, decorView.getSystemUiVisibility());
	}

	@Test
	public void lifecycleReachesTheSdkAndDestroyLogsOut() {
		ActivityController<monsterPetShooter> controller = startApp();
		monsterPetShooter activity = controller.get();
		// Clearing the log lets the checks below see only messages from these lifecycle steps, not
		// those from start-up.
		ShadowLog.clear();

		controller.pause();
		assertTrue(logged("Galnofen", "onPause monsterPetShooter"));
		assertTrue(logged("AdColony", "pause"));
		// restart between stop and start is the step that produces the onRestart line checked
		// below.
		controller.stop().restart().start().resume();
		assertTrue(logged("Galnofen", "onStop monsterPetShooter"));
		assertTrue(logged("Galnofen", "onRestart monsterPetShooter"));
		assertTrue(logged("AdColony", "resume"));
		Intent request = new Intent("pick");
		activity.startActivityForResult(request, 7);
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());
		assertTrue(logged("Galnofen", "onActivityResult requestCode=7 resultCode=" + Activity.RESULT_OK));
		assertSame(activity, Galnofen.getServices().getActivityLifecycleHandler().getCurrentActivity());

		// After destroy the bridge holds no activity, and the store must have logged out.
		controller.pause().stop().destroy();
		assertTrue(logged("VirtualStore", "logout"));
		assertEquals(null, Bridge.getActivity());
	}

	@Test
	public void recreatedActivityKeepsTheBootedSdkAndItsUnsavedState() {
		ActivityController<monsterPetShooter> controller = startApp();
		Galnofen sdk = Galnofen.getInstance();
		AppStateBridge.set___void_String_String_String("hero", "coins", "75");
		ShadowLog.clear();

		// recreate builds a new activity instance. The SDK object must survive it, so neither the
		// load message nor the ad configuration may be logged again. The new activity must become
		// the lifecycle handler's current one, and the unsaved coin value must still be readable.
		controller.recreate();
		assertSame(sdk, Galnofen.getInstance());
		assertFalse(logged("Galnofen", "loaded"));
		assertFalse(logged("AdColony", "configure"));
		assertTrue(logged("Galnofen", "onCreate monsterPetShooter"));
		assertSame(controller.get(), Galnofen.getServices().getActivityLifecycleHandler().getCurrentActivity());
		assertEquals("75", AppStateBridge.get___String_String_String("hero", "coins"));
	}

	@Test
	public void openFBURLOpensTheUrlOnceTheActivityExists() throws Exception {
		// Clearing the static field by reflection makes it look as if no activity exists yet, so
		// openFBURL must return false.
		Field me = monsterPetShooter.class.getDeclaredField("me");
		me.setAccessible(true);
		me.set(null, null);
		assertFalse(monsterPetShooter.openFBURL("https://facebook.com/monsterpet"));

		monsterPetShooter activity = startApp().get();
		// Both the web link and the fb scheme link must each start one VIEW intent that carries
		// the parsed URI.
		for (String url : new String[] {"https://facebook.com/monsterpet", "fb://page/1234"}) {
			assertTrue(monsterPetShooter.openFBURL(url));
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, started.getAction());
			assertEquals(Uri.parse(url), started.getData());
		}
	}
}
