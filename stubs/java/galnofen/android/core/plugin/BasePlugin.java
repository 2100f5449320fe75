/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.core.plugin;

import android.app.Activity;
import android.os.Bundle;

import galnofen.android.core.services.GalnofenContext;
import galnofen.android.core.services.GalnofenServices;

import org.json.JSONObject;

/** Base of the plug-ins: their configuration entry and the SDK's services. */
public class BasePlugin {

	private JSONObject m_envars = new JSONObject();
	private JSONObject m_features = new JSONObject();
	private GalnofenServices m_services;
	private GalnofenContext m_context;

	/** Called by the SDK when it loads the plug-in, before init. */
	public void setup(JSONObject envars, JSONObject features, GalnofenServices services, GalnofenContext context) {
		m_envars = envars != null ? envars : new JSONObject();
		m_features = features != null ? features : new JSONObject();
		m_services = services;
		m_context = context;
	}

	public void init() {
	}

	public JSONObject getEnvars() {
		return m_envars;
	}

	public JSONObject getFeatureParams(String feature) {
		return m_features.optJSONObject(feature);
	}

	public GalnofenServices getGalnofenServices() {
		return m_services;
	}

	public GalnofenContext getGalnofenContext() {
		return m_context;
	}

	public void onCreate(Activity activity, Bundle savedInstance) {
	}

	public void onResume(Activity activity) {
	}

	public void onPause(Activity activity) {
	}
}
