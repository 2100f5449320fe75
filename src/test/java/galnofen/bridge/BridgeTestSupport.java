package galnofen.bridge;

import android.util.Log;

import com.soltalor.google.monsterpetshooter.monsterPetShooter;

import galnofen.android.Galnofen;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as a device does and reads values in the bridge's JSON form. */
public final class BridgeTestSupport {

	private BridgeTestSupport() {
	}

	/** A fresh start: the SDK of an earlier test in this JVM is purged first, as a new process has none. */
	public static ActivityController<monsterPetShooter> startApp() {
		Galnofen.purgeInstance();
		return Robolectric.buildActivity(monsterPetShooter.class).setup();
	}

	/** The handle id of a {"value0":{"id":N,...}} value. */
	public static int handle(String json) throws Exception {
		return new JSONObject(json).getJSONObject("value0").getInt("id");
	}

	/** The plain value of a {"value0": ...} value. */
	public static Object value(String json) throws Exception {
		return new JSONObject(json).get("value0");
	}

	/** Whether a message with the given text was logged under the tag. */
	public static boolean logged(String tag, String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			if (item.msg.contains(text))
				return true;
		return false;
	}

	public static String lastLog(String tag) {
		java.util.List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(tag);
		return items.isEmpty() ? null : items.get(items.size() - 1).msg;
	}
}
