/*
 * Schedules, cancels and shows local notifications. Alarms go through AlarmReceiver, which
 * rebroadcasts a receive-message action. onCreate registers two receivers for that action: the
 * generator acts while s_isAppPause is true, and the anonymous receiver acts otherwise by sending
 * the payload to native code on the GL thread. onCreate also loads the activity class and icon
 * from manifest meta-data, which generateNotification needs. onDestroy must follow a matching
 * onCreate.
 */
package org.cocos2dx.localnotification;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxActivity;

public final class NotificationUtilities {
	public static final String MSG_PAYLOAD = "payload";
	public static final String MSG_TITLE = "title";
	
	public static final String SENDER_ID = "YOUR_SENDER_ID";
	/**
	 * Intent's action name.
	 */
	public static final String RECEVIVE_MESSAGE_ACTION = "notification.RECEVIVE_MESSAGE";
	public static final String REGISTERED_ACTION = "notification.REGISTERED_ACTION";
	public static final String UNREGISTERED_ACTION = "notification.UNREGISTERED_ACTION";
	/**
	 * Signature permission, after the package name, that a sender of RECEVIVE_MESSAGE_ACTION must hold.
	 */
	public static final String RECEIVE_MESSAGE_PERMISSION = ".permission.RECEIVE_MESSAGE";
	/**
	 * Filled from manifest meta-data in onCreate, and used by generateNotification to open that
	 * activity when the notification is tapped.
	 */
	public static String RETURN_ACTIVIITY = "";
	public static String RETURN_ACTIVIITY_CLASS = "";
	/**
	 * Read by both receivers to decide which one handles an incoming message.
	 */
	public static boolean s_isAppPause = false;
	public static int ICON_ID = 0;
	
	/**
	 * Nothing shown changes this, so each generated notification takes id 0 and replaces the
	 * previous one.
	 */
	private static int notificationID = 0;
	
	private static final NotificationGenerator notifyGen = new NotificationGenerator();
	
	public static void onCreate(Cocos2dxActivity context) {
		// For package "a.b", this gives "a.b.permission.RECEIVE_MESSAGE".
		String permission = context.getPackageName() + NotificationUtilities.RECEIVE_MESSAGE_PERMISSION;
		context.registerReceiver(notifyGen, new IntentFilter(NotificationUtilities.RECEVIVE_MESSAGE_ACTION), permission, null);
		// Both receivers hear every message. s_isAppPause decides which one acts on it.
		context.registerReceiver(mHandleMessageReceiver, new IntentFilter(NotificationUtilities.RECEVIVE_MESSAGE_ACTION), permission, null);
		
		NotificationUtilities.RETURN_ACTIVIITY_CLASS = context.getPackageName();
		try{
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = ai.metaData;
			// If the app has no meta-data, the bundle is null. The NullPointerException is caught
			// below and both fields keep their defaults.
			NotificationUtilities.RETURN_ACTIVIITY = bundle.getString("localnotification.RETURN_ACTIVIITY");
			NotificationUtilities.ICON_ID = bundle.getInt("localnotification.icon");
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("cocos java", "Failed to load meta-data, NameNotFound: " + e.getMessage());
		} catch (NullPointerException e) {
			Log.e("cocos java", "Failed to load meta-data, NullPointer: " + e.getMessage());
		}
	}
	
	public static void onDestroy(Cocos2dxActivity context) {
		// Unregistering a receiver that is not registered throws IllegalArgumentException, so this
		// must follow onCreate.
		context.unregisterReceiver(notifyGen);
		context.unregisterReceiver(mHandleMessageReceiver);
	}
	
