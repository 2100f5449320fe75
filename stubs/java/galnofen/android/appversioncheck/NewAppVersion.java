/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.appversioncheck;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import galnofen.android.Galnofen;
import galnofen.android.util.Logger;

/** A newer version of the app, critical or not, and the way to its store page. */
public class NewAppVersion {

	private static final Logger log = new Logger(NewAppVersion.class);
	private final boolean m_criticalUpdate;

	public NewAppVersion(boolean criticalUpdate) {
		m_criticalUpdate = criticalUpdate;
	}

	public boolean isCriticalUpdate() {
		return m_criticalUpdate;
	}

	/** Opens the app's store page; a null context means the current activity. */
	public void gotoAppStore(Context context) {
		if (context == null)
			context = Galnofen.getServices().getActivityLifecycleHandler().getCurrentActivity();
		Uri page = Uri.parse("market://details?id=" + context.getPackageName());
		log.d("gotoAppStore " + page);
		context.startActivity(new Intent(Intent.ACTION_VIEW, page));
	}
}
