/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.appstate;

import java.util.Iterator; public class AppState { public static void set(String o, String n, String v) { throw new UnsupportedOperationException(); } public static String get(String o, String n) { throw new UnsupportedOperationException(); } public static void unset(String o, String n) { throw new UnsupportedOperationException(); } public static boolean containsName(String o, String n) { throw new UnsupportedOperationException(); } public static Iterator<String> getNames(String o) { throw new UnsupportedOperationException(); } public static void save(String o) { throw new UnsupportedOperationException(); } public static void restore(String o) { throw new UnsupportedOperationException(); } public static void backup(String o) { throw new UnsupportedOperationException(); } }
