/*
 * Forwards event reports to AppEvents together with the Activity taken from Bridge, running each
 * report through ThreadHelper.runOnUiThreadSynch. The two entry points differ only in whether a
 * parameter map arrives as a JSON string.
 */
package galnofen.bridge.appevent;

import android.app.Activity;

import java.util.Map;
import java.util.concurrent.Callable;

import galnofen.android.appevent.AppEvents;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.JsonHelper;
import galnofen.bridgehelper.ThreadHelper;
import com.google.gson.reflect.TypeToken;

public class AppEventsBridge {

    /**
     * Nothing here catches exceptions, so anything thrown while decoding paramsJson or out of
     * ThreadHelper reaches the caller directly.
     */
    public static void report___void_String_java_util_Map_java_lang_String__java_lang_String_(final String eventName, final String paramsJson) {
        // The anonymous TypeToken subclass keeps the Map<String, String> type arguments that
        // erasure would otherwise drop, so the decoder knows what key and value types to build.
        final Map _params = JsonHelper.fromJson(paramsJson, new TypeToken<Map<String, String>>() {
        }.getType());

        final Activity _activity = Bridge.getActivity();

        ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                AppEvents.report(eventName, _params, _activity);
                return null;
            }
        });
    }

    public static void report___void_String(final String eventName) {
        final Activity _activity = Bridge.getActivity();
        ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                AppEvents.report(eventName, _activity);
                return null;
            }
        });
    }
}