    private static final BroadcastReceiver mHandleMessageReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                	final Cocos2dxActivity startActivity = Cocos2dxActivity.s_instance.get();
            		if (startActivity == null)
            		{
            			Log.e("cocos java", "no activity instance");
            		}
            		else {
            			//if it is in app, trigger the event without generate notification at top bar.
            			if (!NotificationUtilities.s_isAppPause) {
		            		// Reads the same "payload" key that MSG_PAYLOAD names.
		            		final String payload = intent.getExtras().getString("payload");
		                    // Queued on the GL thread, so the native callback runs alongside
		                    // rendering, not on the UI thread.
		                    startActivity.getGLView().queueEvent(new Runnable() {
		        				@Override
		        				public void run() {
		        					Cocos2dxActivity.nativeLocalNotificationReceive(payload);
		        				}
		            		});
            			}
            		}
                }
            };
	
	private static void submitLocalNotification(final int _notificationID, final int delayInSecond, String title, String payload) {
		Log.d("cocos java", "submitLocalNotification called");
		final Cocos2dxActivity startActivity = Cocos2dxActivity.s_instance.get();
		if (startActivity == null)
		{
			Log.e("cocos java", "no activity instance");
		}
		else
		{
			startActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Calendar cal = Calendar.getInstance();
					// The alarm fires delayInSecond seconds from now by wall-clock time.
					cal.add(Calendar.SECOND, delayInSecond);
					Intent intent = new Intent(startActivity.getApplicationContext(), AlarmReceiver.class);
					intent.putExtra(NotificationUtilities.MSG_PAYLOAD, payload); 
					intent.putExtra(NotificationUtilities.MSG_TITLE, title); 
					// The notification id is the request code. Scheduling again with the same id
					// reuses the PendingIntent and updates its extras, while different ids stay
					// independent.
					PendingIntent sender = PendingIntent.getBroadcast(startActivity, _notificationID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
					AlarmManager am = (AlarmManager) startActivity.getSystemService(Context.ALARM_SERVICE);
					
					//sets pending intent to associated to alarm manager
					am.cancel(sender);
					// RTC_WAKEUP wakes the device when the alarm time arrives.
					am.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), sender);
				}
			});
		}
	}
	private static void cancelLocalNotification(final int _notificationID) {
		final Cocos2dxActivity startActivity = Cocos2dxActivity.s_instance.get();
		
		if (startActivity == null) {
			Log.e("cocos java", "no activity instance");
		}
		else{
			startActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Intent intent = new Intent(startActivity.getApplicationContext(), AlarmReceiver.class);
					// PendingIntent matching ignores extras, so the same component and request
					// code find the alarm scheduled under that id.
					PendingIntent sender = PendingIntent.getBroadcast(startActivity, _notificationID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
					AlarmManager am = (AlarmManager) startActivity.getSystemService(Context.ALARM_SERVICE);
					//cancel pending intent to associated to alarm manager
					am.cancel(sender);
				}
			});
		}
	}
	
	public static void generateNotification(Context context, String notifycationTitle, String payload) {
		long when = System.currentTimeMillis();
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The ticker shows the notification title, while the content title below is the app's
		// "app_name" string.
		Notification notification = new Notification(ICON_ID,
				notifycationTitle, when);
		
		int stringId = context.getResources().getIdentifier("app_name", "string", context.getPackageName());
		String title = context.getString(stringId);
		
		Class myApp = null;
		try {
			// A null RETURN_ACTIVIITY makes forName throw NullPointerException, which is caught
			// here, and no notification is shown.
			myApp = Class.forName(RETURN_ACTIVIITY);
		} catch (ClassNotFoundException | NullPointerException e) {
			e.printStackTrace();
			return;
		}
		Intent notificationIntent = new Intent(context, myApp);
		notificationIntent.putExtra(NotificationUtilities.MSG_PAYLOAD, payload);
		notificationIntent.putExtra(NotificationUtilities.MSG_TITLE, notifycationTitle);
		// Brings an existing instance of the activity forward instead of stacking a new one.
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		PendingIntent contentIntent = PendingIntent.getActivity(context, notificationID,
				notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		notification.setLatestEventInfo(context, title, notifycationTitle,
				contentIntent);
		// The notification is removed once the user taps it.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		
		notificationManager.notify(notificationID, notification);
	}
}
