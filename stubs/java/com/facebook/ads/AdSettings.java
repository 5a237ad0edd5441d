package com.facebook.ads;

/** Stand-in for Facebook Audience Network's AdSettings: there is no ad network here, so it does nothing. */
public class AdSettings {

    public static void addTestDevice(String deviceIdHash) {
    }
}
