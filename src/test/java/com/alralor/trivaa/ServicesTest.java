/*
 * Exercises the app's background work end to end against the in-process Backend: push token
 * registration and message handling, Adjust attribution and deep links, interstitial ads, and
 * process foreground and background logging. Each test launches through SplashActivity with
 * AppDriver. It then polls backend.calls, the device record the backend keeps for the stored
 * device id, or the preferences, using run to advance the main looper while the app's HTTP threads
 * work. Process-wide state is reset around every test: the ad manager singleton, the background
 * flag, the Rx schedulers, meta settings a test adds, the premium flag, recorded ad clicks, canned
 * replies and the faked Adjust attribution.
 */
package com.alralor.trivaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.IActivityHandler;
import com.alralor.trivaa.backend.AppDriver;
import com.alralor.trivaa.backend.Backend;
import com.alralor.trivaa.helper.AdjustService;
import com.alralor.trivaa.helper.AresPreferences;
import com.alralor.trivaa.helper.EventLogger;
import com.alralor.trivaa.helper.InterstitialAdManager;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.helper.VersionedLiveData;
import com.alralor.trivaa.helper.VersionedObserver;
import com.alralor.trivaa.model.DeepLink;
import com.alralor.trivaa.model.EventbusObject;
import com.alralor.trivaa.model.JoinResponse;
import com.alralor.trivaa.service.MyFirebaseMessagingService;
import com.alralor.trivaa.view.activity.BaseActivity;
import com.alralor.trivaa.view.activity.LandingActivity;
import com.alralor.trivaa.view.activity.MainActivity;
import com.alralor.trivaa.view.activity.SplashActivity;
import com.alralor.trivaa.viewmodel.GiftRedeemViewModel;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/** Push, attribution and deep links, interstitial ads, foreground and background. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 86_400_000L;
    private Backend backend;
    /**
     * One driver per test instance, closed in tearDown so its activities don't outlive the test.
     */
    private final AppDriver app = new AppDriver();

    /** Receives what the app posts on the default bus. */
    public static class Events {
        /**
         * Synchronized because events can be posted from threads other than the test thread.
         */
        final List<Integer> keys = Collections.synchronizedList(new ArrayList<>());

        @Subscribe
        public void on(EventbusObject event) {
            keys.add(event.getKey());
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = Backend.shared();
        // The shared backend keeps every request as "METHOD path"; clearing it makes
        // contains-checks see only this test's requests.
        backend.calls.clear();
        // A fresh process: the ad manager and the background flag are process-wide, and the main
        // screens of earlier tests were never closed, so their countdown timers are stopped here.
        setStatic(InterstitialAdManager.class, "instance", null);
        PrizeApplication.inBackground = false;
        // Shutting down the shared RxJava schedulers drops their pending timed work; start makes
        // them usable again for this test.
        Schedulers.shutdown();
        Schedulers.start();
    }

    @After
    public void tearDown() throws Exception {
        app.close();
        // Meta keys that individual tests add; removing them means later startups get the
        // backend's defaults again.
        for (String key : new String[]{"adjust_enabled", "adjust_syncronization_enabled", "ad_interval", "lotties", "sounds"}) {
            backend.metaSettings.remove(key);
        }
        // device() is null when no device id was stored, for example when startup never got that
        // far.
        if (device() != null) device().isPremium = 0;
        backend.adClicks.clear();
        backend.replies.clear();
        // Null removes the fake activity handler, so the next test starts with no attribution.
        attribute(null);
    }

    /**
     * Writes a private static field, used to reset the ad manager singleton.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private Intent splash() {
        return new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
    }

    private AresPreferences prefs() {
        return PrizeApplication.getInstance().getPreferences();
    }

    /**
     * Looks up the backend's record for the id the app stored, so tests can compare what the
     * server received with what the app kept.
     */
    private Backend.Device device() {
        String id = prefs().getDeviceId();
        return id == null ? null : backend.devices.get(id);
    }

    /** Starts the app as a returning user and follows it to the main screen. */
    private Activity startMain() {
        // Marks the intro as seen, so the splash goes straight to the main screen.
        prefs().setIntroShown(true);
        app.launch(splash());
        // settle returns the activity the startup chain ended on after up to 1500.
        return app.settle(1500);
    }

    /** Lets the main looper and the app's HTTP threads run until done, or for about steps * 0.1 s. */
    private static boolean run(int steps, BooleanSupplier done) throws InterruptedException {
        // done is checked before every step; each step advances the main looper by 100 ms of
        // simulated time and sleeps 20 ms of real time for the HTTP threads, so run(100, ...)
        // allows about 10 s simulated and 2 s real.
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Returns the final state so callers can assert it, while run(n, () -> false) simply lets
        // n steps pass.
        return done.getAsBoolean();
    }

    private boolean sawCall(String call) throws InterruptedException {
        // call has the form recorded by the backend, such as "PUT api/devices/taskclick".
        return run(100, () -> backend.calls.contains(call));
    }

    /** What the Adjust SDK would report once its server has answered (no network here); null: nothing yet. */
    private static void attribute(String adid) throws Exception {
        // network is fixed to "Organic"; only adid varies between tests.
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.adid = adid;
        attribution.network = "Organic";
        // A proxy that answers getAttribution and getAdid with the values above, false for every
        // boolean method and null for everything else.
        Object handler = adid == null ? null : Proxy.newProxyInstance(IActivityHandler.class.getClassLoader(),
                new Class<?>[]{IActivityHandler.class}, (proxy, method, args) ->
                        method.getName().equals("getAttribution") ? attribution
                                : method.getName().equals("getAdid") ? adid
                                : method.getReturnType() == boolean.class ? Boolean.FALSE : null);
        // Installed into the default Adjust instance's private activityHandler, so the app's
        // Adjust calls are answered by the proxy.
        Field field = Adjust.getDefaultInstance().getClass().getDeclaredField("activityHandler");
        field.setAccessible(true);
        field.set(Adjust.getDefaultInstance(), handler);
    }

    private static RemoteMessage message(String body, String hermes) {
        Bundle bundle = new Bundle();
        // The gcm.notification.body key gives the RemoteMessage a notification part; with a null
        // body the message carries data only.
        if (body != null) bundle.putString("gcm.notification.body", body);
        // hermes is always put, so a null argument stores a null extra.
        bundle.putString("hermes", hermes);
        return new RemoteMessage(bundle);
    }

    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Taps the leaderboard button and returns the screen it starts. */
    private BaseActivity openLeaderBoard(Activity main) {
        // The click starts an activity; awaitStart waits up to 5000 for that intent and launch
        // builds it, so the returned screen has run its own start.
        main.findViewById(R.id.leaderBoard).performClick();
        return (BaseActivity) app.launch(app.awaitStart(5000));
    }

    /** The interstitial a screen showed when it started, or null. */
    private static InterstitialAd shownAd(BaseActivity screen) throws Exception {
        // The private interstitialAd field is read straight from BaseActivity, since the ad is
        // only stored there.
        Field field = BaseActivity.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        return (InterstitialAd) field.get(screen);
    }

    // Job: push.
    @Test
    public void pushTokenIsRegisteredAndATappedMessageIsReported() throws Exception {
        startMain();
        // The token the app got from Firebase must be the one the backend stored for this device.
        assertEquals(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken(), device().pushToken);
        assertTrue(backend.calls.contains("PUT api/devices/savepushtoken") && backend.calls.contains("PUT api/devices/devicetoken"));
        // Both sent flags are stored in the preferences, which is what lets a later start skip
        // resending.
        assertTrue(prefs().isPushTokenSent() && prefs().isDeviceTokenSent());

        // The manifest must route the messaging event to this app's service, or pushes would never
        // reach the handler tested below.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MyFirebaseMessagingService.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(message("The quiz starts at 9", "{\"task_id\":7}"));
        Notification notification = notifications().get(0);
        assertEquals("prize_notif", notification.getChannelId());
        // The notification's tap intent must open SplashActivity with the message's hermes data.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("{\"task_id\":7}", tap.getStringExtra("hermes"));
        // A message with data alone is shown too, without text.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message(null, "{\"task_id\":8}"));
        assertNull(notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT));

        // Cleared so the taskclick assertion counts only the requests caused by the tap.
        backend.calls.clear();
        app.launch(tap);
        assertTrue(sawCall("PUT api/devices/taskclick"));
    }

    @Test
    public void pushRules() throws Exception {
        startMain();
        // A refreshed token goes to both endpoints and both flags record it.
        prefs().setPushTokenSent(false);
        prefs().setDeviceTokenSent(false);
        backend.calls.clear();
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-2");
        // Sending is asynchronous, so the test waits for both flags before checking the backend.
        assertTrue(run(100, () -> prefs().isPushTokenSent() && prefs().isDeviceTokenSent()));
        assertTrue(backend.calls.contains("PUT api/devices/savepushtoken") && backend.calls.contains("PUT api/devices/devicetoken"));
        assertEquals("token-2", device().pushToken);

        // With both flags kept and the same version, a later start sends no token.
        backend.calls.clear();
        app.launch(splash());
        assertNotNull(app.awaitStart(20000));
        // About one second of simulated time, so a token request sent late in startup would still
        // be recorded.
        run(10, () -> false);
        assertFalse(backend.calls.contains("PUT api/devices/savepushtoken") || backend.calls.contains("PUT api/devices/devicetoken"));

        // No notification unless the app's process is running.
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(new ArrayList<>());
        // With no running process, this message must post nothing, whatever its body.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message("x", null));
        assertTrue(notifications().isEmpty());
    }

    // Job: attribution and deep links.
    @Test
    public void aDeepLinkInTheLaunchIntentOpensTheLandingPage() {
        prefs().setIntroShown(true);
        // The deep link arrives as the launch intent's data URI.
        app.launch(splash().setData(Uri.parse("trivaa://gift/SPRING")));
        Intent landing = app.awaitStart(20000);
        // The remaining started intent is read from the application's queue; together with
        // awaitStart this requires that both MainActivity and LandingActivity were started.
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        assertTrue(backend.calls.contains("POST api/getdeeplink"));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(LandingActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals("SPRING", ((DeepLink.Message) landing.getSerializableExtra("deepLink")).getDeeplink());
    }

    @Test
    public void adjustAttributionSendsTheAdidOnceAndAGiftCodeIsRedeemed() throws Exception {
        // With synchronisation on, both the adid upload and the deep-link request must be done by
        // the time the start completes.
        backend.metaSettings.addProperty("adjust_syncronization_enabled", true);
        attribute("adid-42");
        prefs().setIntroShown(true);
        app.launch(splash());
        assertNotNull(app.awaitStart(20000));
        assertTrue(backend.calls.contains("PUT api/devices/saveadjusttoken") && backend.calls.contains("POST api/getdeeplink"));
        assertEquals("adid-42", device().adjustAdid);
        // The adid reaches the preferences asynchronously, hence the wait.
        assertTrue(run(100, () -> "adid-42".equals(prefs().getAdjustAdid())));

        backend.calls.clear();
        app.launch(splash());
        assertNotNull(app.awaitStart(20000));
        run(10, () -> false);
        // The adid is already stored, so a second start must not upload it again.
        assertFalse(backend.calls.contains("PUT api/devices/saveadjusttoken"));

        // The gift code goes to the same endpoint under the same name as the launch link.
        GiftRedeemViewModel gift = new GiftRedeemViewModel();
        gift.fetchDeepLink("SPRING");
        assertTrue(run(100, () -> gift.status.getValue() != null) && gift.status.getValue().containsKey("getGift"));
        // The redeemed gift is checked through the stored meta: its subscription expiry must be
        // seven days from today.
        assertEquals(LocalDate.now().plusDays(7).toString(), prefs().getMeta().getCurrent_subscription_expiration_date());

        // A fetch that gets no answer is reported as failed.
        JsonObject drop = new JsonObject();
        drop.addProperty("drop", true);
        // Replies are keyed by path without the method; this one makes the backend give no answer
        // to the deep-link fetch.
        backend.replies.put("api/getdeeplink", drop);
        GiftRedeemViewModel lost = new GiftRedeemViewModel();
        lost.fetchDeepLink("SPRING");
        assertTrue(run(100, () -> lost.status.getValue() != null) && lost.status.getValue().containsKey("failed"));
    }

    @Test
    public void deferredLinkSourcesAreAskedInTheirOrder() throws Exception {
        // Adjust without synchronisation: startup goes on and the Adjust service uploads later.
        attribute("adid-7");
        app.launch(splash());
        assertNotNull(app.awaitStart(20000));
        // Robolectric only queues started services, so the service is taken from the queue and run
        // by hand below.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AdjustService.class.getName(), service.getComponent().getClassName());
        // Delivers one start command with flags 0 and start id 1.
        Robolectric.buildService(AdjustService.class, service).create().startCommand(0, 1);
        assertTrue(sawCall("POST api/getdeeplink"));
        assertEquals("adid-7", device().adjustAdid);

        // Adjust off: Facebook's deferred link (none offline), then Google's: no ad click for this device, so startup goes on.
        // (This host has no Play services ad-id service to bind; a device without one refuses the bind.)
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        backend.metaSettings.addProperty("adjust_enabled", false);
        backend.calls.clear();
        app.launch(splash());
        assertNotNull(app.awaitStart(20000));
        // Google's conversion endpoint must have been asked once Adjust is off.
        assertTrue(backend.calls.contains("POST pagead/conversion/app/1.0"));
        // With Adjust off, nothing on this start may reach the deep-link endpoint.
        assertFalse(backend.calls.contains("POST api/getdeeplink"));

        // An ad click recorded for this advertising id: its code reaches Intro, and Landing after it.
        backend.adClicks.put(prefs().getDeviceId(), "AUTUMN");
        app.launch(splash());
        Activity intro = app.launch(app.awaitStart(20000));
        assertEquals("AUTUMN", ((DeepLink.Message) intro.getIntent().getSerializableExtra("deepLink")).getDeeplink());
        // Skip is clicked three times; after that the next started activity must be
        // LandingActivity carrying the same code.
        for (int page = 0; page < 3; page++) intro.findViewById(R.id.txtSkipIntro).performClick();
        Intent landing = app.awaitStart(2000);
        assertEquals(LandingActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals("AUTUMN", ((DeepLink.Message) landing.getSerializableExtra("deepLink")).getDeeplink());
    }

    @Test
    public void initStoresSoundsAndAnimationsWhereTheirReadersLook() {
        // Both media URLs point at the backend, and the test only checks where the app stores
        // them.
        JsonObject sounds = JsonParser.parseString("{\"applause\":{\"url\":\"" + backend.url() + "media/applause\"}}").getAsJsonObject();
        JsonObject lotties = JsonParser.parseString("{\"confetti\":{\"url\":\"" + backend.url() + "media/confetti\"}}").getAsJsonObject();
        backend.metaSettings.add("sounds", sounds);
        backend.metaSettings.add("lotties", lotties);
        app.launch(splash());
        assertNotNull(app.awaitStart(20000));

        // The sound from the meta must be found through Utils.getLottieUrl.
        assertEquals(backend.url() + "media/applause", Utils.getLottieUrl("applause"));
        // The animation must be found in the lottie cache kept in the preferences.
        assertEquals(backend.url() + "media/confetti", prefs().getLottieCache().get("confetti").getUrl());
    }

    // Job: interstitial ads.
    @Test
    public void aFreeUserSeesAnInterstitialWhenAScreenStarts() throws Exception {
        // A game a day ahead, so the main screen has a scheduled game while ads are checked.
        backend.scheduleGame(DAY);
        InterstitialAd ad = shownAd(openLeaderBoard(startMain()));
        assertNotNull(ad);
        // The ad exists but isn't loaded, since nothing here serves ads.
        assertFalse(ad.isLoaded());
    }

    @Test
    public void adsSkipPremiumUsersAndKeepMetasInterval() throws Exception {
        backend.scheduleGame(DAY);
        backend.metaSettings.addProperty("ad_interval", 60);
        Activity main = startMain();
        // An ad is loaded, but once a start finds the user premium no screen shows it.
        device().isPremium = 1;
        app.launch(splash());
        assertNotNull(app.awaitStart(20000));
        assertNull(shownAd(openLeaderBoard(main)));

        device().isPremium = 0;
        app.launch(splash());
        assertNotNull(app.awaitStart(20000));
        // After a start that finds the user free again, the first screen shows an ad.
        assertNotNull(shownAd(openLeaderBoard(main)));
        // A screen opened right after gets none, because the meta interval hasn't passed yet.
        assertNull(shownAd(openLeaderBoard(main)));
    }

    // Job: foreground and background.
    @Test
    public void goingToTheBackgroundFlushesTheLogsAndComingBackIsPosted() throws Exception {
        prefs().setIntroShown(true);
        app.launch(splash());
        assertNotNull(app.awaitStart(20000));
        // A stored join response with a competition id, so the log upload below runs while a
        // competition is joined.
        prefs().setJoinResponse(new Gson().fromJson("{\"competitionId\":100001}", JoinResponse.class));
        // Logged before going to the background, so it must be in the upload the stop triggers.
        EventLogger.getInstance().logKey("answer-sent");
        Events events = new Events();
        EventBus.getDefault().register(events);
        // The process lifecycle registry is driven directly, standing in for the whole app going
        // to the background and coming back.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        Locale locale = Locale.getDefault();
        // Arabic has its own digits, which lets the check below catch timestamps formatted with
        // them.
        Locale.setDefault(new Locale("ar"));
        try {
            process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            // Cleared after resuming, so only events posted by the stop and start below are
            // counted.
            events.keys.clear();

            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            // Logged after the stop, while that upload is in flight; it must stay out of that
            // upload.
            EventLogger.getInstance().logKey("joker-used");
            // Key 1010 must be posted as part of the stop.
            assertTrue(events.keys.contains(1010));
            assertTrue(PrizeApplication.inBackground);
            assertTrue(sawCall("POST api/competition/log"));
            // The latest upload the backend received for this device.
            String sent = device().logs.get(device().logs.size() - 1).toString();
            assertTrue(sent, sent.contains("answer-sent") && sent.contains("app-go-background") && !sent.contains("joker-used"));
            // Timestamps keep ASCII digits under a locale with its own digits.
            assertTrue(sent, sent.chars().noneMatch(c -> c > 127 && Character.isDigit(c)));
            // What was logged while the upload was in flight goes with the next one.
            run(5, () -> false);
            // The second send must carry what was logged during the first upload.
            EventLogger.getInstance().sendLogs();
            assertTrue(run(100, () -> device().logs.toString().contains("joker-used")));

            process.handleLifecycleEvent(Lifecycle.Event.ON_START);
            // Key 1014 must be posted when the process starts again.
            assertTrue(events.keys.contains(1014));
        } finally {
            // The default locale and bus registration are process-wide, so both are restored even
            // if an assertion fails.
            Locale.setDefault(locale);
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void aScreenWhoseStringObserverIsRemovedGetsNoMoreChanges() {
        VersionedLiveData<String> store = new VersionedLiveData<>();
        Screen screen = new Screen();
        List<String> seen = new ArrayList<>();
        // The observer is given the store's current version, and the value set next is delivered
        // to it.
        store.observe(screen, new VersionedObserver<>(seen::add, store.getVersion()));
        store.setValue("en");
        // Removing by owner detaches the observer, so the next value must not reach the list.
        store.removeObserver(screen);
        store.setValue("tr");
        assertEquals(Collections.singletonList("en"), seen);
    }

    /** A started screen, as a lifecycle owner. */
    private static class Screen implements LifecycleOwner {
        /**
         * A registry owned by the screen itself, with no activity behind it.
         */
        private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

        Screen() {
            // Moving straight to ON_RESUME passes through created and started, so LiveData treats
            // the observer as active and delivers values at once.
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }
}
