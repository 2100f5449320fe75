/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.appstate;

import android.os.Build;

import java.util.Date;
import java.util.Map;

import galnofen.android.util.Logger;

import org.json.JSONObject;

/** The cloud copy of an owner's state that a backup met: the device's or the cloud's wins. */
public class AppStateConflict {

	private static final Logger log = new Logger(AppStateConflict.class);
	private final String m_owner;
	private final String m_deviceName;
	private final Map<String, String> m_data;
	private final Date m_lastModified;

	AppStateConflict(String owner, String deviceName, Map<String, String> data, Date lastModified) {
		m_owner = owner;
		m_deviceName = deviceName;
		m_data = data;
		m_lastModified = lastModified;
	}

	Map<String, String> data() {
		return m_data;
	}

	public JSONObject getData() {
		return new JSONObject(m_data);
	}

	public boolean hasData() {
		return !m_data.isEmpty();
	}

	public String getDeviceName() {
		return m_deviceName;
	}

	public Date getLastModified() {
		return m_lastModified;
	}

	/** The device's saved copy wins: it replaces the cloud copy. */
	public void replace() {
		log.d("replace owner=" + m_owner);
		AppStateCloud.receive(m_owner, Build.MODEL, AppState.saved(m_owner));
	}

	/** The cloud copy wins: it becomes the device's saved and working copy. */
	public void restore() {
		log.d("restore owner=" + m_owner);
		AppState.keep(m_owner, m_data);
		AppState.restore(m_owner);
	}
}
