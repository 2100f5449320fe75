/*
 * Passes the Activity to native code at creation and keeps only a weak reference to it. On destroy
 * it logs out of the virtual store before clearing that reference. It also reports whether the
 * device brand is "generic".
 */
package galnofen.bridgehelper;

import android.app.Activity;
import android.os.Build;

import java.lang.ref.WeakReference;

import galnofen.android.virtualstore.VirtualStore;

public class Bridge {

    private native static int nativeInitJniHelper(Activity activity);
	private static WeakReference<Activity> s_Activity = null;

	public static void onCreate(Activity a) {
		nativeInitJniHelper(a);
		s_Activity = new WeakReference<Activity>(a);
	}
	
	public static Activity getActivity() {
		// Throws NullPointerException if onCreate has not run yet, because s_Activity starts null.
		// Returns null after onDestroy clears the reference.
		return s_Activity.get();
	}

	public static void onDestroy() {
		
		VirtualStore.logout(getActivity());
		
		s_Activity.clear();
	}
    
    public static boolean isEmulator() {
    	return Build.BRAND.equalsIgnoreCase("generic");
    }

}
