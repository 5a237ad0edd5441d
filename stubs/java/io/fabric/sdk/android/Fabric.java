package io.fabric.sdk.android;

import android.content.Context;

/** Stand-in for Fabric (the service is shut down): with() only records that it was called. */
public class Fabric {
    private static Fabric singleton;

    private Fabric() {
    }

    /**
     * Ignores context and kits; real Fabric initializes each kit.
     */
    public static Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric();
        }
        return singleton;
    }

    public static boolean isInitialized() {
        return singleton != null;
    }
}
