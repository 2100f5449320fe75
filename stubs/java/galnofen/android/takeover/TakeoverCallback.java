/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.takeover;

import galnofen.android.takeover.exception.TakeoverException;

public interface TakeoverCallback {

	void onTakeoverLoad(TakeoverEvent event, TakeoverResponse response);

	void onTakeoverFail(TakeoverEvent event, TakeoverException exception);

	void onTakeoverDismiss(TakeoverEvent event);
}
