/*
 * Store screen for buying lives. onBindingReady sets the labels and reads an optional competition
 * extra. Paying users wait for an encrypted profile request before MarketAdapter is created, while
 * free users get the adapter at once. The BillingManager's listener consumes pending purchases,
 * queries in-app products and copies store prices onto the configured lives. A verified purchase
 * reloads the profiles, saves them, posts event 1000 and closes the screen. Asking for the landing
 * screen also sets the market to reload when the string store changes.
 */
package com.alralor.trivaa.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.SkuDetails;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.R;
import com.alralor.trivaa.binding.ActivityMarketBinding;
import com.alralor.trivaa.connection.ApiClient;
import com.alralor.trivaa.connection.BaseCallback;
import com.alralor.trivaa.connection.Crypto;
import com.alralor.trivaa.helper.BillingManager;
import com.alralor.trivaa.helper.EventCodes;
import com.alralor.trivaa.helper.BillingListener;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.helper.VersionedObserver;
import com.alralor.trivaa.model.Competition;
import com.alralor.trivaa.model.EventbusObject;
import com.alralor.trivaa.model.Product;
import com.alralor.trivaa.model.UserProfile;
import com.alralor.trivaa.view.adapter.MarketAdapter;
import com.alralor.trivaa.view.fragment.InviteDialog;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class MarketActivity extends ProfileRequiredActivity {
    private MarketAdapter productAdapter;
    /**
     * Null when the screen opens without a "competition" extra. Each purchase takes its
     * competition id and source from this value.
     */
    private Competition competition;
    private BillingManager purchaseHelper;
    private ActivityMarketBinding binding;
    private BillingListener purchaseListener = new BillingListener() {

        @Override
        public void onClientReady(Object object) {

            // Pending in-app purchases are consumed before products are queried, once the billing
            // client is ready.
            purchaseHelper.consumeInAppPurchases();
            purchaseHelper.queryProducts("inapp");

        }

        // Copies the store prices onto the configured lives
        @Override
        public void onSkuDetails(Object object) {
            // Each life takes getPrice() from the first entry whose getSku() equals its code. Lives
            // with no match keep their current prices.
            List<SkuDetails> purchases = (List<SkuDetails>) object;
            List<Product> lives = PrizeApplication.getInstance().getPreferences().getMeta().getLives();

            for(Product product : lives) {
                for(SkuDetails purchase: purchases) {
                    if(product.getCode().equals(purchase.getSku())) {
                        product.setPrices(purchase.getPrice());
                        break;
                    }
                }
            }
            // All lives are saved as the product list, with or without a price match.
            PrizeApplication.getInstance().getPreferences().setProducts(lives);

            // The adapter may still be null while the profile request is pending. A destroyed
            // activity is also skipped.
            if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED && productAdapter != null) {
                productAdapter.refreshProducts();
            }
        }

        @Override
        public void onPurchaseVerified(boolean purchased, String productId) {
            // Passing true closes the market once the profiles reload with data.
            reloadMarket(true);
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_market;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBindingReady(ViewDataBinding viewDataBinding) {

        binding = (ActivityMarketBinding) viewDataBinding;
        binding.childBinding.titleText.setText(Utils.getPreferenceValue("MARKET_NAVIGATION_TITLE"));
        binding.actionButton.setText(Utils.getPreferenceValue("SHARE_SCREEN_TITLE"));
        binding.childBinding.backButton.setOnClickListener(this::onBackClick);
        competition = (Competition) getIntent().getSerializableExtra("competition");
        // For a paying user the adapter exists only after a response with a non-empty "data" list.
        if(! Utils.isFreeUser()) {
            showLoading();
            ApiClient.getInstance().getService()
                    .getProfiles(Crypto.encryptDefault(Utils.createDummyObject()))
                    .enqueue(new BaseCallback<String>() {

                        @Override
                        public void onResponseSuccess(Call<String> call, Response<String> response) {
                            // The body is decrypted and then parsed as a map from keys to
                            // UserProfile lists.
                            String json = Crypto.decryptDefault(response.body());

                            Type mapType = new TypeToken<Map<String, List<UserProfile>>>() {
                            }.getType();

                            Map<String, List<UserProfile>> userProfiles = new Gson().fromJson(json, mapType);
                            handleUserProfiles(userProfiles);
                        }
                    });
        }
        else {
            productAdapter = new MarketAdapter(lifeButtonListener);
            binding.recyclerView.setAdapter(productAdapter);
        }
        // A different BillingManager instance key is used depending on whether a competition was
        // passed.
        if (competition == null) {
            purchaseHelper = BillingManager.getInstance(3);
        } else {
            purchaseHelper = BillingManager.getInstance(4);
        }
        purchaseHelper.setListener(purchaseListener);
    }

    @Override
    public void onEventReceived(EventbusObject eventbusObject) {

    }

    private void onBackClick(View view) {
        finish();
    }

    private void handleUserProfiles(Map<String, List<UserProfile>> userProfiles) {
        hideLoading();
        // With a missing or empty "data" list, loading is hidden but nothing is saved and no
        // adapter is set.
        if(userProfiles.get("data") != null && ! userProfiles.get("data").isEmpty()) {
            PrizeApplication.getInstance().getPreferences().setUserProfiles(userProfiles.get("data"));
            productAdapter = new MarketAdapter(lifeButtonListener);
            binding.recyclerView.setAdapter(productAdapter);
        }
    }

    public void onButtonClick(View view) {

        // Visitors are sent to the profile screen instead of the invite dialog.
        if (view.getId() == R.id.inviteFriend) {
            if (!Utils.hasVisitorId()) {
                InviteDialog dialog = new InviteDialog(this);
                dialog.show();
            } else {
                startActivity(new Intent(this, ProfileActivity.class));
            }
        }
    }

    public void reloadMarket(boolean finish) {

        // SHOW_LOADING is posted before the profile request starts.
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventbusObject(EventCodes.SHOW_LOADING, null));

        ApiClient.getInstance().getService()
                .getProfiles(Crypto.encryptDefault(Utils.createDummyObject()))
                .enqueue(new BaseCallback<String>() {

                    @Override
                    public void onResponseSuccess(Call<String> call, Response<String> response) {
                        String json = Crypto.decryptDefault(response.body());

                        Type mapType = new TypeToken<Map<String, List<UserProfile>>>() {
                        }.getType();

                        Map<String, List<UserProfile>> userProfiles = new Gson().fromJson(json, mapType);
                        refreshUserProfiles(userProfiles, finish);
                    }
                });
    }

    private void refreshUserProfiles(Map<String, List<UserProfile>> userProfiles, boolean finish) {
        // With a missing or empty "data" list, nothing is saved, no event is posted and the screen
        // stays open.
        if (userProfiles.get("data") != null && !userProfiles.get("data").isEmpty()) {
            PrizeApplication.getInstance().getPreferences().setUserProfiles(userProfiles.get("data"));
            // Event 1000 makes MainActivity refresh its user.
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventbusObject(1000));
            if(productAdapter != null) {
                productAdapter.notifyDataSetChanged();
            }

            if (finish) {
                finish();
            }
        }
    }

    /**
     * Each change in the string store runs reloadMarket(false), which refreshes the profiles
     * without closing the screen. The VersionedObserver is built with the store's current version.
     */
    private void reloadOnStringChange() {

        Observer observer = new Observer() {

            @Override
            public void onChanged(@Nullable Object object) {
                reload((String)object);
            }

            public void reload(@Nullable String value) {
                reloadMarket(false);
            }
        };
        VersionedObserver<String> versionedObserver = new VersionedObserver<>(observer, PrizeApplication.getInstance().getStringStore().getVersion());
        PrizeApplication.getInstance().getStringStore().observe(this, versionedObserver);
    }

    /**
     * Implemented by lifeButtonListener, which is handed to every MarketAdapter this screen
     * creates.
     */
    public interface LifeButtonListener {
        void onLifeSelected(Product product);
        void onLandingRequested();
    }

    private LifeButtonListener lifeButtonListener = new LifeButtonListener() {
        @Override
        public void onLifeSelected(Product product) {
            // A purchase made without a competition uses id "0" and the market source. Otherwise
            // it carries the competition's id and source.
            if(competition == null) {
                product.setCompetition_id("0");
                product.setSource(Product.MARKET);
            }
            else  {
                product.setCompetition_id(competition.getId() + "");
                product.setSource(competition.getSource());
            }
            purchaseHelper.launchPurchase(product,MarketActivity.this,"inapp");
        }

        @Override
        public void onLandingRequested() {
            // The observer is registered before the landing screen opens, so string changes made
            // there reload the market.
            reloadOnStringChange();
            startActivity(new Intent(MarketActivity.this,LandingActivity.class));
        }
    };

    @Override
    public void onDestroy() {
        purchaseListener = null;
        if (productAdapter != null) {
            // The adapter's countdown is cancelled only if an adapter was ever created.
            productAdapter.cancelCountdown();
        }
        super.onDestroy();
    }
}
