/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.core.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/** The device's identifiers. */
public class DeviceId {

	private final Context m_context;

	public DeviceId(Context context) {
		m_context = context;
	}

	public String getAndroidId() {
		return Settings.Secure.getString(m_context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	@SuppressLint("MissingPermission")
	public String getTeleponyDeviceId() {
		try {
			return ((TelephonyManager) m_context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** SHA-1 of the android id, in hex. */
	public String getOdin1() {
		String androidId = getAndroidId();
		if (androidId == null)
			return null;
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-1").digest(androidId.getBytes("UTF-8")))
				sb.append(String.format("%02x", b));
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}

	/** Advertising-id stand-in: there is no advertising id here. */
	public String getGoogleAdId() {
		return null;
	}

	public boolean isGoogleAdIdTrack() {
		return false;
	}

	/** A UUID made on first use and kept on the device. */
	public String getInstallId() {
		SharedPreferences prefs = m_context.getSharedPreferences("galnofen.deviceid", Context.MODE_PRIVATE);
		String id = prefs.getString("installId", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString("installId", id).commit();
		}
		return id;
	}

	@SuppressWarnings("deprecation")
	public String getSerialNo() {
		return Build.SERIAL;
	}

	@SuppressLint({"MissingPermission", "HardwareIds"})
	public String getMacAddress() {
		WifiManager wifi = (WifiManager) m_context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		return wifi == null ? null : wifi.getConnectionInfo().getMacAddress();
	}

	public JSONObject getJson() throws JSONException {
		return new JSONObject().put("androidId", getAndroidId()).put("teleponyDeviceId", getTeleponyDeviceId())
				.put("odin1", getOdin1()).put("googleAdId", getGoogleAdId()).put("googleAdIdTrack", isGoogleAdIdTrack())
				.put("installId", getInstallId()).put("serialNo", getSerialNo()).put("macAddress", getMacAddress());
	}
}
