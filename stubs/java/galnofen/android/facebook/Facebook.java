/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import galnofen.android.Galnofen;
import galnofen.android.util.Logger;

import org.json.JSONObject;

/**
 * Facebook sign-in stand-in: an in-process session holding the granted permissions. Each request
 * and its outcome is logged; nothing is sent.
 */
public class Facebook {

	public enum HttpMethod {
		GET, POST, DELETE
	}

	private static final Logger log = new Logger(Facebook.class);
	/** The permissions of the session; null when logged out. */
	private static Set<String> s_permissions;

	public static void loginForRead(Activity activity) {
		loginForRead(activity, Collections.<String>emptyList());
	}

	public static void loginForRead(Activity activity, List<String> permissions) {
		login("loginForRead", permissions);
	}

	public static void loginForPublish(Activity activity, List<String> permissions) {
		login("loginForPublish", permissions);
	}

	private static void login(String request, List<String> permissions) {
		if (s_permissions == null)
			s_permissions = new LinkedHashSet<String>();
		s_permissions.addAll(permissions);
		log.d(request + " " + permissions + ": logged in with " + s_permissions);
	}

	public static void logout() {
		s_permissions = null;
		log.d("logout");
	}

	public static boolean isLoggedIn() {
		return s_permissions != null;
	}

	public static boolean canPresentShareDialog(Context context) {
		return hasApp(context);
	}

	public static boolean canPresentOpenGraphActionDialog(Context context) {
		return hasApp(context);
	}

	/** Whether the Facebook app is installed; a null context means the current activity. */
	private static boolean hasApp(Context context) {
		if (context == null)
			context = Galnofen.getServices().getActivityLifecycleHandler().getCurrentActivity();
		try {
			context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** A web dialog: it needs a session. */
	public static void showDialog(Activity activity, String action, Bundle params, JSONObject cargo) {
		present("showDialog " + action, params, cargo, isLoggedIn(), "not logged in");
	}

	public static void showShareDialog(Activity activity, Bundle params, JSONObject cargo) {
		present("showShareDialog", params, cargo, hasApp(activity), "no Facebook app");
	}

	public static void showOpenGraphActionDialog(Activity activity, Bundle params, JSONObject cargo) {
		present("showOpenGraphActionDialog", params, cargo, hasApp(activity), "no Facebook app");
	}

	private static void present(String request, Bundle params, JSONObject cargo, boolean ok, String reason) {
		String message = request + " params=" + params + " cargo=" + cargo + ": ";
		if (ok)
			log.d(message + "shown");
		else
			log.w(message + "not shown, " + reason);
	}

	/** Graph api request: it fails unless the session holds the permissions asked for. */
	public static void executeApi(Activity activity, String graphPath, Bundle params, List<String> permissions,
			HttpMethod method, JSONObject cargo) {
		String message = "executeApi " + method + " " + graphPath + " params=" + params + " cargo=" + cargo + ": ";
		if (isLoggedIn() && s_permissions.containsAll(permissions))
			log.d(message + "sent");
		else
			log.w(message + "failed, not logged in with " + permissions);
	}
}
