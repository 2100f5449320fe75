/*
 * Game activity built on GalnofenActivity. Loading the class loads the native game library.
 * onCreate dims the system bars with low-profile mode and re-applies it two seconds after they
 * reappear. It also keeps itself in a static field, so the static openFBURL, which needs no
 * instance, can launch a view intent for a URL.
 */
package com.soltalor.google.monsterpetshooter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.prilenix.GalnofenActivity;

public class monsterPetShooter extends GalnofenActivity
{
    
    static
    {
        // Runs once when the class loads, before any instance exists; on Android the name "game"
        // resolves to libgame.so.
        System.loadLibrary("game");
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ) {
        View decorView = getWindow().getDecorView();
            applyVisibility(decorView);
            decorView
                .setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {

                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        // When the system UI becomes visible again, re-apply
                        // low-profile mode after a short delay.

                        if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
                            // No flags are set, so the bars have come back.
                            // Low-profile is re-applied after 2000 ms rather than at once.
                            Handler handler = new Handler();
                            // The Handler binds to the thread running this callback, so the
                            // re-apply runs there once 2000 ms have passed.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    View decorView = getWindow()
                                        .getDecorView();
                                    applyVisibility(decorView);
                                }
                            }, 2000);

                        }
                    }
                });
            }

        me = this;
    }

    @SuppressLint("NewApi")
    private void applyVisibility(View decorView) {

        int uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE;
        // Resetting to VISIBLE first means each call ends with only the low-profile flag set,
        // whatever flags were on before.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);


        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE;
            decorView.setSystemUiVisibility(uiOptions);
        } else {
            uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE;
            decorView.setSystemUiVisibility(uiOptions);
        }

    }

    private static Activity me = null;
    /**
     * Returns false for any exception, such as no app being able to handle the URL or me still
     * being null because onCreate has not run; it returns true once startActivity returns.
     */
    public static boolean openFBURL(String url)
    {
        try {

            Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            me.startActivity(mIntent);

            return true;
        } catch (Exception ex)
        {
            return false;	
        }
    }
}
