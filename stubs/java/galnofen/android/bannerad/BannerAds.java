/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.bannerad;

import org.json.JSONObject; import android.app.Activity; public class BannerAds { public static void loadBannerAd(String name, JSONObject cargo, Activity a) { throw new UnsupportedOperationException(); } }
