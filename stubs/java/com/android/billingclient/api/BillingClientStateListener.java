package com.android.billingclient.api;

/** Stand-in for the Play Billing 1.x client API: connection state callbacks. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(@BillingClient.BillingResponse int responseCode);

    void onBillingServiceDisconnected();
}
