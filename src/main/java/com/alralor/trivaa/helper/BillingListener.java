/*
 * No-op callbacks for billing events: client ready, product details, a canceled purchase, and a
 * verified or restored purchase.
 */
package com.alralor.trivaa.helper;

/**
 * BillingManager's listener, with empty defaults; callers subclass it and override only what they
 * need.
 */
public class BillingListener {
    public void onClientReady(Object billingClient) {
    }

    public void onSkuDetails(Object skuDetailsList) {
    }

    public void onPurchaseCanceled(String productType) {
    }

    public void onPurchaseVerified(boolean restored, String productType) {
    }
}
