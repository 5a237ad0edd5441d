/*
 * Sends three encrypted payment-profile requests and routes their replies to the screen. Each
 * public method first posts SHOW_LOADING on the default EventBus, encrypts its body with
 * Crypto.encryptDefault and enqueues the call without blocking. The profile update publishes its
 * decrypted JSON reply, with an added ibanUpdate flag, on profileLiveData. The wirecard and OTP
 * calls instead report through the listener given at construction, and they post HIDE_LOADING in
 * both their response and failure callbacks.
 */
package com.alralor.trivaa.model;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alralor.trivaa.connection.ApiClient;
import com.alralor.trivaa.connection.BaseCallback;
import com.alralor.trivaa.connection.Crypto;
import com.alralor.trivaa.helper.EventCodes;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.view.fragment.PaymentProfileFragment;
import com.alralor.trivaa.viewmodel.BaseViewModel;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentProfileViewModel extends BaseViewModel {

    /**
     * Public and mutable, so other code can also set values. Observers see only the latest
     * JsonObject, and a value set by updatePaymentProfile carries the ibanUpdate flag.
     */
    public MutableLiveData<JsonObject> profileLiveData = new MutableLiveData<>();
    /**
     * Receives every outcome of createWirecardProfile and validateOtp. It is called without a null
     * check, so it must be non-null.
     */
    private PaymentProfileFragment.PaymentProfileListener listener;

    public PaymentProfileViewModel(PaymentProfileFragment.PaymentProfileListener listener) {
        this.listener = listener;
    }

    /**
     * Left empty: no state here is refreshed when the language changes.
     */
    @Override
    public void onLanguageChanged() {

    }

    /**
     * SHOW_LOADING is sent before the request starts. The response body is decrypted before
     * parsing.
     */
    public void updatePaymentProfile(final UserInfo paymentProfile, final boolean isIbanUpdate) {
        EventBus.getDefault().post(new EventbusObject(EventCodes.SHOW_LOADING));
        ApiClient.getInstance()
                .getService()
                .createPaymentProfile(Crypto.encryptDefault(paymentProfile))
                .enqueue(new BaseCallback<String>() {
                    @Override
                    public void onResponseSuccess(Call<String> call, Response<String> response) {
                        String res = Crypto.decryptDefault(response.body());
                        JsonObject jsonResponse = new Gson().fromJson(res, JsonObject.class);
                        // Adds the caller's flag so observers can tell an IBAN update from a
                        // profile update, and overwrites any server member with the same name. If
                        // Gson returns null for the decrypted text, this line throws
                        // NullPointerException.
                        jsonResponse.addProperty("ibanUpdate", isIbanUpdate);
                        profileLiveData.setValue(jsonResponse);
                    }
                });
    }

    /**
     * Sends an encrypted placeholder object as the request body. The outcome goes to the listener,
     * not to LiveData.
     */
    public void createWirecardProfile() {
        EventBus.getDefault().post(new EventbusObject(EventCodes.SHOW_LOADING));

        ApiClient.getInstance()
                .getService()
                .createWirecardProfile(Crypto.encryptDefault(Utils.createDummyObject()))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // HIDE_LOADING is sent before any parsing, so it is delivered even when
                        // parsing below throws.
                        EventBus.getDefault().post(new EventbusObject(EventCodes.HIDE_LOADING));
                        try {
                            if (response.isSuccessful()) {
                                String body = Crypto.decryptDefault(response.body());
                                JsonObject result = new Gson().fromJson(body,JsonObject.class);
                                // onWirecardDone runs only when the check on the "success" member
                                // holds. A false one reports nothing.
                                if(result.get("success").getAsBoolean())
                                    listener.onWirecardDone();
                            } else {
                                // The error body is also encrypted. If it is null or unreadable,
                                // the catch below reports the generic try-again message.
                                String err = Crypto.decryptDefault(response.errorBody().string());
                                JsonObject errorResponse = new Gson().fromJson(err,JsonObject.class);
                                // Passes the server's "error" text with the HTTP code, so a 400
                                // reply gives onErrorShown(text, 400). A missing "error" member
                                // throws and lands in the catch.
                                listener.onErrorShown(errorResponse.get("error").getAsString(),response.code());
                            }
                        } catch (Exception e) {
                            // The constant key is passed as is, not turned into text here,
                            // together with the HTTP code of the reply.
                            listener.onErrorShown("COMMON_TRY_AGAIN_ALERT_MESSAGE_DESCRIPTION", response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // On a transport failure only HIDE_LOADING is sent. The listener is not
                        // told.
                        EventBus.getDefault().post(new EventbusObject(EventCodes.HIDE_LOADING));
                    }
                });
    }

    /**
     * Follows the same flow as createWirecardProfile, but success calls onOtpVerified and errors
     * go to onRequestFailed. A reply without "success" makes get return null, so getAsBoolean
     * throws and the catch reports the generic key. A "success" of false reports nothing.
     */
    public void validateOtp(JsonObject otp) {
        EventBus.getDefault().post(new EventbusObject(EventCodes.SHOW_LOADING));

        ApiClient.getInstance()
                .getService()
                .sendOtpIban(Crypto.encryptDefault(otp))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        EventBus.getDefault().post(new EventbusObject(EventCodes.HIDE_LOADING));
                        try {
                            if (response.isSuccessful()) {
                                String body = Crypto.decryptDefault(response.body());
                                JsonObject result = new Gson().fromJson(body,JsonObject.class);
                                if(result.get("success").getAsBoolean())
                                    listener.onOtpVerified();
                            } else {
                                String err = Crypto.decryptDefault(response.errorBody().string());
                                JsonObject errorResponse = new Gson().fromJson(err,JsonObject.class);
                                listener.onRequestFailed(errorResponse.get("error").getAsString(),response.code());
                            }
                        } catch (Exception e) {
                            listener.onRequestFailed("COMMON_TRY_AGAIN_ALERT_MESSAGE_DESCRIPTION", response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        EventBus.getDefault().post(new EventbusObject(EventCodes.HIDE_LOADING));
                    }
                });
    }
}
