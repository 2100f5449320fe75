/*
 * Lets the caller act on an AppStateConflict that ObjectManager holds under an integer id. The
 * caller can read the conflicting data, the device name and the last-modified date, check whether
 * data exists, and call replace or restore. Each method looks the object up by id, casts it, and
 * runs one call through ThreadHelper.runOnUiThreadSynch. The JSONObject result is turned into text
 * by StringSerialiseHelper, while the Date goes through JsonHelper.
 */
package galnofen.bridge.appstate;

import java.util.Date;
import java.util.concurrent.Callable;

import galnofen.android.appstate.AppStateConflict;
import galnofen.bridgehelper.JsonHelper;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.StringSerialiseHelper;
import galnofen.bridgehelper.ThreadHelper;

import org.json.JSONObject;

public class AppStateConflictBridge {

    public static void replace___void(final int objectId) {
        // The cast throws ClassCastException if the id maps to another type. The assert checks for
        // a missing entry only when assertions are enabled; otherwise a null object fails with
        // NullPointerException when calleeObj is used inside the callable.
        final AppStateConflict calleeObj = (AppStateConflict) ObjectManager.getInstance().getObject(objectId);
        assert calleeObj != null;
        ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                calleeObj.replace();
                return null;
            }
        });
    }

    public static String getData___JSONObject(final int objectId) {
        final AppStateConflict calleeObj = (AppStateConflict) ObjectManager.getInstance().getObject(objectId);
        assert calleeObj != null;
        return StringSerialiseHelper.toString(ThreadHelper.runOnUiThreadSynch(new Callable<JSONObject>() {
            @Override
            public JSONObject call() throws Exception {
                return calleeObj.getData();
            }
        }));
    }

    public static void restore___void(final int objectId) {
        final AppStateConflict calleeObj = (AppStateConflict) ObjectManager.getInstance().getObject(objectId);
        assert calleeObj != null;
        ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                calleeObj.restore();
                return null;
            }
        });
    }

    public static boolean hasData___boolean(final int objectId) {
        final AppStateConflict calleeObj = (AppStateConflict) ObjectManager.getInstance().getObject(objectId);
        assert calleeObj != null;
        // The Boolean from the helper is unboxed on return with no try around it, so a null result
        // would throw NullPointerException to the caller rather than turn into false.
        return ThreadHelper.runOnUiThreadSynch(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return calleeObj.hasData();
            }
        });
    }

    public static String getDeviceName___String(final int objectId) {
        final AppStateConflict calleeObj = (AppStateConflict) ObjectManager.getInstance().getObject(objectId);
        assert calleeObj != null;
        return ThreadHelper.runOnUiThreadSynch(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return calleeObj.getDeviceName();
            }
        });
    }

    public static String getLastModified___Date(final int objectId) {
        final AppStateConflict calleeObj = (AppStateConflict) ObjectManager.getInstance().getObject(objectId);
        assert calleeObj != null;
        return JsonHelper.toJson(ThreadHelper.runOnUiThreadSynch(new Callable<Date>() {
            @Override
            public Date call() throws Exception {
                return calleeObj.getLastModified();
            }
        }));
    }
}
