/*
 * Plugs the AdColony SDK into Galnofen as a takeover provider for the video feature. init reads
 * appId and store from the envars and collects the video zones flagged for caching. initAdcolony
 * then configures AdColony once with them and marks the plugin ready; it is called from init when
 * an activity is current, from onCreate and from every loadTakeover. isAvailable reports that
 * ready flag, and loadTakeover shows a V4VC ad and reports load, dismiss or failure through the
 * request's callback. Resume and pause are passed on to AdColony.
 */
package galnofen.android.plugins;

import android.app.Activity;
import android.os.Bundle;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import galnofen.android.core.plugin.BasePlugin;
import galnofen.android.core.plugin.anotations.Plugin;
import galnofen.android.core.plugin.callbacks.ActivityLifecycleCallback;
import galnofen.android.takeover.exception.TakeoverException;
import galnofen.android.takeover.impl.TakeoverRequest;
import galnofen.android.takeover.impl.plugin.interfaces.TakeoverPlugin;
import galnofen.android.util.JsonHelper;
import galnofen.android.util.Logger;

import org.json.JSONObject;

@Plugin(ensureExist = "com.jirbo.adcolony.AdColony", preload = true, version = "2.5")
public class AdcolonyPlugin extends BasePlugin implements ActivityLifecycleCallback, galnofen.android.core.plugin.interfaces.Plugin, TakeoverPlugin {

    private static Logger log = new Logger(AdcolonyPlugin.class);
    private String appid;
    private String store;
    /**
     * Zone ids handed to AdColony.configure; init rebuilds the list from the video feature params.
     */
    private ArrayList<String> zoneids = new ArrayList<String>();

    /**
     * Set once configuration has run; later initAdcolony calls skip configure, so zone changes
     * after that point don't reach AdColony.
     */
    private AtomicBoolean isAdcolonyReady = new AtomicBoolean(false);

    @Override
    public void init() {

        // optString yields an empty string for a missing key, which the check below turns into a
        // RuntimeException that stops init.
        appid = getEnvars().optString("appId");

        if (appid.equals("")) {
            throw new RuntimeException("[AdcolonyPlugin]Parse Envars Error");
        }

        store = getEnvars().optString("store", "google");

        // Example: {"z1":{"cache":true},"z2":{"cache":false},"z3":{}} leaves zoneids as [z1],
        // because a missing cache flag counts as false. A null result leaves the list as it was.
        JSONObject videoIds = getFeatureParams("video");
        if (videoIds != null) {
            zoneids.clear();
            Iterator<String> i = videoIds.keys();
            while (i.hasNext()) {
                String adUnitId = i.next();
                boolean cache = JsonHelper.traverse(videoIds, adUnitId, "cache").asBoolean(false);
                if (cache)
                    zoneids.add(adUnitId);
            }
        }

        // Each link is null-checked; with no current activity yet, configuration waits for
        // onCreate or a takeover.
        if (getGalnofenServices() != null && getGalnofenServices().getActivityLifecycleHandler() != null && getGalnofenServices().getActivityLifecycleHandler().getCurrentActivity() != null) {
            this.initAdcolony(getGalnofenServices().getActivityLifecycleHandler().getCurrentActivity());
        }
    }

    private AdColonyV4VCAd adColonyVideoAd;

