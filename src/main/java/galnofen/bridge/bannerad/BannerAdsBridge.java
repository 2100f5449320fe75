/*
 * Passes a banner ad name, a cargo and an Activity to BannerAds.loadBannerAd. The cargo string is
 * parsed into a JSONObject by StringSerialiseHelper and the Activity is fetched from Bridge, both
 * on the calling thread, before the call runs through ThreadHelper.runOnUiThreadSynch.
 */
package galnofen.bridge.bannerad;

import android.app.Activity;

import java.util.concurrent.Callable;

import galnofen.android.bannerad.BannerAds;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.StringSerialiseHelper;
import galnofen.bridgehelper.ThreadHelper;

import org.json.JSONObject;

public class BannerAdsBridge {

    public static void loadBannerAd___void_String_JSONObject(final String name, final String cargoJson) {
        final JSONObject _cargo = StringSerialiseHelper.fromString(cargoJson, JSONObject.class);
        final Activity _activity = Bridge.getActivity();

        ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                BannerAds.loadBannerAd(name, _cargo, _activity);
                return null;
            }
        });
    }
}
