package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** Stand-in for the Play Billing 1.x client API: one purchase, kept as its JSON. */
public class Purchase {
    private final String mOriginalJson;
    private final JSONObject mParsedJson;

    /**
     * Drops the signature, which the real class keeps and returns from getSignature.
     */
    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        mOriginalJson = jsonPurchaseInfo;
        mParsedJson = new JSONObject(mOriginalJson);
    }

    public String getOrderId() {
        return mParsedJson.optString("orderId");
    }

    public String getSku() {
        return mParsedJson.optString("productId");
    }

    public String getPurchaseToken() {
        return mParsedJson.optString("token", mParsedJson.optString("purchaseToken"));
    }

    public String getOriginalJson() {
        return mOriginalJson;
    }

    public static class PurchasesResult {
        private final List<Purchase> mPurchaseList;
        private final int mResponseCode;

        PurchasesResult(@BillingClient.BillingResponse int responseCode, List<Purchase> purchasesList) {
            mPurchaseList = purchasesList;
            mResponseCode = responseCode;
        }

        public List<Purchase> getPurchasesList() {
            return mPurchaseList;
        }
    }
}
