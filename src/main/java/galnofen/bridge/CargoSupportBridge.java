/*
 * Reads the cargo JSONObject of a registered CargoSupport on the UI thread and returns it as a
 * string via StringSerialiseHelper.
 */
package galnofen.bridge;

import java.util.concurrent.Callable;

import galnofen.android.CargoSupport;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.StringSerialiseHelper;
import galnofen.bridgehelper.ThreadHelper;

import org.json.JSONObject;

public class CargoSupportBridge {
	
	public static String getCargo___JSONObject(int objectHashCode) { 
		// The hash code must map to a CargoSupport, or the cast throws ClassCastException.
		final CargoSupport calleeObj = (CargoSupport) ObjectManager.getInstance().getObject(objectHashCode);
		assert (calleeObj != null);		
		return StringSerialiseHelper.toString(ThreadHelper.runOnUiThreadSynch(new Callable<JSONObject>() {
			@Override
			public JSONObject call() throws Exception {					
					return calleeObj.getCargo();
			}
		}));
	}
}
