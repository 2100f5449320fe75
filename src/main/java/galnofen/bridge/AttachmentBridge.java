/*
 * Reads fields of an Attachment registered with ObjectManager, found by the hash code passed in.
 * Each getter runs its read on the UI thread through runOnUiThreadSynch and returns the value. The
 * JSONObject cargo is turned into a string with StringSerialiseHelper, while the string fields
 * pass through unchanged.
 */
package galnofen.bridge;

import java.util.concurrent.Callable;

import galnofen.android.Attachment;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.StringSerialiseHelper;
import galnofen.bridgehelper.ThreadHelper;

import org.json.JSONObject;

public class AttachmentBridge {
	
	public static String getCargo___JSONObject(int objectHashCode) { 
		// The cast fails with ClassCastException if the hash code maps to some other type; the
		// assert below checks only when assertions are enabled.
		final Attachment calleeObj = (Attachment) ObjectManager.getInstance().getObject(objectHashCode);
		assert (calleeObj != null);		
		return StringSerialiseHelper.toString(ThreadHelper.runOnUiThreadSynch(new Callable<JSONObject>() {
			@Override
			public JSONObject call() throws Exception {					
					return calleeObj.getCargo();
			}
		}));
	}
	
	public static String getUrl___String(int objectHashCode) { 
		final Attachment calleeObj = (Attachment) ObjectManager.getInstance().getObject(objectHashCode);
		assert (calleeObj != null);		
		// No serialising is needed here, since the String comes back as is.
		return ThreadHelper.runOnUiThreadSynch(new Callable<String>() {
			@Override
			public String call() throws Exception {					
					return calleeObj.getUrl();
			}
		});
	}
	
	public static String getFileName___String(int objectHashCode) { 
		final Attachment calleeObj = (Attachment) ObjectManager.getInstance().getObject(objectHashCode);
		assert (calleeObj != null);		
		return ThreadHelper.runOnUiThreadSynch(new Callable<String>() {
			@Override
			public String call() throws Exception {					
					return calleeObj.getFileName();
			}
		});
	}
	
	public static String getChecksum___String(int objectHashCode) { 
		final Attachment calleeObj = (Attachment) ObjectManager.getInstance().getObject(objectHashCode);
		assert (calleeObj != null);		
		return ThreadHelper.runOnUiThreadSynch(new Callable<String>() {
			@Override
			public String call() throws Exception {					
					return calleeObj.getChecksum();
			}
		});
	}
}
