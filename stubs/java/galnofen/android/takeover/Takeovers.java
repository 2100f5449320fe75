/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.takeover;

import android.app.Activity;

import galnofen.android.Galnofen;
import galnofen.android.core.plugin.BasePlugin;
import galnofen.android.takeover.exception.TakeoverException;
import galnofen.android.takeover.impl.TakeoverRequest;
import galnofen.android.takeover.impl.plugin.interfaces.TakeoverPlugin;
import galnofen.android.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Takeovers are configured per event as entries {feature, param}; each entry goes to the first
 * takeover plug-in that can serve it.
 */
public class Takeovers {

	private static final Logger log = new Logger(Takeovers.class);

	/** The SDK's default callback: a loaded takeover shows its built-in view. */
	private static final TakeoverCallback s_callback = new TakeoverCallback() {
		public void onTakeoverLoad(TakeoverEvent event, TakeoverResponse response) {
			log.d("onTakeoverLoad " + event.getEvent());
			response.showBuiltInView();
		}

		public void onTakeoverFail(TakeoverEvent event, TakeoverException exception) {
			log.w("onTakeoverFail " + event.getEvent() + ": " + exception.getMessage());
		}

		public void onTakeoverDismiss(TakeoverEvent event) {
			log.d("onTakeoverDismiss " + event.getEvent());
		}
	};

	private static JSONArray entries(String event) {
		JSONObject takeovers = Galnofen.getInstance().getConfiguration().getJson().optJSONObject("takeovers");
		return takeovers == null ? null : takeovers.optJSONArray(event);
	}

	public static boolean hasTakeover(String event) {
		JSONArray entries = entries(event);
		return entries != null && entries.length() > 0;
	}

	public static void loadTakeover(String name, String feature, JSONObject cargo, Activity activity) {
		TakeoverEvent event = new TakeoverEvent(name, cargo);
		event.m_activity = activity;
		JSONArray entries = entries(name);
		boolean served = false;
		for (int i = 0; entries != null && i < entries.length(); i++) {
			JSONObject entry = entries.optJSONObject(i);
			String entryFeature = entry.optString("feature", null);
			if (feature != null && !feature.equals(entryFeature))
				continue;
			TakeoverRequest request = new TakeoverRequest(event, entryFeature, entry.optString("param", null), s_callback);
			for (BasePlugin p : Galnofen.getInstance().getPlugins()) {
				if (p instanceof TakeoverPlugin && ((TakeoverPlugin) p).isAvailable(((TakeoverPlugin) p).setDefaultValues(request))) {
					log.d("loadTakeover " + name + " feature=" + request.getFeature() + " by " + p.getClass().getSimpleName());
					((TakeoverPlugin) p).loadTakeover(request);
					served = true;
					break;
				}
			}
		}
		if (!served) {
			TakeoverException exception = new TakeoverException("No takeover available for " + name);
			event.addException(exception);
			s_callback.onTakeoverFail(event, exception);
		}
	}
}
