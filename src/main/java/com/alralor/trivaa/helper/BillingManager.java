/*
 * Wraps one shared BillingClient to list store products, run purchase flows, send receipts to the
 * server for checking and act on the server's answer. A purchase starts in launchPurchase, which
 * stores the product, its type and the start time in fields. The client then calls
 * onPurchasesUpdated, which passes the purchases through processPurchases to a server check for
 * either a subscription or a consumable. The reply decides whether the premium flag is set in
 * preferences or the item is consumed, and then the item's price is fetched again for analytics.
 * Restores take the same path from purchase history with the restore flag set, and every result
 * reaches the listener given to setListener.
 */
package com.alralor.trivaa.helper;

import android.app.Activity;
import android.os.Bundle;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.connection.ApiClient;
import com.alralor.trivaa.connection.BaseCallback;
import com.alralor.trivaa.connection.Crypto;
import com.alralor.trivaa.model.Data;
import com.alralor.trivaa.model.EventbusObject;
import com.alralor.trivaa.model.Product;
import com.alralor.trivaa.model.Receipt;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements PurchasesUpdatedListener so that the client built in the constructor reports purchase
 * results back to this object.
 */
public class BillingManager implements PurchasesUpdatedListener {

    /**
     * Run only after the client connection has been set up with an OK response code.
     */
    private interface ReadyCallback {
        void onReady();
    }
    /**
     * Set when a purchase flow starts; verifyConsumable uses it to report how many seconds the
     * purchase took.
     */
    private long purchaseStartTime;
    private BillingClient billingClient;
    private BillingListener listener;
    private  static BillingManager instance;
    /**
     * Static and overwritten by every getInstance call, so it holds the type from the latest
     * caller; the value 3 turns off the add-life log keys.
     */
    private static int purchaseType;
    /**
     * Set by startPurchaseFlow; handlePurchases drops results while it is null, and logPurchase
     * and the listener calls read it.
     */
    private String  productType;
    /**
     * Last product passed to a purchase flow; its competition id and source go into the receipt.
     */
    private Product product;


