/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.takeover.impl.plugin.interfaces;

import galnofen.android.takeover.impl.TakeoverRequest;

public interface TakeoverPlugin {

	void loadTakeover(TakeoverRequest takeoverRequest);

	boolean isAvailable(TakeoverRequest takeoverRequest);

	TakeoverRequest setDefaultValues(TakeoverRequest takeoverRequest);
}
