package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Play Billing 1.x client API (BillingClient). There is no store here: setup
 * finishes OK, sku queries answer with details made from each sku (a price from $0.99 to $9.99),
 * nothing is owned, and a purchase flow reports USER_CANCELED. Only a test may make purchases
 * succeed (the purchase history then holds them), through {@link #setTestPurchaseAllowed(boolean)}. All results arrive on the main looper.
 */
public class BillingClient {

    @IntDef({BillingResponse.FEATURE_NOT_SUPPORTED, BillingResponse.SERVICE_DISCONNECTED, BillingResponse.OK,
            BillingResponse.USER_CANCELED, BillingResponse.SERVICE_UNAVAILABLE, BillingResponse.BILLING_UNAVAILABLE,
            BillingResponse.ITEM_UNAVAILABLE, BillingResponse.DEVELOPER_ERROR, BillingResponse.ERROR,
            BillingResponse.ITEM_ALREADY_OWNED, BillingResponse.ITEM_NOT_OWNED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BillingResponse {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    @StringDef({SkuType.INAPP, SkuType.SUBS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private static boolean testPurchaseAllowed;
    /** The purchases delivered, by sku type: the account's purchase history, kept until a test turns purchases off. */
    private static final Map<String, List<Purchase>> history = new HashMap<>();

    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.purchasesUpdatedListener = listener;
    }

    /** Test hook (not part of the real API): when true, launchBillingFlow delivers a purchase; false also clears the history. */
    public static void setTestPurchaseAllowed(boolean allowed) {
        testPurchaseAllowed = allowed;
        if (!allowed) history.clear();
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(context, listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Always reports OK on the next main-loop turn; the real client binds to the Play Store
     * service and can report errors such as BILLING_UNAVAILABLE.
     */
    public void startConnection(final BillingClientStateListener listener) {
        handler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(BillingResponse.OK);
        });
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        if (!ready) {
            handler.post(() -> listener.onSkuDetailsResponse(BillingResponse.SERVICE_DISCONNECTED, null));
            return;
        }
        final List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            details.add(makeSkuDetails(sku, params.getSkuType()));
        }
        handler.post(() -> listener.onSkuDetailsResponse(BillingResponse.OK, details));
    }

    /**
     * The activity is ignored and no purchase screen appears, unlike in the real client.
     */
    public int launchBillingFlow(Activity activity, final BillingFlowParams params) {
        if (!ready) {
            return BillingResponse.SERVICE_DISCONNECTED;
        }
        final boolean paid = testPurchaseAllowed;
        handler.post(() -> {
            if (paid) {
                Purchase purchase = makePurchase(params.getSku());
                history.computeIfAbsent(params.getSkuType(), type -> new ArrayList<>()).add(purchase);
                purchasesUpdatedListener.onPurchasesUpdated(BillingResponse.OK, Collections.singletonList(purchase));
            } else {
                purchasesUpdatedListener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
            }
        });
        return BillingResponse.OK;
    }

    /**
     * Reports OK for any token while ready and leaves the purchase in the history; the real client
     * asks the store to consume that token and reports its answer.
     */
    public void consumeAsync(final String purchaseToken, final ConsumeResponseListener listener) {
        final int code = ready ? BillingResponse.OK : BillingResponse.SERVICE_DISCONNECTED;
        handler.post(() -> listener.onConsumeResponse(code, purchaseToken));
    }

    public void queryPurchaseHistoryAsync(String skuType, final PurchaseHistoryResponseListener listener) {
        if (!ready) {
            handler.post(() -> listener.onPurchaseHistoryResponse(BillingResponse.SERVICE_DISCONNECTED, null));
            return;
        }
        final List<Purchase> purchases = new ArrayList<>(history.getOrDefault(skuType, Collections.emptyList()));
        handler.post(() -> listener.onPurchaseHistoryResponse(BillingResponse.OK, purchases));
    }

    /**
     * Always an empty list, even after a test purchase, unlike the real client, which returns the
     * purchases the account owns.
     */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(BillingResponse.SERVICE_DISCONNECTED, null);
        }
        return new Purchase.PurchasesResult(BillingResponse.OK, new ArrayList<Purchase>());
    }

    private static SkuDetails makeSkuDetails(String sku, String type) {
        // Real prices come from the store listing; here the sku's hash picks one of ten USD
        // prices, e.g. a remainder of 4 gives 4990000 micros, shown as $4.99.
        long micros = ((sku.hashCode() & 0x7fffffff) % 10) * 1000000L + 990000L;
        try {
            return new SkuDetails(new JSONObject()
                    .put("productId", sku)
                    .put("type", type)
                    .put("price", String.format(Locale.US, "$%.2f", micros / 1000000.0))
                    .put("price_amount_micros", micros)
                    .put("price_currency_code", "USD")
                    .put("title", sku)
                    .put("description", sku)
                    .toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private Purchase makePurchase(String sku) {
        try {
            return new Purchase(new JSONObject()
                    .put("orderId", "GPA.test-" + UUID.randomUUID())
                    .put("packageName", context.getPackageName())
                    .put("productId", sku)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", UUID.randomUUID().toString())
                    .toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
