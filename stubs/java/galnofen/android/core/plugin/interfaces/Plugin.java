/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.core.plugin.interfaces;

public interface Plugin {

	void init();
}
