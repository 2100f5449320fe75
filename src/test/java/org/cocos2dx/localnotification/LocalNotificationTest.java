package org.cocos2dx.localnotification;

import static galnofen.bridge.BridgeTestSupport.logged;
import static galnofen.bridge.BridgeTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.soltalor.google.monsterpetshooter.monsterPetShooter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationTest {

	private static void fireAlarm(Context context, String payload) {
		Intent alarm = new Intent(context, AlarmReceiver.class);
		alarm.putExtra(NotificationUtilities.MSG_PAYLOAD, payload);
		alarm.putExtra(NotificationUtilities.MSG_TITLE, "Your pet is hungry");
		new AlarmReceiver().onReceive(context, alarm);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void alarmReachesTheGameWhileRunningAndTheStatusBarWhilePaused() {
		ActivityController<monsterPetShooter> controller = startApp();
		monsterPetShooter activity = controller.get();
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

		fireAlarm(activity, "feed-1");
		assertTrue(logged("Cocos2dxActivity", "local notification received: feed-1"));
		assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

		controller.pause();
		fireAlarm(activity, "feed-2");
		assertFalse(logged("Cocos2dxActivity", "feed-2"));
		Notification n = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("Your pet is hungry", n.tickerText);
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(monsterPetShooter.class.getName(), open.getComponent().getClassName());
		assertEquals("feed-2", open.getStringExtra(NotificationUtilities.MSG_PAYLOAD));
	}
}
