/*
 * Preloads interstitial ads from the provider named in the stored meta and hands them out one at a
 * time. A failed load on one provider starts a load on the other. Each poll that hands out an ad,
 * or finds none, starts another load, so the queue of loaded AdMob or Facebook objects is kept
 * topped up. pollLoadedAd returns nothing while ads are blocked, paused, the app is in the
 * background, skipping is on, or the interval since markShownNow has not passed.
 */
package com.alralor.trivaa.helper;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.R;

import java.util.ArrayList;
import java.util.List;

public class InterstitialAdManager {
    /**
     * Stays zero until markShownNow is first called, and zero turns the interval check off.
     */
    private long lastShownTime;
    /**
     * Interval in seconds, refreshed from meta on every configureProvider call.
     */
    private int adInterval;
    private boolean paused;
    private boolean skipAds;

    /**
     * Holds ad objects from either provider, oldest first; callers must check which type they got.
     */
    private List<Object> loadedAds = new ArrayList<Object>();
    private static InterstitialAdManager instance;

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    private InterstitialAdManager() {

    }

    public void requestAd() {
        if (isAdBlocked())
            return;
        configureProvider();
    }

    private void configureProvider() {
        AresPreferences preferences = PrizeApplication.getInstance().getPreferences();
        adInterval = preferences.getMeta().getAd_interval();

        String provider = preferences.getMeta().getInterstitial_ad_provider();

        if (provider == null)
            return;

        // The provider name is compared case-insensitively; any other value loads nothing.
        if (provider.toLowerCase().equals("facebook")) {
            loadFacebookAd();
        } else if (provider.toLowerCase().equals("admob")) {
            loadAdMob();
        }
    }

    /**
     * Ads are allowed only when not paused, the user is a free user and meta's close_ads is false;
     * every other case blocks them.
     */
    private boolean isAdBlocked() {
        if (paused)
            return true;
        if (Utils.isFreeUser()) {
            boolean closeAds = PrizeApplication.getInstance().getPreferences().getMeta().getClose_ads();
            if (!closeAds)
                return false;
        }
        return true;
    }

    /**
     * A loaded ad joins the queue; a failed load tries Facebook next.
     */
    private void loadAdMob() {
        final com.google.android.gms.ads.InterstitialAd admobAd = new com.google.android.gms.ads.InterstitialAd(PrizeApplication.getInstance());
        admobAd.setAdUnitId(PrizeApplication.getInstance().getString(R.string.ADMOB_INTERSTITIAL_ID));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("6B403BE225799E7E7297A248162B143D")
                .addTestDevice("83B0CD427FE002AFA209A670B022EE5E")
                .addTestDevice("CC5F4F18926D8529FD39C5E61E6D99A1")
                .build();
        admobAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loadedAds.add(admobAd);
                Logger.log("ad loaded from main");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Logger.log("failed to load admob an ad, requesting for facebook");
                loadFacebookAd();
            }
        });
        admobAd.loadAd(adRequest);

    }

    private void loadFacebookAd() {
        AdSettings.addTestDevice("fc683ae7-deb3-47b3-8a12-3607766f815b");
        final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(PrizeApplication.getInstance(), PrizeApplication.getInstance().getString(R.string.FACEBOOK_AN_ID));
        interstitialAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                loadedAds.add(ad);
            }

            @Override
            public void onError(Ad ad, AdError error) {
                Logger.log("failed to load facebook an ad, requesting for admob");
                loadAdMob();
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * For example, with adInterval 60 and the last ad shown 30 s ago, passedTime is 30, which is
     * less than 60, so null is returned and the queue is left as it is. At 61 s the oldest ad is
     * removed, a new load starts and the ad is returned. An empty queue also starts a load.
     */
    public Object pollLoadedAd() {
        if (isAdBlocked())
            return null;
        if (isAdDisabled())
            return null;

        if (loadedAds != null && !loadedAds.isEmpty()) {
            long passedTime = (System.currentTimeMillis() - lastShownTime) / 1000;
            if ((passedTime < adInterval) && lastShownTime != 0) {
                return null;
            }
            Object ad = loadedAds.get(0);
            loadedAds.remove(0);

            // Refilling right after taking an ad keeps one ready for the next poll.
            configureProvider();
            return ad;
        }

        configureProvider();
        return null;
    }

    /**
     * The interval in pollLoadedAd counts from this time.
     */
    public void markShownNow() {
        lastShownTime = System.currentTimeMillis();
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setSkipAds(boolean skipAds) {
        this.skipAds = skipAds;
    }

    /**
     * This check is used only by pollLoadedAd; requestAd ignores it.
     */
    private boolean isAdDisabled() {
        return PrizeApplication.inBackground || skipAds;
    }
}
