/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.membership;

import java.util.ArrayList; import org.json.JSONObject; public class Identity { public enum Provider { GALNOFEN }
 public Identity(String id, Provider p) { throw new UnsupportedOperationException(); } public Identity(String id, String p) { throw new UnsupportedOperationException(); } public Identity(JSONObject j) { throw new UnsupportedOperationException(); } public static ArrayList<Identity> parse(JSONObject j) { throw new UnsupportedOperationException(); } public JSONObject toJson() { throw new UnsupportedOperationException(); } public String getId() { throw new UnsupportedOperationException(); } public String getProvider() { throw new UnsupportedOperationException(); } }
