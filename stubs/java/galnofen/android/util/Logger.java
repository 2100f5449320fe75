/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.util;

import android.util.Log;

/** Logs through android.util.Log, tagged with the class name. */
public class Logger {

	private final String m_tag;

	public Logger(Class<?> c) {
		m_tag = c.getSimpleName();
	}

	public void d(String msg) {
		Log.d(m_tag, msg);
	}

	public void w(String msg) {
		Log.w(m_tag, msg);
	}
}
