package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/** Stand-in for Fabric Crashlytics (the service is shut down): logging is a no-op. */
public class Crashlytics extends Kit<Void> {

    public static void log(String msg) {
    }
}
