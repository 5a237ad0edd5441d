package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the Play Billing 1.x client API: purchase history result. */
public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(@BillingClient.BillingResponse int responseCode, List<Purchase> purchasesList);
}
