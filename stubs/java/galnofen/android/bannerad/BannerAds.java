/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.bannerad;

import android.app.Activity;

import galnofen.android.bannerad.exception.BannerAdException;
import galnofen.android.util.Logger;

import org.json.JSONObject;

/** Banner ads are served by banner-ad plug-ins; this app has none, so every load fails. */
public class BannerAds {

	private static final Logger log = new Logger(BannerAds.class);
	private static BannerAdEvent s_lastEvent;

	private static final BannerAdCallback s_callback = new DefaultCallback();

	/** The SDK's default callback: it logs. A named class, so that the bridge can hand it out. */
	private static class DefaultCallback implements BannerAdCallback {
		public void onBannerAdFail(BannerAdEvent event, BannerAdException exception) {
			log.w("onBannerAdFail " + event.getEvent() + ": " + exception.getMessage());
		}
	}

	public static void loadBannerAd(String name, JSONObject cargo, Activity activity) {
		log.d("loadBannerAd " + name + " cargo=" + cargo);
		BannerAdEvent event = new BannerAdEvent(name, cargo, s_callback);
		s_lastEvent = event;
		BannerAdException exception = new BannerAdException("No banner-ad plug-in for " + name);
		event.addException(exception);
		event.getCallback().onBannerAdFail(event, exception);
	}

	/** The event of the last loadBannerAd call, for a look at its state. */
	public static BannerAdEvent getLastEvent() {
		return s_lastEvent;
	}
}
