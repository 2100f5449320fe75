/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.core.services;

public class GalnofenServices {

	private final ActivityLifecycleHandler m_lifecycleHandler = new ActivityLifecycleHandler();

	public ActivityLifecycleHandler getActivityLifecycleHandler() {
		return m_lifecycleHandler;
	}
}
