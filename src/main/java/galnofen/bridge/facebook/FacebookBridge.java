/*
 * Lets a caller that can only pass strings drive the Facebook wrapper's login, Graph API and
 * dialog calls. Each method first decodes its string arguments on the calling thread, Bundles and
 * JSONObjects with StringSerialiseHelper.fromString and lists and the HttpMethod enum with
 * JsonHelper.fromJson, and where needed fetches the current Activity from Bridge. It then captures
 * those values in a Callable that makes a single static Facebook call, runs it through
 * ThreadHelper.runOnUiThreadSynch, and returns either nothing or the Boolean result. The class
 * holds no fields of its own.
 */
package galnofen.bridge.facebook;

import android.app.Activity;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.Callable;

import galnofen.android.facebook.Facebook;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.JsonHelper;
import galnofen.bridgehelper.StringSerialiseHelper;
import galnofen.bridgehelper.ThreadHelper;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

/**
 * Method names carry the return type and then the wrapped method's parameter types after three
 * underscores, with package dots and generic brackets turned into underscores, so the two
 * loginForRead overloads get distinct names.
 */
public class FacebookBridge {

	/**
	 * Every parameter arrives as a String; the suffix records, in order, the type each one is
	 * decoded into before the call.
	 */
	public static void executeApi___void_String_Bundle_java_util_List_java_lang_String__Facebook_HttpMethod_JSONObject(
			final String graphPath, final String paramsString,
			final String permissionsString, final String httpMethodString,
			final String cargoString) {
		// The Activity is read here, before the Callable is built, so the value captured is the
		// one current when this method is called.
		final Activity _activity = Bridge.getActivity();
		final android.os.Bundle _params = StringSerialiseHelper.fromString(paramsString, Bundle.class);
		// The anonymous TypeToken subclass keeps List<String> at runtime, which List.class alone
		// would lose.
		final java.util.List<java.lang.String> _permissions = JsonHelper.fromJson(permissionsString,
				new TypeToken<java.util.List<java.lang.String>>() {
				}.getType());
		// The HttpMethod enum is decoded from JSON through a Gson TypeToken, the same way as the
		// permission list.
		final Facebook.HttpMethod _httpMethod = JsonHelper.fromJson(httpMethodString,
				new TypeToken<Facebook.HttpMethod>() {
				}.getType());

		final org.json.JSONObject _cargo = StringSerialiseHelper.fromString(cargoString, JSONObject.class);

		// Any exception from the decoding helpers above is raised before this point, so in that
		// case the Facebook call is never handed to ThreadHelper.
		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {

			public Void call() throws Exception {
				Facebook.executeApi(_activity, graphPath, _params, _permissions, _httpMethod, _cargo);

				// Callable<Void> requires a return value, and null is the only value of type Void.
				return null;
			}
		});
	}

	public static boolean canPresentShareDialog___boolean() {

		// The Boolean from the helper is unboxed here, so a null result would throw
		// NullPointerException.
		boolean result = ThreadHelper.runOnUiThreadSynch(new Callable<Boolean>() {

			public Boolean call() throws Exception {
				// A null Context is passed, not the bridge Activity.
				return Facebook.canPresentShareDialog(null);
			}
		});

		return result;
	}

	/**
	 * The action string is passed through unchanged; only the Bundle and JSONObject are decoded.
	 */
	public static void showDialog___void_String_Bundle_JSONObject(
			final String action, final String paramsString,
			final String cargoString) {
		final Activity _activity = Bridge.getActivity();
		final Bundle _params = StringSerialiseHelper.fromString(paramsString, Bundle.class);

		final JSONObject _cargo = StringSerialiseHelper.fromString(cargoString, JSONObject.class);

		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {

			public Void call() throws Exception {
				Facebook.showDialog(_activity, action, _params, _cargo);

				return null;
			}
		});
	}

	/**
	 * No arguments or Activity are needed, so nothing is decoded before the call.
	 */
	public static void logout___void() {

		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {

			public Void call() throws Exception {
				Facebook.logout();

				return null;
			}
		});
	}

	/**
	 * This overload passes no permission list, unlike the overload further down that decodes
	 * permissionsString.
	 */
	public static void loginForRead___void() {

		final Activity _activity = Bridge.getActivity();

		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {

			public Void call() throws Exception {
				Facebook.loginForRead(_activity);

				return null;
			}
		});
	}

	/**
	 * Unlike showDialog there is no action argument; the params and cargo are decoded the same
	 * way.
	 */
	public static void showOpenGraphActionDialog___void_Bundle_JSONObject(
			final String paramsString, final String cargoString) {

		final Activity _activity = Bridge.getActivity();
		final Bundle _params = StringSerialiseHelper.fromString(paramsString, Bundle.class);

		final JSONObject _cargo = StringSerialiseHelper.fromString(cargoString, JSONObject.class);

		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {

			public Void call() throws Exception {
				Facebook.showOpenGraphActionDialog(_activity, _params, _cargo);

				return null;
			}
		});
	}

	/**
	 * Permissions arrive as a JSON array string and are decoded to List<String> before being
	 * handed, with the Activity, to Facebook.loginForPublish.
	 */
	public static void loginForPublish___void_java_util_List_java_lang_String_(
			final String permissionsString) {

		final Activity _activity = Bridge.getActivity();
		final java.util.List<java.lang.String> _permissions = JsonHelper.fromJson(permissionsString,
				new TypeToken<java.util.List<java.lang.String>>() {
				}.getType());

		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {

			public Void call() throws Exception {
				Facebook.loginForPublish(_activity, _permissions);

				return null;
			}
		});
	}

	public static boolean canPresentOpenGraphActionDialog___boolean() {

		boolean result = ThreadHelper.runOnUiThreadSynch(new Callable<Boolean>() {

			public Boolean call() throws Exception {
				// As in canPresentShareDialog, null is passed.
				return Facebook.canPresentOpenGraphActionDialog(null);
			}
		});

		return result;
	}

	/**
	 * Return true if user has logged in with Facebook.
	 */
	public static boolean isLoggedIn___boolean() {

		boolean result = ThreadHelper.runOnUiThreadSynch(new Callable<Boolean>() {

			public Boolean call() throws Exception {
				return Facebook.isLoggedIn();
			}
		});

		return result;
	}

	public static void showShareDialog___void_Bundle_JSONObject(
			final String paramsString, final String cargoString) {

		final Activity _activity = Bridge.getActivity();
		final Bundle _params = StringSerialiseHelper.fromString(paramsString, Bundle.class);

		final JSONObject _cargo = StringSerialiseHelper.fromString(cargoString, JSONObject.class);

		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {

			public Void call() throws Exception {
				Facebook.showShareDialog(_activity, _params, _cargo);

				return null;
			}
		});
	}

	/**
	 * Same decoding as loginForPublish, but the list goes to Facebook.loginForRead instead.
	 */
	public static void loginForRead___void_java_util_List_java_lang_String_(
			final String permissionsString) {

		final Activity _activity = Bridge.getActivity();
		final java.util.List<java.lang.String> _permissions = JsonHelper.fromJson(permissionsString,
				new TypeToken<java.util.List<java.lang.String>>() {
				}.getType());

		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {

			public Void call() throws Exception {
				Facebook.loginForRead(_activity, _permissions);

				return null;
			}
		});
	}
}
