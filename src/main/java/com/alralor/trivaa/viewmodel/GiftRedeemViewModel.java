/*
 * Sends gift deep-link codes to the server and reports the outcome to observers through status.
 * Each request body is a one-entry map passed through Crypto.encryptDefault and enqueued
 * asynchronously; Retrofit on Android runs the callbacks on the main thread, which status.setValue
 * requires. Outcomes are a fresh single-key map set to true: requestGift when makePremium
 * succeeds, getGift when fetchDeepLink succeeds, failed otherwise. reportDeepLink and
 * submitFeedback send their request without changing status.
 */
package com.alralor.trivaa.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.connection.ApiClient;
import com.alralor.trivaa.connection.Crypto;
import com.alralor.trivaa.model.DeepLink;
import com.alralor.trivaa.model.Meta;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiftRedeemViewModel extends BaseObservable {

    /**
     * Holds only the newest outcome, because each update replaces the whole map instead of merging
     * into it, so observers tell outcomes apart by which key is present.
     */
    public MutableLiveData<Map<String, Boolean>> status;

    public GiftRedeemViewModel() {
        status = new MutableLiveData<>();
    }

    /**
     * Asks the server to grant premium for code. Any 2xx reply counts as success without reading
     * the body, while a network error or a non-2xx status reports failed.
     */
    public void sendDeepLink(String code) {

        Map<String, String> map = new HashMap<>();
        map.put("deeplink", code);

        ApiClient.getInstance().getService().makePremium(Crypto.encryptDefault(map)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                handleGiftResponse(response);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                notifyFailure();
            }
        });
    }

    /**
     * Only the status code is checked here; the body is never read.
     */
    private void handleGiftResponse(Response response) {
        if (response.isSuccessful()) {
            Map<String, Boolean> map = new HashMap<>();
            map.put("requestGift", true);
            status.setValue(map);
            return;
        }

        notifyFailure();

    }

    private void notifyFailure() {
        Map<String, Boolean> map = new HashMap<>();
        map.put("failed", true);
        status.setValue(map);
    }

    /**
     * Success needs all of a 2xx status, a decrypted body that Gson parses to a non-null DeepLink,
     * and isSuccess() true. Every other case falls through to notifyFailure, including a body that
     * parses to null.
     */
    public void fetchDeepLink(String code) {

        Map<String, String> map = new HashMap<>();
        map.put("deepLink", code);

        ApiClient.getInstance().getService().getDeepLink(Crypto.encryptDefault(map)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Type typeToken = new TypeToken<DeepLink>() {
                    }.getType();
                    String json = Crypto.decryptDefault(response.body());
                    Gson gson = new Gson();
                    DeepLink deepLink = gson.fromJson(json, typeToken);

                    if (deepLink != null) {
                        if (deepLink.isSuccess()) {
                            applyDeepLink(deepLink);
                            return;
                        }
                    }
                }

                notifyFailure();

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                notifyFailure();
            }
        });
    }

    /**
     * The stored Meta is written back with the new expiry before getGift is set, so an observer
     * reacting to getGift already finds the updated expiry in preferences.
     */
    private void applyDeepLink(DeepLink deepLink) {
        Meta meta = PrizeApplication.getInstance().getPreferences().getMeta();
        meta.setCurrent_subscription_expiration_date(deepLink.getExpire_date());
        PrizeApplication.getInstance().getPreferences().setMeta(meta);

        Map<String, Boolean> map = new HashMap<>();
        map.put("getGift", true);
        status.setValue(map);
    }

    public void reportDeepLink(String reportDeepLinkCode) {

        Map<String, String> map = new HashMap<>();
        map.put("deeplink", reportDeepLinkCode);

        ApiClient.getInstance().getService().hidePremiumGift(Crypto.encryptDefault(map)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    public void submitFeedback(String feedback, int countStar) {
        // An empty string sends nothing, and feedback must not be null because isEmpty would
        // throw.
        if (feedback.isEmpty()) return;

        JsonObject object = new JsonObject();
        object.addProperty("feedback", feedback);
        object.addProperty("count_star", countStar);

        ApiClient.getInstance().getService().submitRateUsFeedback(Crypto.encryptDefault(object)).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

            }
        });
    }
}
