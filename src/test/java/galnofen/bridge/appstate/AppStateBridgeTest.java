/*
 * Tests per-owner app state through AppStateBridge. Values stay in memory until save, and only
 * saved values survive a new start. backup sends the saved copy to AppStateCloud, whose log shows
 * what it received. A backup that meets another device's copy leaves a conflict, which is handled
 * by handle through AppStateConflictBridge.
 */
package galnofen.bridge.appstate;

import static galnofen.bridge.BridgeTestSupport.lastLog;
import static galnofen.bridge.BridgeTestSupport.startApp;
import static galnofen.bridge.BridgeTestSupport.value;
import static galnofen.bridge.appstate.AppStateBridge.*;
import static org.junit.Assert.*;

import android.os.Build;

import java.util.Collections;

import galnofen.android.appstate.AppState;
import galnofen.android.appstate.AppStateCloud;
import galnofen.bridgehelper.ObjectManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStateBridgeTest {

	@Test
	public void ownersStateIsSavedAcrossRestartRestoredAndBackedUp() throws Exception {
		ActivityController<?> app = startApp();
		set___void_String_String_String("p1", "level", "3");
		set___void_String_String_String("p1", "coins", "40");
		set___void_String_String_String("p2", "level", "7");
		unset___void_String_String("p1", "coins");
		assertEquals("3", get___String_String_String("p1", "level"));
		assertEquals("7", get___String_String_String("p2", "level"));
		assertFalse(containsName___boolean_String_String("p1", "coins"));
		assertTrue(containsName___boolean_String_String("p2", "level"));
		assertEquals("[\"level\"]", value(getNames___Iterator_String("p1")).toString());
		// Saving persists level 3; the later level 4 is never saved, so the restart loses it.
		save___void_String("p1");
		set___void_String_String_String("p1", "level", "4");

		app.pause().stop().destroy();
		startApp();
		assertEquals("3", get___String_String_String("p1", "level"));
		// p2 was never saved, so its value is gone after the restart.
		assertNull(get___String_String_String("p2", "level"));
		set___void_String_String_String("p1", "level", "5");
		// backup sends the saved level 3, not the unsaved 5, and restore then brings level back
		// from 5 to 3.
		backup___void_String("p1");
		assertEquals("receive owner=p1 device=" + Build.MODEL + " data={level=3}", lastLog("AppStateCloud"));
		restore___void_String("p1");
		assertEquals("3", get___String_String_String("p1", "level"));
	}

	@Test
	public void nullValueComesBackNullAfterSaveAndRestore() {
		startApp();
		// A null value still counts as present: after save and restore the name exists and its
		// value reads as null.
		set___void_String_String_String("p1", "nickname", null);
		save___void_String("p1");
		restore___void_String("p1");
		assertNull(get___String_String_String("p1", "nickname"));
		assertTrue(containsName___boolean_String_String("p1", "nickname"));
	}

	@Test
	public void backupMeetingAnotherDevicesCopyGivesConflict() throws Exception {
		startApp();
		set___void_String_String_String("p3", "level", "2");
		save___void_String("p3");
		long before = System.currentTimeMillis();
		// The cloud copy from "tablet" differs from this device's saved level 2, so the backup
		// records a conflict instead of overwriting it.
		AppStateCloud.receive("p3", "tablet", Collections.singletonMap("level", "9"));
		backup___void_String("p3");
		int id = conflict("p3");
		assertTrue(AppStateConflictBridge.hasData___boolean(id));
		assertEquals("{\"level\":\"9\"}", AppStateConflictBridge.getData___JSONObject(id));
		assertEquals("tablet", AppStateConflictBridge.getDeviceName___String(id));
		// The last-modified time travels as epoch milliseconds in value0 and must fall inside the
		// test's own time window.
		long modified = ((Number) value(AppStateConflictBridge.getLastModified___Date(id))).longValue();
		assertTrue(before <= modified && modified <= System.currentTimeMillis());
		AppStateConflictBridge.restore___void(id);
		assertEquals("9", get___String_String_String("p3", "level"));

		backup___void_String("p3"); // the same data: no conflict, the copy is now this device's
		assertNull(AppState.getConflict("p3"));
		set___void_String_String_String("p3", "level", "10");
		save___void_String("p3");
		backup___void_String("p3"); // over this device's own copy
		assertNull(AppState.getConflict("p3"));

		AppStateCloud.receive("p3", "tablet", Collections.singletonMap("level", "11"));
		backup___void_String("p3");
		AppStateConflictBridge.replace___void(conflict("p3"));
		assertEquals("receive owner=p3 device=" + Build.MODEL + " data={level=10}", lastLog("AppStateCloud"));
		assertEquals("10", get___String_String_String("p3", "level"));
	}

	/**
	 * The conflict is fetched from AppState directly and retained so the conflict bridge can find
	 * it by its identity hash id.
	 */
	private static int conflict(String owner) {
		Object c = AppState.getConflict(owner);
		ObjectManager.getInstance().retainObject(c);
		return ObjectManager.getObjectID(c);
	}
}
