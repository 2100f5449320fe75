/*
 * Controls a TakeoverResponse registered in ObjectManager: callers can read its state and its
 * built-in-view flag, ask it to show its built-in view, or dismiss it. Each method resolves the
 * int id, casts it, and runs one call inside a Callable handed to ThreadHelper.runOnUiThreadSynch.
 * The State value is returned as JsonHelper.toJson text, and the flag as an unboxed boolean.
 */
package galnofen.bridge.takeover;

import java.util.concurrent.Callable;

import galnofen.android.takeover.TakeoverResponse;
import galnofen.bridgehelper.JsonHelper;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.ThreadHelper;

public class TakeoverResponseBridge {

	public static String getTakeoverState___TakeoverResponse_State(final int objectId) {
		final TakeoverResponse calleeObj = (TakeoverResponse)ObjectManager.getInstance().getObject(objectId);
		if (calleeObj == null) { assert(calleeObj != null) ; }

			final galnofen.android.takeover.TakeoverResponse.State objValue = ThreadHelper.runOnUiThreadSynch(new Callable<galnofen.android.takeover.TakeoverResponse.State>() {
				public galnofen.android.takeover.TakeoverResponse.State call() throws Exception {
					return calleeObj.getTakeoverState();
				}
			});
			// State is serialised with JsonHelper rather than returned as a plain name, so callers
			// receive it in JsonHelper's JSON form.
			return JsonHelper.toJson(objValue);
	}

	public static void showBuiltInView___void(final int objectId) {
		final TakeoverResponse calleeObj = (TakeoverResponse)ObjectManager.getInstance().getObject(objectId);
		if (calleeObj == null) { assert(calleeObj != null) ; }

			// showBuiltInView and dismiss return nothing; their Callables return null only because
			// Callable needs a value.
			ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
				public Void call() throws Exception {
					calleeObj.showBuiltInView();
					return null;
				}
			});
	}

	public static void dismiss___void(final int objectId) {
		final TakeoverResponse calleeObj = (TakeoverResponse)ObjectManager.getInstance().getObject(objectId);
		if (calleeObj == null) { assert(calleeObj != null) ; }

			ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
				public Void call() throws Exception {
					calleeObj.dismiss();
					return null;
				}
			});
	}

	public static boolean isShowBuiltInView___boolean(final int objectId) {
		final TakeoverResponse calleeObj = (TakeoverResponse)ObjectManager.getInstance().getObject(objectId);
		if (calleeObj == null) { assert(calleeObj != null) ; }

			final boolean objValue = ThreadHelper.runOnUiThreadSynch(new Callable<Boolean>() {
				public Boolean call() throws Exception {
					return calleeObj.isShowBuiltInView();
				}
			});
			return objValue;
	}

}
