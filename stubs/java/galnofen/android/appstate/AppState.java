/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.appstate;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import galnofen.android.Galnofen;
import galnofen.android.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Named string values per owner. The working copy is in memory for one start of the SDK (loaded
 * from the saved copy when it has none); save() keeps it on the device, restore() goes back to
 * the saved copy, backup() sends the saved copy to the cloud stand-in.
 */
public class AppState {

	private static final Logger log = new Logger(AppState.class);
	private static final Map<String, Map<String, String>> s_working = new HashMap<String, Map<String, String>>();
	private static final Map<String, AppStateConflict> s_conflicts = new HashMap<String, AppStateConflict>();
	private static Galnofen s_galnofen;

	private static SharedPreferences prefs() {
		return Galnofen.getInstance().getContext().getSharedPreferences("galnofen.appstate", Context.MODE_PRIVATE);
	}

	static Map<String, String> saved(String owner) {
		Map<String, String> data = new TreeMap<String, String>();
		try {
			JSONObject json = new JSONObject(prefs().getString(owner, "{}"));
			for (Iterator<String> i = json.keys(); i.hasNext();) {
				String name = i.next();
				data.put(name, json.isNull(name) ? null : json.getString(name));
			}
		} catch (JSONException e) {
			throw new IllegalStateException("Saved state of " + owner + " unreadable", e);
		}
		return data;
	}

	static void keep(String owner, Map<String, String> data) {
		prefs().edit().putString(owner, new JSONObject(data).toString()).commit();
	}

	private static Map<String, String> working(String owner) {
		if (s_galnofen != Galnofen.getInstance()) {
			s_galnofen = Galnofen.getInstance();
			s_working.clear();
		}
		Map<String, String> data = s_working.get(owner);
		if (data == null)
			s_working.put(owner, data = saved(owner));
		return data;
	}

	public static void set(String owner, String name, String value) {
		working(owner).put(name, value);
	}

	public static String get(String owner, String name) {
		return working(owner).get(name);
	}

	public static void unset(String owner, String name) {
		working(owner).remove(name);
	}

	public static boolean containsName(String owner, String name) {
		return working(owner).containsKey(name);
	}

	public static Iterator<String> getNames(String owner) {
		return working(owner).keySet().iterator();
	}

	public static void save(String owner) {
		keep(owner, working(owner));
		log.d("save owner=" + owner + " data=" + working(owner));
	}

	public static void restore(String owner) {
		s_working.remove(owner);
		log.d("restore owner=" + owner + " data=" + working(owner));
	}

	public static void backup(String owner) {
		s_conflicts.put(owner, AppStateCloud.backup(owner, saved(owner)));
	}

	/** The stand-in's way to hand out the conflict of the owner's last backup (null: none). */
	public static AppStateConflict getConflict(String owner) {
		return s_conflicts.get(owner);
	}
}
