/*
 * Exposes two static TinyId operations as void entry points; each wraps the call in a Callable run
 * by ThreadHelper.runOnUiThreadSynch, and the caller receives nothing back.
 */
package galnofen.bridge.tinyid;

import java.util.concurrent.Callable;

import galnofen.android.tinyid.TinyId;
import galnofen.bridgehelper.ThreadHelper;

public class TinyIdBridge {

	public static void create___void() {

		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {

			@Override
			public Void call() throws Exception {
				TinyId.create();
				return null;
			}
		});
	}



	/**
	 * The id is captured by the anonymous Callable, which is why the parameter is final, and it is
	 * passed to TinyId.find unchanged.
	 */
	public static void find___void_String(final String id) {

		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {

			@Override
			public Void call() throws Exception {
				TinyId.find(id);
				return null;
			}
		});
	}
}
