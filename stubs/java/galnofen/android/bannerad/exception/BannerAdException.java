/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.bannerad.exception;

public class BannerAdException extends galnofen.android.GalnofenException { public BannerAdException(String m) { super(m); } }
