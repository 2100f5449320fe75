/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.appversioncheck;

import android.content.Context; public class NewAppVersion { public boolean isCriticalUpdate() { throw new UnsupportedOperationException(); } public void gotoAppStore(Context c) { throw new UnsupportedOperationException(); } }
