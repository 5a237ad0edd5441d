/*
 * Subscription screen. An optional deep link chooses the suffix for the static text keys, a
 * LandingPageView is built with it, and BillingManager is connected. Product buttons launch a
 * "subs" purchase for the active product with the matching order. With a deep link, a cancelled
 * purchase triggers sendDeepLink on GiftRedeemViewModel, whose status map may open a RateDialog.
 * After that dialog, or on return from the store page, fetchDeepLink runs behind the loading
 * dialog. The billing, dialog and status callbacks coordinate through flags held in fields.
 */
package com.alralor.trivaa.view.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.billingclient.api.BillingClient;
import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.R;
import com.alralor.trivaa.helper.AresPreferences;
import com.alralor.trivaa.helper.BillingManager;
import com.alralor.trivaa.helper.DialogHelper;
import com.alralor.trivaa.helper.EmptyCallbacks;
import com.alralor.trivaa.helper.EventCodes;
import com.alralor.trivaa.helper.InterstitialAdManager;
import com.alralor.trivaa.helper.Logger;
import com.alralor.trivaa.helper.BillingListener;
import com.alralor.trivaa.model.DeepLink;
import com.alralor.trivaa.model.EventbusObject;
import com.alralor.trivaa.model.Product;
import com.alralor.trivaa.view.LandingPageView;
import com.alralor.trivaa.view.fragment.RateDialog;
import com.alralor.trivaa.viewmodel.GiftRedeemViewModel;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

public class LandingActivity extends BaseActivity {

    /**
     * Suffix for the view's static keys. It stays "DEFAULT" unless a deep link names another
     * value.
     */
    private String staticKeySuffix = "DEFAULT";
    /**
     * True only when a deep link with a value other than DEFAULT arrived. It gates the whole gift
     * flow.
     */
    private boolean hasDeepLink;
    private BillingManager billingManager;
    /**
     * Stays null until onClientReady fires, and purchases are launched only once it is set.
     */
    private BillingClient billingClient;
    /**
     * Set when the store page is opened from the dialog, so that onResume fetches the deep link
     * once on return.
     */
    private boolean openedMarket;
    /**
     * Set by the dialog's onStart callback and consumed by the dialog's dismiss listener.
     */
    private boolean giftGranted;
    private LandingPageView landingView;
    private GiftRedeemViewModel landingController;
    private DeepLink.Message deepLinkMessage;

    /**
     * Billing callbacks arrive through these overridden BillingListener methods.
     */
    private BillingListener billingListener = new BillingListener() {
        @Override
        public void onClientReady(Object object) {
            // Stored so purchaseProduct can tell that billing is ready. Subscription products are
            // queried at once.
            billingClient = (BillingClient) object;
            Logger.log("billing client api initialised.");
            billingManager.queryProducts("subs");
        }

        @Override
        public void onSkuDetails(Object value) {
            PrizeApplication.getInstance().getPreferences().setBillingDetails(value);
            Logger.log("billing client api got sku details.");
            // The view is refreshed after the details are cached. HIDE_LOADING reaches this
            // activity's own BaseActivity.onEvent and closes the dialog opened in onCreate.
            landingView.refresh();
            EventBus.getDefault().post(new EventbusObject(EventCodes.HIDE_LOADING, null));
        }

        @Override
        public void onPurchaseCanceled(String message) {
            // Without a deep link, a cancelled purchase does nothing.
            if (hasDeepLink) {
                //show loading
                if(isFinishing() ||
                        Lifecycle.State.DESTROYED == getLifecycle().getCurrentState() ){
                    return;
                }
                showLoading();
                // The result arrives through giftObserver, which hides this loading dialog.
                landingController.sendDeepLink(staticKeySuffix);
            }
        }

        @Override
        public void onPurchaseVerified(boolean flag, String object) {
            // The screen closes on any verification callback; neither argument is read.
            finish();
        }
    };

    private EmptyCallbacks dialogListener = new EmptyCallbacks() {
        @Override
        public void onAttach(RateDialog dialog) {
            // The flag is set before leaving, so onResume fetches the deep link when the user
            // comes back from the store.
            openedMarket = true;
            openMarketPage();
        }

        @Override
        public void onStart() {
            giftGranted = true;
        }

        @Override
        public void onStop() {
            // Reports the deep link when the dialog stops.
            landingController.reportDeepLink(staticKeySuffix);
        }

        @Override
        public void onResult(RateDialog dialog, int clicked, String email) {
            // The clicked value and email from the dialog go straight to the view model.
            landingController.submitFeedback(email, clicked);
        }
    };

