/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONException;
import org.json.JSONObject;

/** The device's connectivity, as ConnectivityManager reports it. */
public class NetworkStatus {

	private final ConnectivityManager m_manager;

	public NetworkStatus(Context context) {
		m_manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	public boolean isOnline() {
		NetworkInfo info = m_manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public boolean isWifiAvailable() {
		return isConnected(ConnectivityManager.TYPE_WIFI);
	}

	public boolean isWWANAvailable() {
		return isConnected(ConnectivityManager.TYPE_MOBILE);
	}

	private boolean isConnected(int type) {
		NetworkInfo info = m_manager.getActiveNetworkInfo();
		return info != null && info.isConnected() && info.getType() == type;
	}

	public JSONObject toJson() throws JSONException {
		return new JSONObject().put("online", isOnline()).put("wifi", isWifiAvailable()).put("wwan", isWWANAvailable());
	}
}
