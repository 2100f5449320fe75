/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android;

public interface CargoSupport {

	org.json.JSONObject getCargo();
}
