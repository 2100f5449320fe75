/*
 * Runs when a scheduled alarm fires. It copies the payload and title from the alarm intent into a
 * broadcast under the receive-message action, which the receivers registered in
 * NotificationUtilities then handle.
 */
package org.cocos2dx.localnotification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AlarmReceiver extends BroadcastReceiver {
   
	 @Override
	 public void onReceive(Context context, Intent intent)
	 {
		 try {
			String payload = intent.getStringExtra(NotificationUtilities.MSG_PAYLOAD);
			String notifycationTitle = intent.getStringExtra(NotificationUtilities.MSG_TITLE);
			Log.d("cocos java", "received re-boardcast");
			
			Intent i = new Intent(NotificationUtilities.RECEVIVE_MESSAGE_ACTION);
			// Limits delivery to this app's own package, so other apps do not receive the payload.
			i.setPackage(context.getPackageName());
			i.putExtra(NotificationUtilities.MSG_PAYLOAD, payload);
			i.putExtra(NotificationUtilities.MSG_TITLE, notifycationTitle);
			
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.sendBroadcast(i);
		 }
		 catch (Exception e) {
			e.printStackTrace();
		 }
	 }
}
