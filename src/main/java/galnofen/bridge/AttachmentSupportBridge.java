/*
 * Fetches the Attachment held by a registered AttachmentSupport on the UI thread and returns it
 * serialised as JSON by JsonHelper, not as a hash code.
 */
package galnofen.bridge;

import java.util.concurrent.Callable;

import galnofen.android.Attachment;
import galnofen.android.AttachmentSupport;
import galnofen.bridgehelper.JsonHelper;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.ThreadHelper;

public class AttachmentSupportBridge {
	
	public static String getAttachment___Attachment(int objectHashCode) { 
		// The hash code must map to an AttachmentSupport, or the cast throws.
		final AttachmentSupport calleeObj = (AttachmentSupport) ObjectManager.getInstance().getObject(objectHashCode);
		assert (calleeObj != null);		
		return JsonHelper.toJson(ThreadHelper.runOnUiThreadSynch(new Callable<Attachment>() {
			@Override
			public Attachment call() throws Exception {					
					return calleeObj.getAttachment();
			}
		}));
	}
}