    @Override
    public void loadTakeover(final TakeoverRequest takeoverRequest) {
        if (takeoverRequest.getFeature().equals("video")) {
            final String event = takeoverRequest.getTakeoverEvent().getEvent();
            Activity activity = takeoverRequest.getTakeoverEvent().getActivity();
            // Configures AdColony on first use; once ready it does nothing.
            initAdcolony(activity);
            // Load is reported before the built-in view check, so a request can get a load and
            // then a failure.
            takeoverRequest.getCallback().onTakeoverLoad(takeoverRequest.getTakeoverEvent(), takeoverRequest.getTakeoverResponse());
            if (takeoverRequest.getTakeoverResponse().isShowBuiltInView()) {
                // The request param is used as the AdColony zone for this ad; without it the
                // takeover fails with the event name in the message.
                if (takeoverRequest.getParam() != null) {
                    adColonyVideoAd = new AdColonyV4VCAd(takeoverRequest.getParam()).withListener(new AdColonyAdListener() {
                        public void onAdColonyAdStarted(AdColonyAd ad) {
                            log.d("onAdColonyAdStarted");
                        }

                        public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
                            log.d("onAdColonyAdAttemptFinished");
                            // noFill is checked before notShown, and only an ad that had fill and
                            // was shown ends in a dismiss. Each failure is also recorded on the
                            // event.
                            if (ad.noFill()) {
                                String msg = "AdColony ad have no fill";
                                TakeoverException exception = new TakeoverException(msg);
                                takeoverRequest.getTakeoverEvent().addException(exception);
                                takeoverRequest.getCallback().onTakeoverFail(takeoverRequest.getTakeoverEvent(), exception);
                            } else if (ad.notShown()) {
                                String msg = "AdColony ad have not shown";
                                TakeoverException exception = new TakeoverException(msg);
                                takeoverRequest.getTakeoverEvent().addException(exception);
                                takeoverRequest.getCallback().onTakeoverFail(takeoverRequest.getTakeoverEvent(), exception);
                            } else {
                                takeoverRequest.getCallback().onTakeoverDismiss(takeoverRequest.getTakeoverEvent());
                            }
                        }
                    });
                    log.d("Available views: " + adColonyVideoAd.getAvailableViews());
                    adColonyVideoAd.show();
                } else {
                    String msg = "No event " + event;
                    log.w(msg);
                    TakeoverException exception = new TakeoverException(msg);
                    takeoverRequest.getTakeoverEvent().addException(exception);
                    takeoverRequest.getCallback().onTakeoverFail(takeoverRequest.getTakeoverEvent(), exception);
                }
            }else {
                String msg = String.format("Not showing %s takeover. Reason: [takeoverResponse showBuiltInView] not called", "AdColony");
                TakeoverException exception = new TakeoverException(msg);
                takeoverRequest.getTakeoverEvent().addException(exception);
                takeoverRequest.getCallback().onTakeoverFail(takeoverRequest.getTakeoverEvent(), exception);
            }
            // Keeps the video path from falling through to the unsupported-feature failure below.
            return;
        }
        String msg = String.format("Feature %s is not supported", takeoverRequest.getFeature());
        TakeoverException exception = new TakeoverException(msg);
        takeoverRequest.getTakeoverEvent().addException(exception);
        takeoverRequest.getCallback().onTakeoverFail(takeoverRequest.getTakeoverEvent(), exception);
    }

    @Override
    public boolean isAvailable(TakeoverRequest takeoverRequest) {
        // All three must hold; ready turns true only after initAdcolony has run.
        return takeoverRequest.getFeature().equals("video") && getGalnofenContext().isOnline() && isAdcolonyReady.get();
    }

    @Override
    public TakeoverRequest setDefaultValues(TakeoverRequest takeoverRequest) {
        // Only a missing feature is defaulted; any other feature is kept as it is and then fails
        // isAvailable and loadTakeover.
        if (takeoverRequest.getFeature() == null) {
            takeoverRequest.setFeature("video");
        }

        return takeoverRequest;
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstance) {
        initAdcolony(activity);
        super.onCreate(activity, savedInstance);
    }

    private void initAdcolony(Activity activity) {
        String[] zoneids_split = zoneids.toArray(new String[zoneids.size()]);

        if (isAdcolonyReady.get() == false) {
            AdColony.setCustomID(getGalnofenContext().getDeviceId().getInstallId());
            // Example: version name 1.2, store google and skippable true give
            // "version:1.2,store:google,skippable". An empty store drops the store part, and a
            // missing skippable flag reads as false.
            String clientOptions = "version:" + getGalnofenContext().getPackageVersionName();
            if (store != null && store.length() > 0) {
                clientOptions = clientOptions + ",store:" + store;
            }

            if (getEnvars().optBoolean("skippable")) {
                clientOptions = clientOptions + ",skippable";
            }
            AdColony.configure(activity, clientOptions, appid, zoneids_split);

            AdColony.addV4VCListener(new AdColonyV4VCListener() {
                public void onAdColonyV4VCReward(AdColonyV4VCReward reward) {
                    log.d("success=" + reward.success() + " earned=" + reward.amount());
                }
            });

        }
        // Reached only when configure and the listener setup did not throw, so a failed configure
        // leaves the flag false and the next call tries again.
        isAdcolonyReady.set(true);
    }
    
    
    @Override
    public void onResume(Activity activity) {
    	super.onResume(activity);
    	// Both calls reach AdColony after the base plugin has handled the event.
    	AdColony.resume(activity);
    }

	@Override
    public void onPause(Activity activity) {
    	super.onPause(activity);
    	AdColony.pause();
    }
}
