/*
 * Device stand-in: Google Play services, which the Robolectric host does not have, answering the
 * advertising id lookup (AdvertisingIdClient) with one id made for this device (this process).
 * Registered in src/test/resources/robolectric.properties.
 */
package com.alralor.trivaa.backend;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.UUID;

@Implements(AdvertisingIdClient.class)
public class ShadowAdvertisingIdClient {
    private static final String ID = UUID.randomUUID().toString();
    /** Set by a test: the lookup fails as on a device without Play services. */
    public static boolean unavailable;

    @Implementation
    public static AdvertisingIdClient.Info getAdvertisingIdInfo(Context context) throws IOException {
        if (unavailable) throw new IOException("no Play services");
        // Unlike Play services, this never throws IllegalStateException on the main thread and
        // never reports tracking limited.
        return new AdvertisingIdClient.Info(ID, false);
    }
}
