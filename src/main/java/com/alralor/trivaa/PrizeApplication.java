/*
 * Sets up the app's process-wide state and its analytics, crash, ads and attribution SDKs at
 * startup, then reacts when the whole app moves between foreground and background. onCreate stores
 * the singleton, registers this object as a process lifecycle observer, creates the shared
 * preferences and stores, and initializes Firebase, Crashlytics, Mobile Ads and Adjust in that
 * order. The ON_START and ON_STOP handlers post sound events on the default EventBus and record
 * lifecycle keys through EventLogger. A nested callback class forwards each activity resume and
 * pause to Adjust.
 */
package com.alralor.trivaa;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustSessionFailure;
import com.adjust.sdk.AdjustSessionSuccess;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.OnDeeplinkResponseListener;
import com.adjust.sdk.OnSessionTrackingFailedListener;
import com.adjust.sdk.OnSessionTrackingSucceededListener;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.alralor.trivaa.helper.AresPreferences;
import com.alralor.trivaa.helper.EventCodes;
import com.alralor.trivaa.helper.EventLogger;
import com.alralor.trivaa.helper.Logger;
import com.alralor.trivaa.helper.VersionedLiveData;
import com.alralor.trivaa.model.EventbusObject;

import org.greenrobot.eventbus.EventBus;

import io.fabric.sdk.android.Fabric;

public class PrizeApplication extends MultiDexApplication implements LifecycleObserver {
    /**
     * Assigned in onCreate and returned by getInstance.
     */
    private static PrizeApplication instance;
    /**
     * Static and created in onCreate, so getSessionToken throws NullPointerException if called
     * before the application has been created.
     */
    private static AresPreferences preferences;
    private VersionedLiveData<String> stringStore;
    /**
     * Only onAppBackgrounded writes this field, and it sets it to true.
     */
    public static boolean inBackground;
    /**
     * Raw-typed and created empty in onCreate.
     */
    public static MutableLiveData liveData;

    public PrizeApplication() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Registering here makes the annotated handlers run on process-level start and stop, which
        // ProcessLifecycleOwner sends when the first activity starts and, after a short delay,
        // when the last one stops.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        preferences = new AresPreferences();
        stringStore = new VersionedLiveData<>();
        FirebaseApp.initializeApp(this);
        liveData = new MutableLiveData();
        Fabric.with(this, new Crashlytics());
        Fabric.with(this, (new Crashlytics()));
        // The publisher id comes from a string resource.
        MobileAds.initialize(this, this.getString(R.string.ADMOB_PUBLISHER_ID));
        this.configureAdjust();
    }

    private final void configureAdjust() {
        // The environment is fixed to "production".
        AdjustConfig config = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", "production");
        // SUPRESS turns off Adjust's own console logging.
        config.setLogLevel(LogLevel.SUPRESS);
        config.setOnDeeplinkResponseListener(new OnDeeplinkResponseListener() {
            @Override
            public boolean launchReceivedDeeplink(Uri deeplink) {
                Logger.log("adjust deep link= " + deeplink.toString());
                // Returning false tells Adjust not to open the deep link itself; the link is only
                // logged.
                return false;
            }
        });
        config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution adjustAttribution) {
                Logger.logTagged("adjust adid= ", adjustAttribution.adid);
                // Gson serializes the whole attribution object into the log line.
                Logger.logTagged("adjust attribution= ", (new Gson()).toJson(adjustAttribution));
            }
        });
        config.setOnSessionTrackingSucceededListener(new OnSessionTrackingSucceededListener() {
            @Override
            public void onFinishedSessionTrackingSucceeded(AdjustSessionSuccess adjustSessionSuccess) {
                Logger.log("session tracking succeed");
            }
        });
        config.setOnSessionTrackingFailedListener(new OnSessionTrackingFailedListener() {
            @Override
            public void onFinishedSessionTrackingFailed(AdjustSessionFailure adjustSessionFailure) {
                Logger.log("session tracking failed");
            }
        });
        Adjust.setEnabled(true);
        // Lets Adjust keep sending tracking data while the app is in the background.
        config.setSendInBackground(true);
        // The listeners and settings above are attached to config before this call, so Adjust
        // starts with all of them.
        Adjust.onCreate(config);
        // Adjust needs to be told about every activity resume and pause, and these callbacks
        // supply those calls.
        this.registerActivityLifecycleCallbacks(new PrizeApplication.AdjustActivityCallbacks());
    }

    /**
     * Runs when the whole app leaves the foreground. Pending logs are flushed and subscribers get
     * MUTE_SOUND before inBackground is set.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        EventLogger.getInstance().logKeyIfPending("app-go-background", true);
        EventLogger.getInstance().sendLogs();
        EventBus.getDefault().post(new EventbusObject(EventCodes.MUTE_SOUND));
        if (Fabric.isInitialized()) {
            Crashlytics.log("app_is_in_background");
        }

        inBackground = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        // Mirrors onAppBackgrounded: subscribers get UNMUTE_SOUND first, and the lifecycle key is
        // recorded last.
        EventBus.getDefault().post(new EventbusObject(EventCodes.UNMUTE_SOUND));
        if (Fabric.isInitialized()) {
            Crashlytics.log("app_is_in_foreground");
        }

        // Unlike the background handler, no sendLogs flush follows.
        EventLogger.getInstance().logKeyIfPending("app-become-active", true);
    }

    public AresPreferences getPreferences() {
        return preferences;
    }


    /**
     * Returns the object stored by onCreate. If it is called earlier, it builds one with the plain
     * constructor, and onCreate later replaces it.
     */
    public static PrizeApplication getInstance() {
        if (instance == null)
            instance = new PrizeApplication();
        return instance;
    }

    /**
     * Static shortcut that reads the token from the shared preferences created in onCreate.
     */
    public static String getSessionToken() {
        return preferences.getSessionToken();
    }

    public VersionedLiveData<String> getStringStore() {
        return stringStore;
    }


    /**
     * Static, so it holds no reference to the application. Of its six callbacks, only resumed and
     * paused do any work.
     */
    private static final class AdjustActivityCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

}
