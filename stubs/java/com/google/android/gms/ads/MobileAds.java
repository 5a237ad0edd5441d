package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for Google Mobile Ads (MobileAds): there is no ad network here, so init does nothing. */
public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
