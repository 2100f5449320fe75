/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.bannerad.exception;

import galnofen.android.GalnofenException;

public class BannerAdException extends GalnofenException {

	public BannerAdException(String detailMessage) {
		super(detailMessage);
	}
}
