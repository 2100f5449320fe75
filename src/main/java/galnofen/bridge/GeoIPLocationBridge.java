/*
 * Reads country, region and city from a GeoIPLocation registered in ObjectManager. Each getter
 * looks the object up by hash code and returns the string from a read run on the UI thread.
 */
package galnofen.bridge;

import java.util.concurrent.Callable;

import galnofen.android.GeoIPLocation;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.ThreadHelper;

public class GeoIPLocationBridge {
	
	public static String getCountry___String(int objectHashCode) { 
		// The hash code must map to a GeoIPLocation or the cast throws; the assert checks for null
		// only when assertions are enabled.
		final GeoIPLocation calleeObj = (GeoIPLocation) ObjectManager.getInstance().getObject(objectHashCode);
		assert (calleeObj != null);		
		return ThreadHelper.runOnUiThreadSynch(new Callable<String>() {
			@Override
			public String call() throws Exception {					
					return calleeObj.getCountry();
			}
		});
	}
	
	public static String getRegion___String(int objectHashCode) { 
		final GeoIPLocation calleeObj = (GeoIPLocation) ObjectManager.getInstance().getObject(objectHashCode);
		assert (calleeObj != null);		
		return ThreadHelper.runOnUiThreadSynch(new Callable<String>() {
			@Override
			public String call() throws Exception {					
					return calleeObj.getRegion();
			}
		});
	}
	
	public static String getCity___String(int objectHashCode) { 
		final GeoIPLocation calleeObj = (GeoIPLocation) ObjectManager.getInstance().getObject(objectHashCode);
		assert (calleeObj != null);		
		return ThreadHelper.runOnUiThreadSynch(new Callable<String>() {
			@Override
			public String call() throws Exception {					
					return calleeObj.getCity();
			}
		});
	}
}
