/*
 * Shows a status-bar notification for a received message, but only while the app is marked paused.
 * It passes the payload to the activity and to generateNotification.
 */
package org.cocos2dx.localnotification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

public class NotificationGenerator extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		
		// In the foreground, the other receiver on the same action passes the payload straight to
		// native code instead.
		if (!NotificationUtilities.s_isAppPause) {
			return;
		}
		
		Log.d("cocos java", "generate notification to top bar");
		if (context != null) {
			final String packagename = context.getPackageName();
			Log.d("cocos java", "packagename:" + packagename);
			Log.d("cocos java", "RETURN_ACTIVIITY_CLASS:" + NotificationUtilities.RETURN_ACTIVIITY_CLASS);
			// onCreate sets RETURN_ACTIVIITY_CLASS to the package name, so this check passes only
			// after onCreate has run.
			if (packagename != null && packagename.equals(NotificationUtilities.RETURN_ACTIVIITY_CLASS)) {
				String payload = intent.getStringExtra(NotificationUtilities.MSG_PAYLOAD);
				String notifycationTitle = intent.getStringExtra(NotificationUtilities.MSG_TITLE);
				
				Cocos2dxActivity.s_notificationPayload = payload;
				NotificationUtilities.generateNotification(context, notifycationTitle, payload);
			}
		}
	}
}
