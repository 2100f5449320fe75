/*
 * Gives id-based access to a NewAppVersion held by ObjectManager, for calling gotoAppStore or
 * querying isCriticalUpdate, with both calls going through ThreadHelper.runOnUiThreadSynch.
 */
package galnofen.bridge.appversioncheck;

import java.util.concurrent.Callable;

import galnofen.android.appversioncheck.NewAppVersion;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.ThreadHelper;

public class NewAppVersionBridge {

    public static void gotoAppStore___void(final int objectId) {
        // The id must refer to a NewAppVersion or the cast fails. The assert guards against a
        // missing entry only when assertions are enabled.
        final NewAppVersion calleeObj = (NewAppVersion) ObjectManager.getInstance().getObject(objectId);
        assert calleeObj != null;
        ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // No context is supplied from this side.
                calleeObj.gotoAppStore(null);
                return null;
            }
        });
    }

    public static boolean isCriticalUpdate___boolean(final int objectId) {
        final NewAppVersion calleeObj = (NewAppVersion) ObjectManager.getInstance().getObject(objectId);
        assert calleeObj != null;
        return ThreadHelper.runOnUiThreadSynch(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return calleeObj.isCriticalUpdate();
            }
        });
    }
}
