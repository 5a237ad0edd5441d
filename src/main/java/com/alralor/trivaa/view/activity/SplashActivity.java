/*
 * Runs the startup screen and waits on two independent async conditions before leaving. The first
 * is the splash animation, or a 2-second timer when the Lottie file fails to load. The second is
 * AppStartupManager resolving the deep link. Each sets its flag and calls navigateNext, which
 * proceeds only once both are set, so whichever finishes second triggers navigation. Along the way
 * it forwards any "hermes" payload from the launch extras, clears the premium flags and cancels
 * notifications on resume.
 */
package com.alralor.trivaa.view.activity;

import android.animation.Animator;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.R;
import com.alralor.trivaa.connection.ApiClient;
import com.alralor.trivaa.helper.AppStartupManager;
import com.alralor.trivaa.helper.AresPreferences;
import com.alralor.trivaa.helper.BillingManager;
import com.alralor.trivaa.helper.DialogHelper;
import com.alralor.trivaa.helper.BillingListener;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.DeepLink;
import com.alralor.trivaa.model.EventbusObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {


    /**
     * Calls arrive from AppStartupManager. onDeepLinkResolved is the route that releases the
     * deep-link half of the navigation gate.
     */
    private AppStartupManager.StartupListener deepLinkListener = new AppStartupManager.StartupListener() {
        @Override
        public void onStartupComplete() {
            DialogHelper.showForceUpdateDialog(SplashActivity.this);
        }

        @Override
        public void onDeepLinkResolved(DeepLink.Message deepLink) {
            // Syncs the push token and creates the notification channel before navigating, so both
            // run even when the animation has already ended.
            startupManager.syncPushToken();
            SplashActivity.this.deepLink = deepLink;
            deepLinkReady = true;
            createNotificationChannel();
            navigateNext();
        }
    };
    /**
     * Set by the animation end or the fallback timer, and never cleared.
     */
    private boolean animationFinished;
    private boolean deepLinkReady;
    /**
     * May stay null; navigateNext treats null, a null link and "DEFAULT" alike as no deep link.
     */
    private DeepLink.Message deepLink;
    private BillingManager billingManager;
    /**
     * Once billing is ready, "inapp" purchases are restored only when no visitor id is stored.
     */
    private BillingListener billingListener = new BillingListener() {
        @Override
        public void onClientReady(Object object) {
            if (!Utils.hasVisitorId())
                billingManager.restoreSubscription("inapp");
        }
    };

    private AppStartupManager startupManager;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // An instance that is not the task's root closes at once. It builds no animation, no
        // startup manager and no navigation.
        if (!isTaskRoot()) {
            finish();
        } else {
            // The composition loads synchronously from the raw resource, and a null value means it
            // could not be parsed.
            LottieResult<LottieComposition> animation = LottieCompositionFactory.fromRawResSync(this, R.raw.splash);

            if (animation.getValue() == null) {
                RelativeLayout relativeLayout = findViewById(R.id.lottieErrorView);
                relativeLayout.setVisibility(View.VISIBLE);
                // Without an animation, a 2000 ms delay stands in for its end, so the gate still
                // opens.
                relativeLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animationFinished = true;
                        navigateNext();
                    }
                }, 2000);
            } else {

                LottieAnimationView animationView = findViewById(R.id.lottieView);
                animationView.setComposition(animation.getValue());
                animationView.playAnimation();
                // Only onAnimationEnd marks the animation as finished.
                animationView.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animationFinished = true;
                        navigateNext();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }

            if (getIntent().getExtras() != null) {
                String writtenString = getIntent().getExtras().getString("hermes");
                JsonObject hermesJsonObject = new Gson().fromJson(writtenString, JsonObject.class);
                // The POST goes out only when the launch extras hold a "hermes" string.
                if (writtenString != null) {
                    sendHermesEvent(hermesJsonObject);
                }

            }

            // The manager receives the launch intent and reports back through deepLinkListener.
            startupManager = new AppStartupManager(deepLinkListener, getIntent());
            // Both premium flags go back to false on every launch of the root splash.
            resetPremiumFlags();

        }
    }


    private void sendHermesEvent(JsonObject hermesJsonObject) {
        String url = Utils.getTaskClickUrl();
        // Adds the device id as "uuid" to the payload before sending it to the URL from
        // Utils.getTaskClickUrl.
        hermesJsonObject.addProperty("uuid", PrizeApplication.getInstance().getPreferences().getDeviceId());
        ApiClient.getInstance().getService()
                .putCustomUrl(url, hermesJsonObject).enqueue(new Callback<Object>() {
                    // Success and failure are both ignored, so the request never affects startup.
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {

                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {

                    }
                });
    }

    private void resetPremiumFlags() {
        PrizeApplication.getInstance().getPreferences().setFlag("PREMIUM_MONTHLY", false);
        PrizeApplication.getInstance().getPreferences().setFlag("PREMIUM_YEARLY", false);
    }

    @Override
    public void onEventReceived(EventbusObject eventBusObject) {
    }

    private void navigateNext() {
        // Example: the animation ends first, so animationFinished is true while deepLinkReady is
        // still false, and the call does nothing. Later onDeepLinkResolved sets deepLinkReady and
        // calls again, which now proceeds.
        if (animationFinished && deepLinkReady) {
            boolean showLandingPageAtStartup;
            billingManager = BillingManager.getInstance(6);
            billingManager.setListener(billingListener);

            AresPreferences preferences = PrizeApplication.getInstance().getPreferences();
            // A real deep link is one whose value is non-null and not "DEFAULT"; it uses the
            // deep-link landing-page flag from meta.
            if (deepLink != null && deepLink.getDeeplink() != null && !"DEFAULT".equals(deepLink.getDeeplink())) {
                showLandingPageAtStartup = preferences.getMeta().getShow_landing_page_at_startup_for_deeplink();
            } else
                showLandingPageAtStartup = preferences.getMeta().isShow_landing_page_at_startup();

            // A finished intro opens MainActivity, with the landing page on top only for free
            // users who should see it. Otherwise the intro gets the deep link and the landing
            // decision to handle later.
            if (PrizeApplication.getInstance().getPreferences().isIntroCompleted()) {
                Intent mainIntent = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
                if (showLandingPageAtStartup && Utils.isFreeUser()) {
                    Intent landingIntent = new Intent(this, LandingActivity.class);
                    landingIntent.putExtra("deepLink", deepLink);
                    startActivity(landingIntent);
                }
            } else {
                Intent introIntent = new Intent(this, IntroActivity.class);
                introIntent.putExtra("shouldUserSeeIntro", true);
                introIntent.putExtra("deepLink", deepLink);
                introIntent.putExtra("showLandingPage", showLandingPageAtStartup);
                startActivity(introIntent);
            }
            // Finishing removes the splash from the back stack, so Back never returns to it.
            finish();
        }

    }

    @Override
    public void onDestroy() {

        deepLinkListener = null;
        super.onDestroy();
    }

    private void createNotificationChannel() {
        // Notification channels exist only on API 26+
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            String description = getString(R.string.app_name);
            // IMPORTANCE_HIGH lets notifications on "prize_notif" make sound and appear as
            // heads-up alerts. Creating an existing channel again only updates its name and
            // description.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel("prize_notif", name, importance);
            channel.setDescription(description);
            // Register the channel with the system
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume clears every notification this app has posted.
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

// Calls cancelAll() to remove all notifications.
        notificationManager.cancelAll();
    }
}
