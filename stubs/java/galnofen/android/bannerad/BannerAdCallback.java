/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.bannerad;

import galnofen.android.bannerad.exception.BannerAdException;

public interface BannerAdCallback {

	void onBannerAdFail(BannerAdEvent event, BannerAdException exception);
}