    private Observer<Map<String, Boolean>> giftObserver = new Observer<Map<String, Boolean>>() {
        @Override
        public void onChanged(@Nullable Map<String, Boolean> map) {
            handleGiftState(map);
        }

        // Loading is hidden first for every update. Keys are then tested in the order requestGift,
        // failed, getGift, and only the first one present acts.
        void handleGiftState(@Nullable Map<String, Boolean> map) {
            hideLoading();
            if (map.containsKey("requestGift")) {
                showGiftDialog();
            } else if (map.containsKey("failed")) {
                hideLoading();
            } else if (map.containsKey("getGift")) {
                hideLoading();
                DialogHelper.showRateUsDialog(LandingActivity.this);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deepLinkMessage = (DeepLink.Message) getIntent().getSerializableExtra("deepLink");
        // A deep link whose value equals "DEFAULT" counts as none. A value such as "PROMO" sets
        // hasDeepLink and becomes the suffix.
        if (deepLinkMessage != null && !staticKeySuffix.equals(deepLinkMessage.getDeeplink())) {
            hasDeepLink = true;
            staticKeySuffix = deepLinkMessage.getDeeplink();
            Logger.log("showing static keys with " + staticKeySuffix + " suffix");
        } else {
            Logger.log("no deep link. showing default static keys");
        }
        // The suffix must be settled before this line, since the view takes it in its constructor.
        landingView = new LandingPageView(LayoutInflater.from(this), staticKeySuffix);
        setContentView(landingView.getView());
        landingController = new GiftRedeemViewModel();
        if (hasDeepLink) {
            // Gift status is observed only in deep-link mode.
            landingController.status.observe(this, giftObserver);
        }

        billingManager = BillingManager.getInstance(2);
        billingManager.setListener(billingListener);
        // Loading is shown only when no billing details are cached yet. onSkuDetails hides it once
        // details arrive.
        if (PrizeApplication.getInstance().getPreferences().getBillingDetails() == null) {
            EventBus.getDefault().post(new EventbusObject(EventCodes.SHOW_LOADING));
        }
    }

    private void showGiftDialog() {

        RateDialog rateDialog = new RateDialog(this, dialogListener, deepLinkMessage);
        // Only a dismissal that follows the dialog's onStart callback fetches. Resetting the flag
        // keeps a later dismissal from fetching again.
        rateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (giftGranted) {
                    showLoading();
                    landingController.fetchDeepLink(staticKeySuffix);
                    giftGranted = false;
                }
            }
        });
        rateDialog.show();
    }

    private void openMarketPage() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Logger.log(" unable to find market app");
        }
    }

    public void onLandingButtonClick(View view) {
        // button1 to button3 map to product orders 0 to 2.
        switch (view.getId()) {
            case R.id.landingRestoreBtn:
                restorePurchases();
                break;
            case R.id.button1:
                purchaseProduct(0);
                break;
            case R.id.button2:
                purchaseProduct(1);
                break;
            case R.id.button3:
                purchaseProduct(2);
                break;
            case R.id.close:
                onBackPressed();
                break;
        }
    }

    private void restorePurchases() {
        billingManager.restoreSubscription("subs");
    }

    @Override
    public void onBackPressed() {
        // Clears the ad manager's paused state before leaving. This screen itself is excluded from
        // interstitials in BaseActivity.onStart.
        InterstitialAdManager.getInstance().setPaused(false);
        super.onBackPressed();
    }

    private void purchaseProduct(int pos) {
        List<Product> localProductList = PrizeApplication.getInstance().getPreferences().getMeta().getProducts();
        Product selectedProduct = null;
        // The first active product with the requested order wins. An inactive product with that
        // order is passed over and the scan continues.
        for (Product product : localProductList) {
            if (product.getOrder() == pos) {
                //Product endpoint product item with order=pos
                if(product.getIs_active()){
                    trackAdjustEvent(product.getAlias());
                    selectedProduct = product;
                    // These fields are set on the product object taken from the cached meta before
                    // it is handed to billing.
                    selectedProduct.setCompetition_id("0");
                    selectedProduct.setSource("2");
                    break;
                }
            }
        }

        // Taps before the billing client is ready do nothing. If no active product matched,
        // selectedProduct is still null when passed on.
        if (billingClient != null) {
            billingManager.launchPurchase(selectedProduct, this, "subs");
        }
    }

    private void trackAdjustEvent(String alias) {
        AresPreferences preferences = PrizeApplication.getInstance().getPreferences();
        // Nothing is tracked when Adjust is disabled in meta.
        if (!preferences.getMeta().isAdjust_enabled())
            return;
        // A per-alias preference flag limits tracking to once per alias. The first tap on a
        // product sends the event and sets its flag, and later taps skip it.
        if (!isAlreadyTracked(preferences, alias)) {
            AdjustEvent adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN");
            Adjust.trackEvent(adjustEvent);
            preferences.setFlag(alias, true);
        }
    }

    private boolean isAlreadyTracked(AresPreferences preferences, String alias) {
        return preferences.isFlag(alias);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Consumes the flag, so only the first resume after opening the store triggers a fetch.
        if (openedMarket) {
            showLoading();
            landingController.fetchDeepLink(staticKeySuffix);
            openedMarket = false;
        }
    }

    @Override
    public void onEventReceived(EventbusObject eventbusObject) {

    }
}
