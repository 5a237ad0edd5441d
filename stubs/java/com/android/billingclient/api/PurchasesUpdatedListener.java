package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the Play Billing 1.x client API: purchase results. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(@BillingClient.BillingResponse int responseCode, List<Purchase> purchases);
}
