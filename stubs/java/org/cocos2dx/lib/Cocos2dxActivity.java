/*
 * Stand-in for the Cocos2d-x engine's activity (the engine is not available here). It keeps the
 * members that the app and its local-notification module use, and joins that module as the
 * engine does: onCreate registers it, onResume and onPause tell it whether the app is paused,
 * onDestroy unregisters it.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.lang.ref.WeakReference;

import org.cocos2dx.localnotification.NotificationUtilities;

public class Cocos2dxActivity extends Activity {

	private static final String TAG = "Cocos2dxActivity";

	public static WeakReference<Cocos2dxActivity> s_instance = new WeakReference<Cocos2dxActivity>(null);
	public static String s_notificationPayload;

	private Cocos2dxGLSurfaceView mGLView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		s_instance = new WeakReference<Cocos2dxActivity>(this);
		mGLView = new Cocos2dxGLSurfaceView(this);
		NotificationUtilities.onCreate(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		NotificationUtilities.s_isAppPause = false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		NotificationUtilities.s_isAppPause = true;
	}

	@Override
	protected void onDestroy() {
		NotificationUtilities.onDestroy(this);
		super.onDestroy();
	}

	public Cocos2dxGLSurfaceView getGLView() {
		return mGLView;
	}

	public static void debugLog(String tag, String msg) {
		Log.d(tag, msg);
	}

	/** The game's handler of a local notification; the stand-in logs the payload. */
	public static void nativeLocalNotificationReceive(String payload) {
		Log.d(TAG, "local notification received: " + payload);
	}
}
