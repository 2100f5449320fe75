/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.tinyid;

public class TinyId { public static void create() { throw new UnsupportedOperationException(); } public static void find(String id) { throw new UnsupportedOperationException(); } }
