/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.takeover.exception;

import galnofen.android.GalnofenException;

public class TakeoverException extends GalnofenException {

	public TakeoverException(String detailMessage) {
		super(detailMessage);
	}
}
