/*
 * Checks the takeover event and response bridges. Event fields and exception lists set through the
 * bridge read back unchanged, and a response's state moves on as it is shown and then dismissed.
 * Object arguments pass as {"id":n} references to retained objects, wrapped under value0 where the
 * setter takes a single value.
 */
package galnofen.bridge.takeover;

import static galnofen.bridge.BridgeTestSupport.handle;
import static galnofen.bridge.BridgeTestSupport.startApp;
import static galnofen.bridge.BridgeTestSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import galnofen.android.GalnofenException;
import galnofen.android.takeover.TakeoverResponse;
import galnofen.android.takeover.exception.TakeoverException;
import galnofen.bridgehelper.ObjectManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TakeoverEventResponseBridgeTest {

	/**
	 * Retains o and returns the reference form that bridge setters take for an object, for example
	 * {"id":12} for id 12.
	 */
	private static String ref(Object o) {
		ObjectManager.getInstance().retainObject(o);
		return "{\"id\":" + ObjectManager.getObjectID(o) + "}";
	}

	/**
	 * Reads the event's exception list back as an array of id references and resolves entry i to
	 * the retained object, so tests can compare by identity.
	 */
	private static Object exception(int event, int i) throws Exception {
		JSONArray a = (JSONArray) value(TakeoverEventBridge.getExceptions___ArrayList(event));
		return ObjectManager.getInstance().getObject(a.getJSONObject(i).getInt("id"));
	}

	@Test
	public void eventBridgeSetsAndReadsEvent() throws Exception {
		startApp();
		int id = handle(TakeoverEventBridge.createTakeoverEvent____String_JSONObject("level_complete", "{\"coins\":5}"));
		assertEquals("level_complete", TakeoverEventBridge.getEvent___String(id));
		assertEquals(5, new JSONObject(TakeoverEventBridge.getCargo___JSONObject(id)).getInt("coins"));

		TakeoverEventBridge.setEvent___void_String(id, "bonus_video");
		TakeoverEventBridge.setCargo___void_JSONObject(id, "{\"coins\":9}");
		TakeoverEventBridge.setFirst___void_boolean(id, true);
		TakeoverEventBridge.setLast___void_boolean(id, true);
		assertEquals("bonus_video", TakeoverEventBridge.getEvent___String(id));
		assertEquals(9, new JSONObject(TakeoverEventBridge.getCargo___JSONObject(id)).getInt("coins"));
		assertTrue(TakeoverEventBridge.isFirst___boolean(id) && TakeoverEventBridge.isLast___boolean(id));

		TakeoverException a = new TakeoverException("a");
		// addException adds one exception; setExceptions then replaces the list with b and c,
		// which is why b sits at index 0 afterwards.
		TakeoverEventBridge.addException___void_TakeoverException(id, "{\"value0\":" + ref(a) + "}");
		assertSame(a, exception(id, 0));
		// The list accepts a plain GalnofenException as well as a TakeoverException.
		GalnofenException b = new GalnofenException("b"), c = new TakeoverException("c");
		TakeoverEventBridge.setExceptions___void_java_util_ArrayList_galnofen_android_GalnofenException_(id,
				"{\"value0\":[" + ref(b) + "," + ref(c) + "]}");
		assertSame(b, exception(id, 0));
		assertSame(c, exception(id, 1));
	}

	@Test
	public void responseStateFollowsShowAndDismiss() throws Exception {
		startApp();
		// A response made directly is retained and wrapped like a bridge reply, so handle gives
		// back its id.
		int id = handle("{\"value0\":" + ref(new TakeoverResponse()) + "}");
		// The state comes back as a number: 0 when made, 1 after showBuiltInView, 2 after dismiss.
		assertEquals(0, value(TakeoverResponseBridge.getTakeoverState___TakeoverResponse_State(id)));
		TakeoverResponseBridge.showBuiltInView___void(id);
		assertEquals(1, value(TakeoverResponseBridge.getTakeoverState___TakeoverResponse_State(id)));
		assertTrue(TakeoverResponseBridge.isShowBuiltInView___boolean(id));
		TakeoverResponseBridge.dismiss___void(id);
		assertEquals(2, value(TakeoverResponseBridge.getTakeoverState___TakeoverResponse_State(id)));
	}
}
