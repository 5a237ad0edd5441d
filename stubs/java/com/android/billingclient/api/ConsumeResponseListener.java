package com.android.billingclient.api;

/** Stand-in for the Play Billing 1.x client API: consume result. */
public interface ConsumeResponseListener {
    void onConsumeResponse(@BillingClient.BillingResponse int responseCode, String purchaseToken);
}
