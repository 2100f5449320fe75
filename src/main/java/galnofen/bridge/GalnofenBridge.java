/*
 * Each method wraps one Galnofen call in a Callable and runs it through runOnUiThreadSynch, so the
 * caller gets the result back only after the call has run on the UI thread. Arguments are decoded
 * before the hop and results encoded after it. Objects and enums go through JsonHelper, with a
 * Gson TypeToken giving the target type, and JSONObject goes through StringSerialiseHelper.
 */
package galnofen.bridge;

import java.util.concurrent.Callable;

import galnofen.android.Constants;
import galnofen.android.GeoIPLocation;
import galnofen.android.Galnofen;
import galnofen.android.core.configuration.Configuration;
import galnofen.android.core.services.DeviceId;
import galnofen.android.optout.OptOut;
import galnofen.bridgehelper.JsonHelper;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.StringSerialiseHelper;
import galnofen.bridgehelper.ThreadHelper;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

/**
 * Static bridge over Galnofen. The text after the triple underscore encodes the return and
 * parameter types. Objects travel as JSON strings or as registered hash codes.
 */
public class GalnofenBridge {
	
	/**
	 * The only method here that acts on a registered instance; the rest call Galnofen statics.
	 */
	public static boolean isOnline___boolean(int objectHashCode) { 
		// The hash code must map to a Galnofen registered in ObjectManager, or the cast throws
		// ClassCastException.
		final Galnofen calleeObj = (Galnofen) ObjectManager.getInstance().getObject(objectHashCode);
		assert (calleeObj != null);		
		return ThreadHelper.runOnUiThreadSynch(new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {					
					return calleeObj.isOnline();
			}
		});
	}
	
	/**
	 * Needs no hash code; it asks the static Galnofen.
	 */
	public static boolean isReady___boolean() { 
		return ThreadHelper.runOnUiThreadSynch(new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {					
					return Galnofen.isReady();
			}
		});
	}
	
	public static String getAppStatus___Constants_AppStatus() { 
		// The AppStatus enum goes out as JSON, the same form setAppStatus reads back.
		return JsonHelper.toJson(ThreadHelper.runOnUiThreadSynch(new Callable<Constants.AppStatus>() {
			@Override
			public Constants.AppStatus call() throws Exception {					
					return Galnofen.getAppStatus();
			}
		}));
	}
	
	/**
	 * Same cargo read as the instance bridges, but on the static Galnofen rather than a registered
	 * object.
	 */
	public static String getCargo___JSONObject() { 
		return StringSerialiseHelper.toString(ThreadHelper.runOnUiThreadSynch(new Callable<JSONObject>() {
			@Override
			public JSONObject call() throws Exception {					
					return Galnofen.getCargo();
			}
		}));
	}
	
	public static void setAppStatus___void_Constants_AppStatus(String appStatusJson) { 
		// Parsing runs on the calling thread, before anything is posted to the UI thread; the
		// TypeToken carries the target type to JsonHelper.
		final Constants.AppStatus appStatus = JsonHelper.fromJson(appStatusJson, new TypeToken<Constants.AppStatus>() {}.getType());
		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
			@Override
			public Void call() throws Exception {					
					Galnofen.setAppStatus(appStatus);
					return null;
			}
		});
	}
	
	public static String getOptOut___OptOut() { 
		return JsonHelper.toJson(ThreadHelper.runOnUiThreadSynch(new Callable<OptOut>() {
			@Override
			public OptOut call() throws Exception {					
					return Galnofen.getOptOut();
			}
		}));
	}
	
	public static void boot___void_Configuration(String configurationJson) { 
		// The whole Configuration is rebuilt from JSON on the calling thread.
		final Configuration config = JsonHelper.fromJson(configurationJson, new TypeToken<Configuration>() {}.getType());
		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
			@Override
			public Void call() throws Exception {					
					// Boots with no Context.
					Galnofen.boot(config, null);
					return null;
			}
		});
	}
	
	/**
	 * GeoIPLocation is returned as JSON here, while GeoIPLocationBridge reads one by hash code.
	 */
	public static String getGeoIPLocation___GeoIPLocation() { 
		return JsonHelper.toJson(ThreadHelper.runOnUiThreadSynch(new Callable<GeoIPLocation>() {
			@Override
			public GeoIPLocation call() throws Exception {					
					return Galnofen.getGeoIPLocation();
			}
		}));
	}
	
	public static void executeApi___void_String_JSONObject(String method, String dataJson) { 
		// The data string is parsed into a JSONObject with the same helper that getCargo uses to
		// write one out; method passes through unchanged.
		final JSONObject data = StringSerialiseHelper.fromString(dataJson, JSONObject.class);
		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
			@Override
			public Void call() throws Exception {					
					Galnofen.executeApi(method, data);
					return null;
			}
		});
	}
	
	public static void purgeInstance___void() { 
		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
			@Override
			public Void call() throws Exception {					
					Galnofen.purgeInstance();
					return null;
			}
		});
	}
	
	/**
	 * The shared Galnofen instance is returned serialised as JSON.
	 */
	public static String getInstance___Galnofen() { 
		return JsonHelper.toJson(ThreadHelper.runOnUiThreadSynch(new Callable<Galnofen>() {
			@Override
			public Galnofen call() throws Exception {					
					return Galnofen.getInstance();
			}
		}));
	}
	
	/**
	 * DeviceId comes back as a JSON object, not a registered hash code.
	 */
	public static String getDeviceId___DeviceId() { 
		return JsonHelper.toJson(ThreadHelper.runOnUiThreadSynch(new Callable<DeviceId>() {
			@Override
			public DeviceId call() throws Exception {					
					return Galnofen.getDeviceId();
			}
		}));
	}
}
