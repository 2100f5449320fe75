/*
 * Ties a Cocos2d-x activity to Galnofen's lifecycle. On the way up (create, start, restart,
 * resume) the base class runs first and Galnofen after it. On the way down (pause, stop, destroy)
 * Galnofen runs before the base class, so it still sees a live activity. Bridge hears only of
 * create and destroy.
 */
package com.prilenix;

import android.content.Intent;
import android.os.Bundle;

import galnofen.android.Galnofen;
import galnofen.android.virtualstore.VirtualStore;
import galnofen.bridgehelper.Bridge;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Forwards each activity lifecycle event to Bridge and Galnofen.
 */
public class GalnofenActivity extends Cocos2dxActivity {
	@Override
	public void onCreate(Bundle bundle) {
		// The base activity is created first. Bridge is set up before Galnofen, and the store login
		// runs last.
		super.onCreate(bundle);
		Bridge.onCreate(this);
		Galnofen.onCreate(this, bundle);

		VirtualStore.login(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Galnofen.onStart(this);
	}

	protected void onDestroy() {
		Bridge.onDestroy();
		Galnofen.onDestroy(this);
		super.onDestroy();
	}

	protected void onStop() {
		Galnofen.onStop(this);
		super.onStop();
	}

	protected void onRestart() {
		super.onRestart();
		Galnofen.onRestart(this);
	}

	protected void onResume() {
		// The two debug lines bracket the whole resume, showing in the log whether it got through.
		Cocos2dxActivity.debugLog("cocos2dx", "UI Thread onResume Star");
		super.onResume();
		Galnofen.onResume(this);
		Cocos2dxActivity.debugLog("cocos2dx", "UI Thread onResume End");
	}

	protected void onPause() {
		Cocos2dxActivity.debugLog("cocos2dx", "UI Thread onPause Star");
		Galnofen.onPause(this);
		super.onPause();
		Cocos2dxActivity.debugLog("cocos2dx", "UI Thread onPause End");
	}

	@Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
	    // Galnofen gets the request code and result before the base class handles them.
	    Galnofen.onActivityResult(this, requestCode, resultCode, data);
	    super.onActivityResult(requestCode, resultCode, data);
    }
}
