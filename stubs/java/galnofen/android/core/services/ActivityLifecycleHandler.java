/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.core.services;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Keeps the activity that the last lifecycle call came from. */
public class ActivityLifecycleHandler {

	private WeakReference<Activity> m_current = new WeakReference<Activity>(null);

	public Activity getCurrentActivity() {
		return m_current.get();
	}

	public void setCurrentActivity(Activity activity) {
		m_current = new WeakReference<Activity>(activity);
	}
}
