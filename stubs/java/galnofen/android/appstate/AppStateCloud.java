/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.appstate;

import android.os.Build;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import galnofen.android.util.Logger;

/**
 * Cloud stand-in of app states: the last copy of each owner's state, kept in the form a conflict
 * reports it (device name, data, time received). No network call is made.
 */
public class AppStateCloud {

	private static final Logger log = new Logger(AppStateCloud.class);
	private static final Map<String, AppStateConflict> s_copies = new HashMap<String, AppStateConflict>();

	/** The cloud receives a copy of the owner's state from a device: this one or another. */
	public static void receive(String owner, String deviceName, Map<String, String> data) {
		s_copies.put(owner, new AppStateConflict(owner, deviceName, new TreeMap<String, String>(data), new Date()));
		log.d("receive owner=" + owner + " device=" + deviceName + " data=" + data);
	}

	/** This device's backup: a different copy from another device is not overwritten but returned. */
	static AppStateConflict backup(String owner, Map<String, String> data) {
		AppStateConflict copy = s_copies.get(owner);
		if (copy != null && !copy.getDeviceName().equals(Build.MODEL) && !copy.data().equals(data)) {
			log.d("backup owner=" + owner + " conflicts with the copy of device=" + copy.getDeviceName());
			return copy;
		}
		receive(owner, Build.MODEL, data);
		return null;
	}
}
