/*
 * Checks the form values take across the bridge. Objects cross as class and id references held by
 * the ObjectManager, while enums, dates, maps and arrays cross as plain JSON under value0. It also
 * checks the plain text form for bundles and URIs, and that a call made from a background thread
 * runs on the main looper and hands back its result or its failure.
 */
package galnofen.bridgehelper;

import static galnofen.bridge.BridgeTestSupport.handle;
import static galnofen.bridge.BridgeTestSupport.startApp;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import galnofen.android.Constants.AppStatus;
import galnofen.android.Galnofen;
import galnofen.bridge.GalnofenBridge;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {

	@Test
	public void valuesCrossInCerealForm() throws Exception {
		startApp();
		String g = GalnofenBridge.getInstance___Galnofen();
		// An object reply names its class beside its id. handle takes that id, and fromJson on the
		// same reply resolves to the very same instance.
		assertEquals("galnofen.android.Galnofen", new JSONObject(g).getJSONObject("value0").getString("class"));
		assertSame(Galnofen.getInstance(), ObjectManager.getInstance().getObject(handle(g)));
		assertSame(Galnofen.getInstance(), JsonHelper.fromJson(g, Galnofen.class));
		// An id with nothing retained under it resolves to null.
		assertNull(ObjectManager.getInstance().getObject(handle(g) + 1));

		// Enums cross as numbers: BACKGROUND gives 1, and 0 reads back as ACTIVE.
		assertEquals("{\"value0\":1}", flat(JsonHelper.toJson(AppStatus.BACKGROUND)));
		assertEquals(AppStatus.ACTIVE, JsonHelper.fromJson("{\"value0\":0}", AppStatus.class));
		assertEquals("{\"value0\":1234}", flat(JsonHelper.toJson(new Date(1234))));
		assertEquals(new Date(99), JsonHelper.fromJson("{\"value0\":99}", Date.class));
		// A map crosses as a list of key and value entries, not as a JSON object.
		assertEquals("{\"value0\":[{\"key\":\"a\",\"value\":1}]}", flat(JsonHelper.toJson((Object) Collections.singletonMap("a", 1))));
		Map<String, Integer> m = JsonHelper.fromJson("{\"value0\":[{\"key\":\"b\",\"value\":2}]}", new TypeToken<Map<String, Integer>>() {}.getType());
		assertEquals(Collections.singletonMap("b", 2), m);
		assertEquals("{\"value0\":[\"x\",\"y\"]}", flat(JsonHelper.toJson(new String[] {"x", "y"})));
		String[] a = JsonHelper.fromJson("{\"value0\":[\"p\",\"q\"]}", String[].class);
		assertArrayEquals(new String[] {"p", "q"}, a);
		// A null element in an object array stays null.
		assertEquals("{\"value0\":[null]}", flat(JsonHelper.toJson(new Galnofen[] {null})));
	}

	/**
	 * Strips all whitespace so the checks do not depend on how toJson lays out its output.
	 */
	private static String flat(String json) {
		return json.replaceAll("\\s", "");
	}

	@Test
	public void plainTextValues() throws Exception {
		// A flat JSON object fills a Bundle with typed values, and turning the Bundle back gives
		// the same four keys.
		Bundle b = StringSerialiseHelper.fromString("{\"n\":3,\"s\":\"t\",\"f\":true,\"d\":1.5}", Bundle.class);
		assertEquals(3, b.getInt("n"));
		assertEquals("t", b.getString("s"));
		assertTrue(b.getBoolean("f"));
		assertEquals(1.5, b.getDouble("d"), 0);
		JSONObject back = new JSONObject(StringSerialiseHelper.toString(b));
		assertEquals(4, back.length());
		assertEquals("t", back.getString("s"));
		assertEquals(1.5, back.getDouble("d"), 0);
		assertEquals("app://x?y=1", StringSerialiseHelper.toString(Uri.parse("app://x?y=1")));
		// An empty string reads as null, and null writes as null.
		assertNull(StringSerialiseHelper.fromString("", JSONObject.class));
		assertNull(StringSerialiseHelper.toString(null));
	}

	@Test
	public void callFromOtherThreadRunsOnUiThread() throws Exception {
		startApp();
		final Object[] seen = new Object[3];
		Thread t = new Thread(() -> {
			// runOnUiThreadSynch blocks the calling thread until the main looper has run the task,
			// then returns the task's result.
			seen[0] = ThreadHelper.runOnUiThreadSynch(() -> Looper.myLooper());
			seen[1] = GalnofenBridge.isReady___boolean();
			try {
				// A checked exception thrown by the task comes back on the calling thread wrapped
				// in a RuntimeException, with the original as its cause.
				ThreadHelper.runOnUiThreadSynch(() -> {
					throw new IOException("io");
				});
			} catch (RuntimeException e) {
				seen[2] = e.getCause();
			}
		});
		t.start();
		// The main looper is idled over and over while the thread is alive. Without this, the
		// thread would wait forever on a task that never runs.
		while (t.isAlive())
			shadowOf(Looper.getMainLooper()).idle();
		assertSame(Looper.getMainLooper(), seen[0]);
		assertEquals(true, seen[1]);
		assertEquals("io", ((IOException) seen[2]).getMessage());
	}
}