    /**
     * Creates the single instance on first use; every call replaces purchaseType, even when the
     * instance already exists.
     */
    public static  BillingManager getInstance(int type) {
        purchaseType = type;
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    private BillingManager() {
        // Built on the application instance rather than an activity, with this object registered
        // to receive purchase updates.
        billingClient = BillingClient.newBuilder(PrizeApplication.getInstance()).setListener(this).build();

    }

    /**
     * Hands the client to the listener at once if it is connected, otherwise after a successful
     * setup; if setup fails the listener is never told.
     */
    private void notifyWhenReady() {
        if (billingClient.isReady()) {
            listener.onClientReady(billingClient);
        } else {
            startConnection(new ReadyCallback() {
                @Override
                public void onReady() {
                    listener.onClientReady(billingClient);
                }
            });
        }


    }

    /**
     * The callback runs only on an OK setup code; any other code, or a disconnect, does nothing
     * and no reconnect is tried.
     */
    private void startConnection(final ReadyCallback callback) {
        billingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(int billingResponseCode) {
                if(billingResponseCode == BillingClient.BillingResponse.OK) {
                    callback.onReady();
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }


    @Override
    public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
        if(responseCode ==BillingClient.BillingResponse.OK && purchases != null) {
            handlePurchases(purchases);
        }

        if (responseCode == 1) {
            listener.onPurchaseCanceled(productType);
        }
    }



    /**
     * A type of "subs" takes the product list from the stored meta's products, any other type from
     * its lives; the product codes become the SKU list sent to the store.
     */
    public void queryProducts(final String type) {
        if (billingClient == null) {
            throw new IllegalArgumentException("billing client can not be null. Ensure to call initClient() method before");
        }

        List<Product> products;

        if (type.equals("subs")) {
            products = PrizeApplication.getInstance().getPreferences().getMeta().getProducts();
        } else {
            products = PrizeApplication.getInstance().getPreferences().getMeta().getLives();
        }


        List<String> skuList = new ArrayList<String>();
        // With no product list the method returns before querying, so HIDE_LOADING is not posted
        // on this path.
        if (products == null) {
            return;
        }
        for (Product product : products) {
            skuList.add(product.getCode());
        }
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(type);

        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
                // Posted on every response, including errors, so the loading indicator hides
                // either way; the listener only gets a non-empty details list.
                EventBus.getDefault().post(new EventbusObject(EventCodes.HIDE_LOADING)) ;

                if (responseCode == BillingClient.BillingResponse.OK && skuDetailsList != null && !skuDetailsList.isEmpty()) {
                    listener.onSkuDetails(skuDetailsList);
                }
            }
        });
    }


    /**
     * Results that arrive before any purchase flow has set productType are dropped.
     */
    private void handlePurchases(@Nullable final List<Purchase> purchases) {
        if (productType == null) {
            return;
        }
        processPurchases(purchases, false, productType);


    }

    /**
     * Builds the receipt: each purchase's original JSON goes into one array, whose text is encoded
     * as UTF-8 and then Base64 without line breaks; for example two purchases become one encoded
     * string of the array holding both objects.
     */
    private void processPurchases(@Nullable final List<Purchase> purchases, final boolean restore, String type) {

        final Receipt receipt = new Receipt();
        receipt.setPlatform("Android");
        // During a restore with no earlier purchase flow, product is null and the competition id
        // and source stay unset.
        if (product != null) {
            receipt.setCompetition_id(product.getCompetition_id());
            receipt.setSource(product.getSource());
        }
        JSONArray purchasesArray = new JSONArray();
        byte[] receiptByte = new byte[0];

        try {

            for (Purchase purchase: purchases) {
                JSONObject request = new JSONObject(purchase.getOriginalJson());
                purchasesArray.put(request);
            }
            // If any purchase JSON fails to parse, receiptByte keeps its zero-length value and the
            // receipt code encodes zero bytes.
            receiptByte = (purchasesArray.toString()).getBytes("UTF-8");
        }catch (Exception e) {
            e.printStackTrace();
        }

        String product_code=Base64.encodeToString(receiptByte, Base64.NO_WRAP);
        receipt.setReceipt_code(product_code);

        // Only "subs" is checked as a subscription; any other type is treated as a consumable.
        if(type.equals("subs")) {
            verifySubscription(purchases, receipt, restore);
        } else {
            EventLogger.getInstance().logKeyIfPending("buy-joker-success", true);
            verifyConsumable(purchases, receipt, restore);
        }

    }


    private void verifyConsumable(final List<Purchase> purchases, Receipt receipt, final boolean restore) {

        // Whole seconds since the flow started: a start 10,500 ms earlier gives 10,500 / 1000 =
        // 10.
        receipt.setRequest_time((int) ((System.currentTimeMillis() - purchaseStartTime)/1000));
        // The receipt is sent encrypted with Crypto.encryptDefault; the reply is decrypted with
        // Crypto.decryptDefault and read as a map of names to booleans whose "is_buy" entry
        // decides the outcome.
        ApiClient.getInstance().getService().createPurchase(Crypto.encryptDefault(receipt)).enqueue(new BaseCallback<String>() {
            @Override
            public void onResponseSuccess(Call<String> call, Response<String> response) {

                String resp =  Crypto.decryptDefault(response.body());
                Type type = new TypeToken<Map<String, Boolean>>(){}.getType();
                Map<String, Boolean> verify = new Gson().fromJson(resp, type);
                consumeOrGrantLife(verify.get("is_buy"), purchases, restore);
            }
        });

    }

    /**
     * A restore returns before anything, so restored consumables are neither consumed nor logged.
     */
    private void consumeOrGrantLife (boolean is_buy, final List<Purchase> purchases, boolean restore) {
        if(restore) {
            return;
        }

        // On success the listener is told before consuming, and only the first purchase in the
        // list is consumed and logged.
        if(is_buy) {
            if (purchaseType != 3)
             EventLogger.getInstance().logKey("service-addlife-success");
            listener.onPurchaseVerified(false, productType);
            // Consuming the token lets the same SKU be bought again; the result is only logged.
            billingClient.consumeAsync(purchases.get(0).getPurchaseToken(), new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(int responseCode, String purchaseToken) {
                    if (responseCode == BillingClient.BillingResponse.OK) {
                       Logger.log("purchase consumed");
                    }
                }
            });

            logPurchase(purchases.get(0));

        } else {
            if(purchaseType != 3) {
                EventLogger.getInstance().logKey("service-addlife-failure");
            }
        }
    }


    private void verifySubscription(final List<Purchase> purchases, Receipt receipt, final boolean restore) {

        // The reply's "is_premium" entry decides; HIDE_LOADING is posted only after a successful
        // server response has been handled.
        ApiClient.getInstance().getService().createSubscription(Crypto.encryptDefault(receipt)).enqueue(new BaseCallback<String>() {
            @Override
            public void onResponseSuccess(Call<String> call, Response<String> response) {
                String resp =  Crypto.decryptDefault(response.body());
                Type type = new TypeToken<Map<String, Boolean>>(){}.getType();
                Map<String, Boolean> verify = new Gson().fromJson(resp, type);
                grantPremium(verify.get("is_premium"), restore, purchases);
                EventBus.getDefault().post(new EventbusObject(EventCodes.HIDE_LOADING)) ;

            }
        });


    }

    /**
     * When is_premium is false nothing changes and the listener is not told.
     */
    private void grantPremium(boolean is_premium, boolean restore, List<Purchase> purchases) {
        if (is_premium) {
            // The string store is cleared only on the change from non-premium (0) to premium,
            // before the flag is set to 1.
            if (PrizeApplication.getInstance().getPreferences().getData().getIs_premium() == 0) {
                PrizeApplication.getInstance().getStringStore().clearValue();
            }

            Data data = PrizeApplication.getInstance().getPreferences().getData();
            data.setIs_premium(1);
            PrizeApplication.getInstance().getPreferences().setData(data);
            listener.onPurchaseVerified(restore, productType);
            // A restore stops after telling the listener, so restored subscriptions are not logged
            // as new purchases.
            if (restore) {
               return;
            }

            logPurchase(purchases.get(0));

        }
    }

    /**
     * Queries the store again for the bought SKU to get its price and currency for analytics.
     */
    private void logPurchase(Purchase purchase) {
        List<String> purchasedSku = new ArrayList<String>();
        purchasedSku.add(purchase.getSku());

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(purchasedSku).setType(productType);


        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {

                if (responseCode == BillingClient.BillingResponse.OK && skuDetailsList != null && !skuDetailsList.isEmpty()) {
                    SkuDetails skuDetails = skuDetailsList.get(0);

                    if (productType.equals("subs")) {
                        Bundle params = new Bundle();
                        params.putString(FirebaseAnalytics.Param.ITEM_ID, skuDetails.getSku());
                        // Price micros divided by one million: 4,990,000 micros gives 4.99.
                        params.putDouble(FirebaseAnalytics.Param.VALUE, skuDetails.getPriceAmountMicros()/1000000.00);
                        params.putString(FirebaseAnalytics.Param.CURRENCY, skuDetails.getPriceCurrencyCode());
                        FirebaseAnalytics.getInstance(PrizeApplication.getInstance()).logEvent("in_app_purchase_android", params);


                        // For subscriptions the Facebook purchase event is sent only when adjust
                        // is disabled in the stored meta; the Firebase event is always sent.
                        if (!PrizeApplication.getInstance().getPreferences().getMeta().isAdjust_enabled()) {

                            AppEventsLogger logger = AppEventsLogger.newLogger(PrizeApplication.getInstance());

                            Currency currency = Currency.getInstance(skuDetails.getPriceCurrencyCode());
                            logger.logPurchase(
                                    new BigDecimal(skuDetails.getPriceAmountMicros()/1000000.00), currency);
                        }



                    } else if (productType.equals("inapp")) {
                        // Consumables of type "inapp" are logged as a "MarketProduct" event with
                        // the price as value and the currency code as parameter; any other type
                        // logs nothing.
                        AppEventsLogger logger = AppEventsLogger.newLogger(PrizeApplication.getInstance());

                        Currency currency = Currency.getInstance(skuDetails.getPriceCurrencyCode());
                        Bundle params = new Bundle();
                        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY,
                                currency.getCurrencyCode());

                        logger.logEvent("MarketProduct",
                                new BigDecimal(skuDetails.getPriceAmountMicros()/1000000.00).doubleValue(),
                                params);
                    }
                }
            }
        });

    }



    //restore active subscription
    public void restoreSubscription(String type) {
        // Same as checkSubscription; the type decides both the history queried and which server
        // check runs.
        checkSubscription(type);
    }

    /**
     * SHOW_LOADING is posted first; an error or empty history hides it here, otherwise the whole
     * history goes through processPurchases with restore set.
     */
    private void checkSubscription(final String subscriptionType) {
        EventBus.getDefault().post(new EventbusObject(EventCodes.SHOW_LOADING)) ;
        billingClient.queryPurchaseHistoryAsync(subscriptionType, new PurchaseHistoryResponseListener() {
            @Override
            public void onPurchaseHistoryResponse(int responseCode, List<Purchase> purchases) {
                if (responseCode == BillingClient.BillingResponse.OK && purchases != null && !purchases.isEmpty()) {
                    processPurchases(purchases, true, subscriptionType);
                }  else {
                    Logger.log("user has no active subs");
                    EventBus.getDefault().post(new EventbusObject(EventCodes.HIDE_LOADING));
                }


            }
        });
    }

    //consume inApp purchases
    public void consumeInAppPurchases () {
        // Reads purchases cached by the store client synchronously and consumes each token without
        // any server check; consume results are ignored.
        List<Purchase> purchases = billingClient.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList();
        if (purchases == null) {
            return;
        }

        if (!purchases.isEmpty()) {
            for (Purchase purchase : billingClient.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList()) {
                final String token = purchase.getPurchaseToken();
                billingClient.consumeAsync(token, new ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse(int responseCode, String purchaseToken) {


                    }
                });
            }
        }


    }



    /**
     * When not connected, the flow is launched only after an OK setup; a failed setup means no
     * purchase flow starts.
     */
    public void launchPurchase(final Product product, final Activity activity, final String type) {
        if(!billingClient.isReady()) {
            startConnection(new ReadyCallback() {
                @Override
                public void onReady() {
                    startPurchaseFlow(product, activity, type);
                }
            });
            return;
        }
        startPurchaseFlow(product, activity, type);

    }

    /**
     * Stores start time, type and product before launching, because the purchase result handlers
     * read these fields later.
     */
    private void startPurchaseFlow(Product product, Activity activity, String type) {

        purchaseStartTime = System.currentTimeMillis();
        productType = type;
        this.product = product;
        BillingFlowParams.Builder flowParams = BillingFlowParams.newBuilder().setSku(product.getCode()).setType(type);

        billingClient.launchBillingFlow(activity, flowParams.build());
    }

    /**
     * Replaces the listener and at once asks for readiness, so setting a listener also opens the
     * connection when needed.
     */
    public void setListener(BillingListener listener) {
        this.listener = listener;
        notifyWhenReady();
    }

}
