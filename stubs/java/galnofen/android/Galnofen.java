/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.function.Consumer;

import galnofen.android.core.configuration.Configuration;
import galnofen.android.core.plugin.BasePlugin;
import galnofen.android.core.plugin.anotations.Plugin;
import galnofen.android.core.plugin.callbacks.ActivityLifecycleCallback;
import galnofen.android.core.services.DeviceId;
import galnofen.android.core.services.GalnofenContext;
import galnofen.android.core.services.GalnofenServices;
import galnofen.android.network.NetworkStatus;
import galnofen.android.optout.OptOut;
import galnofen.android.pushnotification.PushNotification;
import galnofen.android.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The SDK's entry point: it starts from the activity, runs on a configuration and loads the
 * plug-ins that the configuration lists.
 */
public class Galnofen {

	/**
	 * Keeps one static SDK instance, built by boot from a configuration whose "plugins" array
	 * lists plug-in classes that are created by reflection, set up and then initialised in that
	 * order. onCreate records the current activity and boots from the raw resource
	 * "bundledconfiguration" only while no instance exists, so a re-created activity keeps the
	 * loaded plug-ins. A plug-in whose annotation names a missing ensureExist class, or whose
	 * annotation leaves preload false, is skipped; one with no annotation loads. Each lifecycle
	 * call goes through dispatch, which updates the current activity and hands the call to every
	 * loaded plug-in implementing ActivityLifecycleCallback. getCargo, getOptOut, getGeoIPLocation
	 * and getDeviceId read the instance, so they need boot to have run first.
	 */
	private static final Logger log = new Logger(Galnofen.class);
	private static final GalnofenServices s_services = new GalnofenServices();
	private static Galnofen s_instance;
	private static Constants.AppStatus s_appStatus = Constants.AppStatus.ACTIVE;

	private final Context m_context;
	private final Configuration m_configuration;
	private final String m_apiKey;
	private final List<BasePlugin> m_plugins = new ArrayList<BasePlugin>();

	private Galnofen(Configuration configuration, Context context) {
		m_configuration = configuration;
		m_context = context;
		Resources r = context.getResources();
		m_apiKey = r.getString(r.getIdentifier("galnofen_apikey", "string", context.getPackageName()));
	}

	/** Boots only while not booted: the instance and its plug-ins outlive a re-created activity. */
	public static void onCreate(Activity activity, Bundle savedInstance) {
		s_services.getActivityLifecycleHandler().setCurrentActivity(activity);
		if (s_instance == null)
			boot(new Configuration(readBundledConfiguration(activity)), activity);
		dispatch("onCreate", activity, c -> c.onCreate(activity, savedInstance));
	}

	private static JSONObject readBundledConfiguration(Context context) {
		Resources r = context.getResources();
		int id = r.getIdentifier("bundledconfiguration", "raw", context.getPackageName());
		try (InputStream in = r.openRawResource(id); Scanner s = new Scanner(in, "UTF-8")) {
			return new JSONObject(s.useDelimiter("\\A").next());
		} catch (Exception e) {
			throw new IllegalStateException("Bundled configuration unreadable", e);
		}
	}

	/** Configures the SDK from the configuration; a null context means the current activity. */
	public static void boot(Configuration configuration, Context context) {
		if (context == null)
			context = s_services.getActivityLifecycleHandler().getCurrentActivity();
		Galnofen g = new Galnofen(configuration, context);
		s_instance = g;
		log.d("boot apiKey=" + g.m_apiKey);
		PushNotification.register(context);
		JSONArray plugins = configuration.getJson().optJSONArray("plugins");
		for (int i = 0; plugins != null && i < plugins.length(); i++)
			g.loadPlugin(plugins.optJSONObject(i));
	}

