/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.core.plugin.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public interface ActivityLifecycleCallback {

	void onCreate(Activity activity, Bundle savedInstance);

	void onResume(Activity activity);

	void onPause(Activity activity);

	default void onStart(Activity activity) {
	}

	default void onRestart(Activity activity) {
	}

	default void onStop(Activity activity) {
	}

	default void onDestroy(Activity activity) {
	}

	default void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}
}
