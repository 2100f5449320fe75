package com.soltalor.google.monsterpetshooter;

import static galnofen.bridge.BridgeTestSupport.logged;
import static galnofen.bridge.BridgeTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import galnofen.android.Galnofen;
import galnofen.android.plugins.AdcolonyPlugin;
import galnofen.bridgehelper.Bridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void launchStartsBridgeSdkAdColonyAndStore() throws Exception {
		monsterPetShooter activity = startApp().get();

		assertSame(activity, Bridge.getActivity());
		assertTrue(Galnofen.isReady());
		assertEquals(1, Galnofen.getInstance().getConfiguration().getJson().getJSONObject("cargo").getInt("level"));
		assertTrue(Galnofen.getInstance().getPlugins().get(0) instanceof AdcolonyPlugin);
		assertTrue(logged("AdColony", "configure appId=app_monsterpet options=version:1.0,store:google zones=[vz_cached]"));
		assertTrue(logged("VirtualStore", "login"));
		assertEquals(View.SYSTEM_UI_FLAG_LOW_PROFILE, activity.getWindow().getDecorView().getSystemUiVisibility());
	}
}
