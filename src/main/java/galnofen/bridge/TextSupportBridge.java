/*
 * Reads text from a registered TextSupport on the UI thread, by hash code.
 */
package galnofen.bridge;

import java.util.concurrent.Callable;

import galnofen.android.TextSupport;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.ThreadHelper;

public class TextSupportBridge {
	
	public static String getText___String_String(int objectHashCode, String defaultString) { 
		final TextSupport calleeObj = (TextSupport) ObjectManager.getInstance().getObject(objectHashCode);
		assert (calleeObj != null);		
		return ThreadHelper.runOnUiThreadSynch(new Callable<String>() {
			@Override
			public String call() throws Exception {					
					// defaultString is passed to getText unchanged; whether it comes back is up to
					// TextSupport.
					return calleeObj.getText(defaultString);
			}
		});
	}
}
