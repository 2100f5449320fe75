/*
 * Builds a GalnofenException on the UI thread and returns it as JSON, and reads the toString of
 * one registered in ObjectManager by hash code.
 */
package galnofen.bridge;

import java.util.concurrent.Callable;

import galnofen.android.GalnofenException;
import galnofen.bridgehelper.JsonHelper;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.ThreadHelper;

public class GalnofenExceptionBridge {
	
	public static String createGalnofenException____String(String detailMessage) { 
		return JsonHelper.toJson(ThreadHelper.runOnUiThreadSynch(new Callable<GalnofenException>() {
			@Override
			public GalnofenException call() throws Exception {					
					// The new exception is serialised, not registered, so no hash code comes back
					// for use with toString.
					return new GalnofenException(detailMessage);
			}
		}));
	}
	
	public static String toString___String(int objectHashCode) { 
		final GalnofenException calleeObj = (GalnofenException) ObjectManager.getInstance().getObject(objectHashCode);
		assert (calleeObj != null);		
		return ThreadHelper.runOnUiThreadSynch(new Callable<String>() {
			@Override
			public String call() throws Exception {					
					return calleeObj.toString();
			}
		});
	}

}
