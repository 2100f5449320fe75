/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.core.services;

import android.content.Context;
import android.content.pm.PackageManager;

import galnofen.android.Galnofen;

/** What a plug-in may ask of the running SDK. */
public class GalnofenContext {

	private final Galnofen m_galnofen;

	public GalnofenContext(Galnofen galnofen) {
		m_galnofen = galnofen;
	}

	public boolean isOnline() {
		return m_galnofen.isOnline();
	}

	public DeviceId getDeviceId() {
		return Galnofen.getDeviceId();
	}

	public String getPackageVersionName() {
		Context c = m_galnofen.getContext();
		try {
			return c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
