/*
 * Runs the app's startup chain. The constructor gets an advertising id, either the stored device
 * id or a background Play services lookup, and then registers the device or goes straight to an
 * encrypted init call. The init reply is written into preferences. Unless a forced update is
 * flagged, an interstitial ad is then requested and a deep link is resolved from one of four
 * sources: the launch intent, a Facebook deferred app link, Adjust attribution or a Google
 * ad-events query. The resolution paths normally end in StartupListener.onDeepLinkResolved with
 * the message from the deep-link API, or null; the forced-update path ends in onStartupComplete
 * instead. syncPushToken is a separate public entry that uploads the Firebase token when the
 * stored app version changes or a sync is flagged.
 */
package com.alralor.trivaa.helper;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;

import com.adjust.sdk.Adjust;
import com.crashlytics.android.Crashlytics;
import com.facebook.applinks.AppLinkData;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.connection.ApiClient;
import com.alralor.trivaa.connection.BaseCallback;
import com.alralor.trivaa.connection.Crypto;
import com.alralor.trivaa.model.DeepLink;
import com.alralor.trivaa.model.GoogleDeepLink;
import com.alralor.trivaa.model.Init;
import com.alralor.trivaa.model.InitResponse;
import com.alralor.trivaa.model.Register;
import com.alralor.trivaa.model.EventbusObject;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import io.fabric.sdk.android.Fabric;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppStartupManager {
    /**
     * Holds the stored device id or the id from the Play services lookup. It stays null when the
     * lookup fails and is then sent as null in the Google rdid field.
     */
    private String advertisingId;

    private Intent intent;
    private StartupListener callback;
    /**
     * Stays null unless a deep-link API reply reports success; notifyCallback passes it on as is,
     * so listeners must accept null.
     */
    private DeepLink.Message deepLinkMessage;

    /**
     * onStartupComplete is called only when init flags a forced update; every other startup ends
     * through onDeepLinkResolved.
     */
    public interface StartupListener {
        void onStartupComplete();

        void onDeepLinkResolved(DeepLink.Message message);
    }

    /**
     * Work starts from the constructor, so the listener and intent must be ready before
     * construction and callbacks may arrive soon after.
     */
    public AppStartupManager(StartupListener callback, Intent intent) {
        this.callback = callback;
        this.intent = intent;
        loadAdvertisingId();
    }

    /**
     * The key is the 32 characters from index 16 up to 48 of getAs(), so that value must be at
     * least 48 long or substring throws before any request. The same key encrypts the request and
     * decrypts the reply.
     */
    private void requestInit() {
        final String key = PrizeApplication.getInstance().getPreferences().getAs().substring(16, 48);
        Call<String> call = ApiClient.getInstance().getService()
                .init(Crypto.encryptWrapped(buildInitRequest(), key));
        call.enqueue(new BaseCallback<String>() {

            @Override
            public void onResponseSuccess(Call<String> call, Response<String> response) {
                try {
                    String jsonResponse = Crypto.decryptString(response.body(), key);
                    InitResponse initResponse = new Gson().fromJson(jsonResponse, InitResponse.class);
                    handleInitResponse(initResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reported like a failed init response.
                    EventBus.getDefault().post(new EventbusObject(1002));
                }
            }
        });
    }

    /**
     * Crashlytics logging is guarded by Fabric.isInitialized, so it is skipped when the crash SDK
     * was not started.
     */
    private void handleInitResponse(InitResponse response) {
        if (Fabric.isInitialized()) {
            Crashlytics.log("id= " + advertisingId);
        }

        applyInitResponse(response);
    }

    /**
     * The order of writes matters. Old notification params are migrated before the server's
     * updated keys are merged on top, cache and media lists are stored before the meta object is
     * trimmed and saved, and the forced-update check runs only after everything is stored.
     */
    private void applyInitResponse(InitResponse response) {
        AresPreferences preferences = PrizeApplication.getInstance().getPreferences();

        Map<String, String> savedStringMap = preferences.getStringMap();
        // The saved string map is copied into the notification params only when no cached params
        // exist yet, so an earlier migration is not overwritten.
        if (savedStringMap != null && preferences.getCachedParams() == null) {
            preferences.setNotificationParams(savedStringMap);
        }

        // Updated keys are merged into the existing params rather than replacing them, so keys the
        // server does not resend are kept.
        if (response.getMeta().getUpdated_static_keys() != null) {
            preferences.mergeNotificationParams(response.getMeta().getUpdated_static_keys());
        }

        clearOldCache(response.getMeta().getClean_cache_date());

        preferences.setLottieItems(response.getMeta().getSounds());
        preferences.setLottieCache(response.getMeta().getLotties());

        // These three lists were already stored separately above; nulling them keeps them out of
        // the meta object saved next.
        response.getMeta().setUpdated_static_keys(null);
        response.getMeta().setLotties(null);
        response.getMeta().setSounds(null);

        preferences.setMeta(response.getMeta());
        preferences.saveTimeZone();
        preferences.setData(response.getData());
        preferences.setUserProfiles(response.getProfile());

        // A forced update skips both the ad request and deep-link resolution, and ends startup
        // right away.
        if (response.getMeta().getForce_update()) {
            callback.onStartupComplete();
            return;
        }

        InterstitialAdManager.getInstance().requestAd();

        resolveDeepLink();
    }

    /**
     * This is the single exit of the deep-link phase; it may run from a network callback or from a
     * CountDownTimer tick or finish.
     */
    private void notifyCallback() {
        callback.onDeepLinkResolved(deepLinkMessage);
    }

    private void startAdjustService() {
        Intent adjustIntent = new Intent(PrizeApplication.getInstance(), AdjustService.class);
        PrizeApplication.getInstance().startService(adjustIntent);
    }

    /**
     * The upload is skipped when Adjust's adid equals the one saved after the last successful
     * upload. A null adid never matches, so it is still sent, as a null value. Failures are
     * ignored, and because the saved id is unchanged the next call tries again.
     */
    private void sendAdjustAdid() {
        String savedAdjustId = PrizeApplication.getInstance().getPreferences().getAdjustAdid();
        if (Adjust.getAdid() != null && Adjust.getAdid().equals(savedAdjustId)) {
            return;
        }
        Map<String, String> req = new HashMap<>();
        req.put("adjust_adid", Adjust.getAdid());
        ApiClient.getInstance().getService().saveAdjustToken(Crypto.encryptDefault(req)).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                handleAdjustResponse(response);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

            }
        });
    }

    /**
     * Only a successful reply stores the adid, so a non-2xx reply leads to a resend on the next
     * call.
     */
    private void handleAdjustResponse(Response<Object> response) {
        if (response.isSuccessful()) {
            PrizeApplication.getInstance().getPreferences().setAdjustAdid(Adjust.getAdid());
        }
    }

    private void resolveDeepLink() {
        // A direct deep link in the launch intent takes priority; deferred sources are queried
        // only when the intent carries no data URI.
        if (intent.getData() != null) {
            Logger.log("deep link exist. no need to fetch deferred link data");
            Map<String, String> req = new HashMap<>();
            req.put("deepLink", intent.getData().toString());
            sendDeepLinkRequest(req);
            return;
        }

        Logger.log("no deep link. fetching deferred link data");
        fetchDeferredDeepLink();
    }

    private void fetchDeferredDeepLink() {
        // With Adjust enabled in meta, only Adjust is asked. Otherwise Facebook's deferred app
        // link is fetched first, and Google's ad events only when Facebook returns none.
        if (PrizeApplication.getInstance().getPreferences().getMeta().isAdjust_enabled()) {
            Logger.log("checking deferred deepLink from adjust");
            fetchAdjustAttribution();
        } else {
            AppLinkData.fetchDeferredAppLinkData(PrizeApplication.getInstance(), new AppLinkData.CompletionHandler() {
                @Override
                public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                    // A null result from Facebook falls through to the Google query instead of
                    // ending startup.
                    if (appLinkData == null) {
                        Logger.log("no deferred facebook deep link exist. Checking google...");
                        fetchGoogleDeepLink();
                    } else {
                        Map<String, String> req = new HashMap<>();
                        req.put("deepLink", appLinkData.getTargetUri().toString());
                        sendDeepLinkRequest(req);
                        Logger.log("deferred deep link exist. " + appLinkData.getTargetUri().toString());
                    }
                }
            });
        }
    }

    /**
     * When synchronization is off, startup ends without waiting and the Adjust service is started.
     * Otherwise Adjust is polled every 500 ms for up to 10 s. The first tick with a non-null
     * attribution sends the adid and the attribution JSON once. onFinish falls back to the default
     * start only if nothing was sent.
     */
    private void fetchAdjustAttribution() {
        if (!PrizeApplication.getInstance().getPreferences().getMeta().isAdjust_syncronization_enabled()) {
            Logger.log("adjust syncronization is off. Starting default landing. Starting adjust service");
            startAdjustService();
            notifyCallback();
            return;
        }
        CountDownTimer timer = new CountDownTimer(10000, 500) {
            // This flag stops repeat sends on later ticks and tells onFinish that
            // sendDeepLinkRequest already owns the callback.
            boolean sent = false;

            @Override
            public void onTick(long millisUntilFinished) {
                Logger.logTagged("adjust attribution", new Gson().toJson(Adjust.getAttribution()));
                // The attribution is logged on every tick, even after it has been sent.
                if (sent || Adjust.getAttribution() == null)
                    return;
                sendAdjustAdid();
                sent = true;
                Map<String, String> req = new HashMap<>();
                req.put("adjust_attribution", new Gson().toJson(Adjust.getAttribution()));
                sendDeepLinkRequest(req);
            }

            @Override
            public void onFinish() {
                Logger.log("count down finished");
                if (!sent) {
                    startAdjustService();
                    notifyCallback();
                }
            }
        }.start();
    }

    /**
     * Builds a first_open query from the advertising id and the meta's dev token, link id,
     * timestamp and client IP, plus version and user-agent data. It is sent to the URL in the
     * trivaa.google.url system property, or to the Google conversion endpoint when that property
     * is unset.
     */
    private void fetchGoogleDeepLink() {
        try {
            final Map<String, String> req = new HashMap<>();
            req.put("dev_token", PrizeApplication.getInstance().getPreferences().getMeta().getGoogle_dev_token());
            req.put("link_id", PrizeApplication.getInstance().getPreferences().getMeta().getGoogle_link_id());
            req.put("app_event_type", "first_open");
            req.put("rdid", advertisingId);
            req.put("id_type", "advertisingid");
            req.put("lat", "0");
            req.put("app_version", Utils.getAppVersion());
            req.put("os_version", Utils.getAndroidVersion());
            req.put("sdk_version", Utils.getAppVersion());
            req.put("timestamp", PrizeApplication.getInstance().getPreferences().getMeta().getTimestamp());


            Call<GoogleDeepLink> call = ApiClient.getInstance().getService().fetchDeepLink(System.getProperty("trivaa.google.url", "https://www.googleadservices.com/pagead/conversion/app/1.0"), req, PrizeApplication.getInstance().getPreferences().getMeta().getClient_ip(), Utils.buildUserAgent());
            call.enqueue(new Callback<GoogleDeepLink>() {
                @Override
                public void onResponse(Call<GoogleDeepLink> call, Response<GoogleDeepLink> response) {

                    // A non-empty ad_events list is forwarded as JSON to the deep-link API; an
                    // empty list, an unsuccessful reply or a network failure starts the app
                    // normally with no deep link.
                    if (response.isSuccessful() && response.body() != null) {
                        if (!response.body().getAd_events().isEmpty()) {
                            String googleAdEvents = new Gson().toJson(response.body().getAd_events());
                            Map<String, String> reqGoogle = new HashMap<>();
                            reqGoogle.put("google_ad_events", googleAdEvents);
                            sendDeepLinkRequest(reqGoogle);
                        } else {
                            Logger.log("no google deep link exist. starting normally");
                            notifyCallback();
                        }
                    } else {
                        Logger.log("api response not success. starting normally");
                        notifyCallback();
                    }
                }

                @Override
                public void onFailure(Call<GoogleDeepLink> call, Throwable t) {
                    Logger.log("failure on google deepLink request. starting normally");
                    notifyCallback();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The map holds one of four keys: deepLink, adjust_attribution or google_ad_events, each sent
     * encrypted to the deep-link API. The log line shows the deepLink entry, which is null for the
     * other keys.
     */
    private void sendDeepLinkRequest(Map<String, String> req) {
        Logger.log("deepLink exist. " + req.get("deepLink") + " making api req...");
        ApiClient.getInstance().getService().getDeepLink(
                Crypto.encryptDefault(req)
        ).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The body is decrypted with the default key and parsed as DeepLink; only a reply
                // with isSuccess true replaces deepLinkMessage.
                if (response.isSuccessful() && response.body() != null) {
                    Type type = new TypeToken<DeepLink>() {
                    }.getType();
                    DeepLink deepLink = new Gson().fromJson(Crypto.decryptDefault(response.body()), type);
                    if (deepLink.isSuccess()) {
                        deepLinkMessage = deepLink.getMessage();
                        Logger.log("deep link api response success. showing static keys with " + deepLinkMessage.getDeeplink());
                    }
                } else {
                    Logger.log("deep link api response failure. showing static keys with DEFAULT");
                }
                // A successful or unsuccessful HTTP reply both reach notifyCallback, as does a
                // network failure below, so the listener is told once per request.
                notifyCallback();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Logger.log("getdeeplink api failed. showing static keys with DEFAULT ");
                notifyCallback();
            }
        });
    }

    /**
     * This uses the same 32-character key slice as requestInit. On success the registered flag is
     * stored before init runs, so later launches skip registration.
     */
    private void registerDevice() {
        final String key = PrizeApplication.getInstance().getPreferences().getAs().substring(16, 48);
        Call<Object> call = ApiClient.getInstance().getService()
                .register(Crypto.encryptWrapped(buildRegisterRequest(), key));
        call.enqueue(new BaseCallback<Object>() {

            @Override
            public void onResponseSuccess(Call<Object> call, Response<Object> response) {
                PrizeApplication.getInstance().getPreferences().setRegistered(true);
                requestInit();
            }
        });
    }

    public void syncPushToken() {
        final AresPreferences preferences = PrizeApplication.getInstance().getPreferences();

        boolean pushTokenChanged = checkPushTokenChanged();

        // checkPushTokenChanged runs first because a version change also clears both sent flags,
        // which decides which uploads run below.
        if (preferences.isPushTokenSyncNeeded() || pushTokenChanged) {

            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                        @Override
                        public void onComplete(@NonNull Task<InstanceIdResult> task) {

                            // A failed token fetch clears both sent flags so the next sync retries
                            // both uploads.
                            if (!task.isSuccessful()) {
                                preferences.setDeviceTokenSent(false);
                                preferences.setPushTokenSent(false);
                                Logger.logTagged("getInstanceId failed push token= ", task.getException().toString());
                                return;
                            }

                            JsonObject push = new JsonObject();
                            push.addProperty("push_token", task.getResult().getToken());

                            Logger.log("push token= " + push.get("push_token").getAsString());

                            // The token goes to two places with separate flags: the app API and a
                            // device-token URL. Each is sent only while its own flag is false, so
                            // one can succeed without the other resending.
                            if (!preferences.isPushTokenSent()) {
                                sendPushToken(push);
                            }

                            if (!preferences.isDeviceTokenSent()) {
                                sendPushTokenEvent(push);
                            }

                        }
                    });

        }
    }

    /**
     * Returns false only when a non-empty stored app version equals the current client version.
     * Otherwise, including a first run with no stored version, it stores the current version,
     * clears both sent flags and returns true. For example, a stored version equal to the current
     * one returns false with no writes, while a null stored version saves the current one and
     * returns true.
     */
    private boolean checkPushTokenChanged() {
        AresPreferences preferences = PrizeApplication.getInstance().getPreferences();
        if (preferences.getAppVersion() != null && !preferences.getAppVersion().isEmpty()) {
            if (preferences.getAppVersion().equals(Utils.getClientVersion())) {
                return false;
            }
        }
        preferences.setAppVersion(Utils.getClientVersion());
        preferences.setPushTokenSent(false);
        preferences.setDeviceTokenSent(false);
        return true;
    }

    /**
     * The flag is set on a successful reply and cleared on network failure; a non-2xx reply leaves
     * it unchanged.
     */
    private void sendPushToken(JsonObject push) {
        ApiClient.getInstance().getService().savePushToken(
                Crypto.encryptDefault(push))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            PrizeApplication.getInstance().getPreferences().setPushTokenSent(true);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        PrizeApplication.getInstance().getPreferences().setPushTokenSent(false);
                    }
                });
    }

    /**
     * The body and URL come from Utils; the sent flag follows the same rules as in sendPushToken.
     */
    private void sendPushTokenEvent(JsonObject push) {
        JsonObject body = Utils.buildPushRegistrationBody(push);
        String url = Utils.getDeviceTokenUrl();
        ApiClient.getInstance().getService().putCustomUrl(url, body)
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        if (response.isSuccessful()) {
                            PrizeApplication.getInstance().getPreferences().setDeviceTokenSent(true);
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        PrizeApplication.getInstance().getPreferences().setDeviceTokenSent(false);
                    }
                });
    }

    /**
     * The secret is the session token stored during registration. Before any meta has been stored,
     * a fixed default date is sent as the lang-file update date.
     */
    private Init buildInitRequest() {
        Init init = new Init();
        init.setDevice_id(PrizeApplication.getInstance().getPreferences().getDeviceId());
        init.setSecret(PrizeApplication.getInstance().getPreferences().getSessionToken());
        init.setApp_platform(Utils.getPlatformName());
        init.setApp_version(Utils.getAppVersion());
        init.setTime_zone(Utils.getTimeZoneId());
        init.setLang_file_updated_date(PrizeApplication.getInstance().getPreferences().getMeta() == null ? "2016-01-04 14:53:19" : PrizeApplication.getInstance().getPreferences().getMeta().getLang_file_updated_date());
        return init;
    }

    /**
     * Gathers the device id, platform, locale, mobile network codes, time zone and API key for
     * first registration.
     */
    private Register buildRegisterRequest() {
        Register register = new Register();
        register.setDevice_id(PrizeApplication.getInstance().getPreferences().getDeviceId());
        register.setApp_platform(Utils.getPlatformName());
        // Utils.createSessionToken makes a new secret and stores it as the session token that init
        // sends.
        register.setSecret(Utils.createSessionToken());
        register.setCountry_code(Utils.getCountryCode());
        register.setLanguage_code(Utils.getLanguageCode());
        register.setMobile_network_code(Utils.getMobileNetworkCode());
        register.setMobile_country_code(Utils.getMobileCountryCode());
        register.setService_security_code(Utils.getApiKey());
        register.setTime_zone(Utils.getTimeZoneId());
        return register;
    }

    /**
     * A stored device id is reused with no lookup. Otherwise the Play services lookup runs on a
     * background thread, since that API may not be called on the main thread, and init or
     * registration then starts from there.
     */
    private void loadAdvertisingId() {
        if (PrizeApplication.getInstance().getPreferences().getDeviceId() != null) {
            advertisingId = PrizeApplication.getInstance().getPreferences().getDeviceId();
            initSession();
        } else {
            AsyncTask.execute(() -> fetchAdvertisingId());
        }
    }

    private void fetchAdvertisingId() {
        AdvertisingIdClient.Info idInfo;
        try {
            idInfo = AdvertisingIdClient.getAdvertisingIdInfo(PrizeApplication.getInstance());
            // A null Info leaves the id null. The null is also stored, so the next launch repeats
            // the lookup.
            advertisingId = idInfo != null ? idInfo.getId() : null;
            PrizeApplication.getInstance().getPreferences().setDeviceId(advertisingId);
            Logger.log("ad id= " + advertisingId);
            initSession();
        } catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            Logger.log("Ad id alınamadı!");
            // Goes on without an id, as for a null one.
            initSession();
        }
    }

    private void initSession() {
        // A device that has already registered goes straight to init; otherwise registration comes
        // first, and its success starts init.
        if (PrizeApplication.getInstance().getPreferences().isRegistered()) {
            requestInit();
        } else {
            registerDevice();
        }
    }

    /**
     * Clears the file cache when the server's clean date is later than the last one applied. That
     * date is kept in the preferences and seeded with a fixed default on first run. An
     * unparseable date skips clearing.
     */
    private void clearOldCache(String cleanCacheDate) {
        // The stored date and the server date are parsed with the same pattern, so they compare as
        // points in time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date remoteDate = simpleDateFormat.parse(cleanCacheDate);
            System.out.println(remoteDate);
            String lastCacheDate;
            // On first run the fixed default is stored and used as the baseline, so any later
            // server date clears the cache once.
            if (PrizeApplication.getInstance().getPreferences().getCacheCleanDate() == null) {
                PrizeApplication.getInstance().getPreferences().setCacheCleanDate("2016-01-04 14:53:19");
                lastCacheDate = "2016-01-04 14:53:19";
            } else {
                lastCacheDate = PrizeApplication.getInstance().getPreferences().getCacheCleanDate();
            }
            Date localDate = simpleDateFormat.parse(lastCacheDate);
            // For example, a server date later than the stored one clears the cache and stores the
            // server date, so the same date does not clear again on the next init; an equal or
            // earlier date does nothing.
            if (remoteDate.getTime() > localDate.getTime()) {
                Utils.clearCache();
                Logger.log("deleting cache file");
                PrizeApplication.getInstance().getPreferences().setCacheCleanDate(cleanCacheDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

}
