/*
 * Exposes AppState's per-owner name/value storage as static string-based entry points: get, set,
 * unset, containsName and getNames, plus save, backup and restore. Each call names the owner
 * explicitly. The class keeps no fields, so any order between calls, such as set before save, is
 * left to the caller and to AppState. Results return as plain values, except the name iterator,
 * which returns as JSON text.
 */
package galnofen.bridge.appstate;

import android.util.Log;

import java.util.Iterator;
import java.util.concurrent.Callable;

import galnofen.android.appstate.AppState;
import galnofen.bridgehelper.JsonHelper;
import galnofen.bridgehelper.ThreadHelper;

/**
 * Every wrapper runs its AppState call on the UI thread and catches any exception, logging it
 * under the "GALNOFEN" tag. Callers therefore never see a failure directly, only a default result.
 */
public class AppStateBridge {
    public static void restore___void_String(final String owner) {
        try {
            ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    AppState.restore(owner);
                    return null;
                }
            });
        } catch (Exception e) {
            Log.e("GALNOFEN", e.toString());
        }
    }

    public static void backup___void_String(final String owner) {
        try {
            ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    AppState.backup(owner);
                    return null;
                }
            });
        } catch (Exception e) {
            Log.e("GALNOFEN", e.toString());
        }
    }

    public static void unset___void_String_String(final String owner, final String name) {
        try {
            ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    AppState.unset(owner, name);
                    return null;
                }
            });
        } catch (Exception e) {
            Log.e("GALNOFEN", e.toString());
        }
    }

    public static boolean containsName___boolean_String_String(final String owner, final String name) {
        // ret starts at false, and that is what the caller gets when the call throws. The Boolean
        // is unboxed inside the try, so if the helper hands back null, the unboxing throws there
        // too and the result falls back to false.
        boolean ret = false;
        try {
            ret = ThreadHelper.runOnUiThreadSynch(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    return AppState.containsName(owner, name);
                }
            });
        } catch (Exception e) {
            Log.e("GALNOFEN", e.toString());
        }
        return ret;
    }

    public static String getNames___Iterator_String(final String owner) {
        // null is the failure result. The iterator is converted to JSON only after the UI-thread
        // call returns, and a failure in that conversion is caught as well and also yields null.
        String ret = null;
        try {
            // The Callable uses the raw Iterator type, so element types are not checked here;
            // JsonHelper.toJson receives whatever AppState.getNames returns.
            ret = JsonHelper.toJson(ThreadHelper.runOnUiThreadSynch(new Callable<Iterator>() {
                @Override
                public Iterator call() throws Exception {
                    return AppState.getNames(owner);
                }
            }));
        } catch (Exception e) {
            Log.e("GALNOFEN", e.toString());
        }
        return ret;
    }

    public static void save___void_String(final String owner) {
        try {
            ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    AppState.save(owner);
                    return null;
                }
            });
        } catch (Exception e) {
            Log.e("GALNOFEN", e.toString());
        }
    }

    public static String get___String_String_String(final String owner, final String name) {
        // A null return cannot tell a caught failure apart from a null that AppState.get itself
        // returns, since both leave ret as null.
        String ret = null;
        try {
            ret = ThreadHelper.runOnUiThreadSynch(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    return AppState.get(owner, name);
                }
            });
        } catch (Exception e) {
            Log.e("GALNOFEN", e.toString());
        }
        return ret;
    }

    public static void set___void_String_String_String(final String owner, final String name, final String value) {
        try {
            ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    AppState.set(owner, name, value);
                    return null;
                }
            });
        } catch (Exception e) {
            Log.e("GALNOFEN", e.toString());
        }
    }
}
