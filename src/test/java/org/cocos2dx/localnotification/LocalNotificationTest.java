/*
 * Checks the game's local notifications from start to end. Submitting sets a wakeup alarm aimed at
 * AlarmReceiver. When that alarm fires, the payload either reaches the running game directly or,
 * while the game is paused, is stored and shown as a notification that reopens the game. submit
 * and cancel call the private statics, alarms and posted read the alarm and notification manager
 * shadows, and fire schedules one alarm and fires it. A broadcast from another package must not
 * reach the game.
 */
package org.cocos2dx.localnotification;

import static galnofen.bridge.BridgeTestSupport.logged;
import static galnofen.bridge.BridgeTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.soltalor.google.monsterpetshooter.monsterPetShooter;

import java.lang.reflect.Method;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** The game's native code reaches the private statics through JNI; reflection stands in for it. */
@RunWith(RobolectricTestRunner.class)
public class LocalNotificationTest {

	private static void submit(int id, int delaySeconds, String title, String payload) throws Exception {
		// The method is looked up by its exact parameter types and invoked with a null receiver
		// because it is static.
		Method m = NotificationUtilities.class.getDeclaredMethod("submitLocalNotification", int.class, int.class, String.class, String.class);
		m.setAccessible(true);
		m.invoke(null, id, delaySeconds, title, payload);
	}

	private static void cancel(int id) throws Exception {
		Method m = NotificationUtilities.class.getDeclaredMethod("cancelLocalNotification", int.class);
		m.setAccessible(true);
		m.invoke(null, id);
	}

	private static ShadowAlarmManager alarms(Context context) {
		return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
	}

	private static List<Notification> posted(Context context) {
		return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	/** Schedules a notification and lets its alarm go off. */
	private static void fire(Context context, String payload) throws Exception {
		// Id 3 with no delay, so its alarm is the next scheduled one and can be fired at once.
		submit(3, 0, "Your pet is hungry", payload);
		ShadowAlarmManager alarms = alarms(context);
		alarms.fireAlarm(alarms.peekNextScheduledAlarm());
		// Idling the main looper lets the receiver, and whatever it posts to the main thread,
		// finish before the test checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void submitSetsAWakeupAlarmToTheReceiverThatASecondSubmitReplacesAndCancelRemoves() throws Exception {
		monsterPetShooter activity = startApp().get();
		long before = System.currentTimeMillis();
		// A second submit with the same id replaces the first: only one alarm remains, and it
		// carries the newer title and payload.
		submit(7, 60, "Your pet is hungry", "feed-1");
		submit(7, 60, "Your pet is bored", "play-1");

		List<ScheduledAlarm> scheduled = alarms(activity).getScheduledAlarms();
		assertEquals(1, scheduled.size());
		ScheduledAlarm alarm = scheduled.get(0);
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		// The trigger time must fall 60 seconds after some moment between the reading taken before
		// submit and now. For example, before at 1000 ms and now at 1005 ms allow 61000 to 61005.
		assertTrue(alarm.triggerAtTime >= before + 60000 && alarm.triggerAtTime <= System.currentTimeMillis() + 60000);
		Intent intent = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(AlarmReceiver.class.getName(), intent.getComponent().getClassName());
		assertEquals("play-1", intent.getStringExtra(NotificationUtilities.MSG_PAYLOAD));
		assertEquals("Your pet is bored", intent.getStringExtra(NotificationUtilities.MSG_TITLE));

		// Cancelling by the same id removes the alarm entirely.
		cancel(7);
		assertTrue(alarms(activity).getScheduledAlarms().isEmpty());
	}

	@Test
	public void alarmWhilePausedPostsANotificationThatOpensTheGameWithThePayload() throws Exception {
		ActivityController<monsterPetShooter> controller = startApp();
		monsterPetShooter activity = controller.get();
		// Pausing first sends the fired alarm down the notification path instead of straight into
		// the game.
		controller.pause();
		fire(activity, "feed-2");

		// The payload is not logged as received. It is kept in s_notificationPayload, and the
		// notification's content intent carries it back to the game when the notification is
		// opened.
		assertFalse(logged("Cocos2dxActivity", "feed-2"));
		assertEquals("feed-2", Cocos2dxActivity.s_notificationPayload);
		Notification n = posted(activity).get(0);
		assertEquals("Your pet is hungry", n.tickerText);
		// The notification icon is the app's drawable named icon, looked up by name at run time.
		assertEquals(activity.getResources().getIdentifier("icon", "drawable", activity.getPackageName()), n.icon);
		assertEquals("Monster Pet Shooter", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Your pet is hungry", n.extras.getString(Notification.EXTRA_TEXT));
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(monsterPetShooter.class.getName(), open.getComponent().getClassName());
		assertEquals("feed-2", open.getStringExtra(NotificationUtilities.MSG_PAYLOAD));
		assertEquals("Your pet is hungry", open.getStringExtra(NotificationUtilities.MSG_TITLE));
	}

	@Test
	public void alarmWhileInFrontReachesTheGameWithoutANotification() throws Exception {
		monsterPetShooter activity = startApp().get();
		// With the activity in front, the payload is logged as received and no notification is
		// posted.
		fire(activity, "feed-3");

		assertTrue(logged("Cocos2dxActivity", "local notification received: feed-3"));
		assertTrue(posted(activity).isEmpty());
	}

	@Test
	public void broadcastFromAnotherAppDoesNotReachTheGame() throws Exception {
		monsterPetShooter activity = startApp().get();
		PackageInfo other = new PackageInfo();
		other.packageName = "com.example.other";
		shadowOf(activity.getPackageManager()).installPackage(other);
		// The broadcast comes from a context for the installed foreign package and uses the
		// receiver's action and a payload; the game must not log that payload.
		Context foreign = activity.createPackageContext(other.packageName, 0);
		foreign.sendBroadcast(new Intent(NotificationUtilities.RECEVIVE_MESSAGE_ACTION).putExtra(NotificationUtilities.MSG_PAYLOAD, "other-1"));
		shadowOf(Looper.getMainLooper()).idle();

		assertFalse(logged("Cocos2dxActivity", "other-1"));
	}
}
