/*
 * Resolves an integer handle to an AppStoreInfo through the ObjectManager singleton, runs its
 * price getter via ThreadHelper and returns that string unchanged.
 */
package galnofen.bridge.virtualstore;

import java.util.concurrent.Callable;

import galnofen.android.virtualstore.AppStoreInfo;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.ThreadHelper;

public class AppStoreInfoBridge {

	public static String getLocalPriceWithCurrency___String(int objectId) {
		// get instance
		final AppStoreInfo calleeObj = (AppStoreInfo) ObjectManager
				.getInstance().getObject(objectId);
		// assert only checks when assertions are enabled; otherwise a missing object fails inside
		// the callable, and an object of another type already fails at the cast.
		assert (calleeObj != null);

		// get data
		String rtnStr = ThreadHelper.runOnUiThreadSynch(new Callable<String>() {

			@Override
			public String call() throws Exception {
				return calleeObj.getLocalPriceWithCurrency();
			}
		});

		// return
		return rtnStr;
	}

}
