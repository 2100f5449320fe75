/*
 * Provides static entry points to Takeovers for checking whether an event has a takeover and for
 * loading one, each routed through ThreadHelper.runOnUiThreadSynch.
 */
package galnofen.bridge.takeover;

import android.app.Activity;

import java.util.concurrent.Callable;

import galnofen.android.takeover.Takeovers;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.StringSerialiseHelper;
import galnofen.bridgehelper.ThreadHelper;

import org.json.JSONObject;

public class TakeoversBridge {

	public static boolean hasTakeover___boolean_String(final String event) {
			final boolean objValue = ThreadHelper.runOnUiThreadSynch(new Callable<Boolean>() {
				public Boolean call() throws Exception {
					return Takeovers.hasTakeover(event);
				}
			});
			return objValue;
	}

	public static void loadTakeover___void_String_String_JSONObject(final String name, final String feature, final String cargoJson) {

		// The cargo JSON is parsed and the Activity is fetched from Bridge before the callable
		// runs, so loadTakeover receives both as captured final values along with name and
		// feature.
		final JSONObject cargo = StringSerialiseHelper.fromString(cargoJson, org.json.JSONObject.class);
		final Activity activity = Bridge.getActivity();
			ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
				public Void call() throws Exception {
					Takeovers.loadTakeover(name, feature, cargo, activity);
					return null;
				}
			});
	}

}
