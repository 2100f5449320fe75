/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.appevent;

import java.util.Map; import android.app.Activity; public class AppEvents { public static void report(String e, Map p, Activity a) { throw new UnsupportedOperationException(); } public static void report(String e, Activity a) { throw new UnsupportedOperationException(); } }
