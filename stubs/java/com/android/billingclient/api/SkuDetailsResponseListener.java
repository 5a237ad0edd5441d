package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the Play Billing 1.x client API: sku details query result. */
public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(@BillingClient.BillingResponse int responseCode, List<SkuDetails> skuDetailsList);
}