	private void loadPlugin(JSONObject entry) {
		String className = entry.optString("class");
		try {
			Class<?> c = Class.forName(className);
			Plugin p = c.getAnnotation(Plugin.class);
			if (p != null && p.ensureExist().length() > 0 && !classExists(p.ensureExist())) {
				log.w("Plugin " + className + " skipped: " + p.ensureExist() + " is missing");
				return;
			}
			if (p != null && !p.preload()) {
				log.d("Plugin " + className + " is not preloaded");
				return;
			}
			BasePlugin plugin = (BasePlugin) c.getDeclaredConstructor().newInstance();
			plugin.setup(entry.optJSONObject("envars"), entry.optJSONObject("features"), s_services, new GalnofenContext(this));
			plugin.init();
			m_plugins.add(plugin);
			log.d("Plugin " + className + " loaded");
		} catch (ReflectiveOperationException e) {
			log.w("Plugin " + className + " not loaded: " + e);
		}
	}

	private static boolean classExists(String name) {
		try {
			Class.forName(name);
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	/** Keeps the activity current, logs the call and hands it to every lifecycle plug-in. */
	private static void dispatch(String call, Activity activity, Consumer<ActivityLifecycleCallback> handOn) {
		log.d(call + " " + activity.getClass().getSimpleName());
		s_services.getActivityLifecycleHandler().setCurrentActivity(activity);
		if (s_instance != null)
			for (BasePlugin p : s_instance.m_plugins)
				if (p instanceof ActivityLifecycleCallback)
					handOn.accept((ActivityLifecycleCallback) p);
	}

	public static void onStart(Activity activity) {
		dispatch("onStart", activity, c -> c.onStart(activity));
	}

	public static void onRestart(Activity activity) {
		dispatch("onRestart", activity, c -> c.onRestart(activity));
	}

	public static void onResume(Activity activity) {
		dispatch("onResume", activity, c -> c.onResume(activity));
	}

	public static void onPause(Activity activity) {
		dispatch("onPause", activity, c -> c.onPause(activity));
	}

	public static void onStop(Activity activity) {
		dispatch("onStop", activity, c -> c.onStop(activity));
	}

	public static void onDestroy(Activity activity) {
		dispatch("onDestroy", activity, c -> c.onDestroy(activity));
		s_services.getActivityLifecycleHandler().setCurrentActivity(null);
	}

	public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		dispatch("onActivityResult requestCode=" + requestCode + " resultCode=" + resultCode, activity,
				c -> c.onActivityResult(activity, requestCode, resultCode, data));
	}

	public static boolean isReady() {
		return s_instance != null;
	}

	public static Galnofen getInstance() {
		return s_instance;
	}

	public static void purgeInstance() {
		s_instance = null;
		log.d("purged");
	}

	public static GalnofenServices getServices() {
		return s_services;
	}

	public Context getContext() {
		return m_context;
	}

	public Configuration getConfiguration() {
		return m_configuration;
	}

	public List<BasePlugin> getPlugins() {
		return m_plugins;
	}

	public boolean isOnline() {
		return new NetworkStatus(m_context).isOnline();
	}

	public static Constants.AppStatus getAppStatus() {
		return s_appStatus;
	}

	public static void setAppStatus(Constants.AppStatus appStatus) {
		s_appStatus = appStatus;
	}

	public static JSONObject getCargo() {
		return s_instance.m_configuration.getJson().optJSONObject("cargo");
	}

	public static OptOut getOptOut() {
		return new OptOut(s_instance.m_context);
	}

	/** Geo-IP stand-in: the country of the device locale, region and city where configured. */
	public static GeoIPLocation getGeoIPLocation() {
		JSONObject geo = s_instance.m_configuration.getJson().optJSONObject("geoip");
		return new GeoIPLocation(Locale.getDefault().getCountry(),
				geo == null ? null : geo.optString("region", null), geo == null ? null : geo.optString("city", null));
	}

	/** Api stand-in: the request is logged, nothing is sent. */
	public static void executeApi(String method, JSONObject data) {
		log.d("executeApi method=" + method + " data=" + data);
	}

	public static DeviceId getDeviceId() {
		return new DeviceId(s_instance.m_context);
	}
}
