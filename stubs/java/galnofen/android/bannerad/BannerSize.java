/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.bannerad;

public enum BannerSize { BANNER; public galnofen.android.core.ui.Dimension getDimension() { throw new UnsupportedOperationException(); } }
