/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.pushnotification;

import org.json.JSONObject; public class PushMessage { public JSONObject getData() { throw new UnsupportedOperationException(); } }
