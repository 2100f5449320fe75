/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.facebook;

import android.app.Activity; import android.content.Context; import android.os.Bundle; import java.util.List; import org.json.JSONObject;
public class Facebook { public enum HttpMethod { GET, POST, DELETE }
 public static void loginForRead(Activity a) { throw new UnsupportedOperationException(); } public static void loginForRead(Activity a, List<String> p) { throw new UnsupportedOperationException(); } public static void loginForPublish(Activity a, List<String> p) { throw new UnsupportedOperationException(); } public static void logout() { throw new UnsupportedOperationException(); } public static boolean isLoggedIn() { throw new UnsupportedOperationException(); }
 public static boolean canPresentShareDialog(Context c) { throw new UnsupportedOperationException(); } public static boolean canPresentOpenGraphActionDialog(Context c) { throw new UnsupportedOperationException(); }
 public static void showDialog(Activity a, String action, Bundle b, JSONObject c) { throw new UnsupportedOperationException(); } public static void showShareDialog(Activity a, Bundle b, JSONObject c) { throw new UnsupportedOperationException(); } public static void showOpenGraphActionDialog(Activity a, Bundle b, JSONObject c) { throw new UnsupportedOperationException(); }
 public static void executeApi(Activity a, String g, Bundle b, List<String> p, HttpMethod m, JSONObject c) { throw new UnsupportedOperationException(); } }
