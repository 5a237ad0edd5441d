/*
 * Backs the wallet screen with independent server calls for withdrawals, the payment profile,
 * currency data and a profile refresh. Each call posts SHOW_LOADING and sends an encrypted body.
 * requestPayment sends the IBAN or PayPal field that matches the chosen type, and onPaymentResult
 * publishes the server's "success" flag. confirmWithdrawal reports success as soon as any response
 * reaches it. A successful payment result and confirmWithdrawal both start loadUserProfile, which
 * replaces the stored profiles and posts event 1000. The load methods run only when the screen
 * calls them, since the constructor only creates empty holders.
 */
package com.alralor.trivaa.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.connection.ApiClient;
import com.alralor.trivaa.connection.BaseCallback;
import com.alralor.trivaa.connection.Crypto;
import com.alralor.trivaa.helper.EventCodes;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.Currency;
import com.alralor.trivaa.model.EventbusObject;
import com.alralor.trivaa.model.PaymentProfile;
import com.alralor.trivaa.model.PaymentRequest;
import com.alralor.trivaa.model.UserProfile;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class WalletViewModel extends BaseObservable {

    /**
     * Both input fields start with no value, so a request sent before the user types carries null
     * as its payment value.
     */
    public ObservableField<String> paypalEmail;
    public ObservableField<String> ibanNumber;
    public MutableLiveData<Boolean> withdrawalSuccess;
    public MutableLiveData<PaymentProfile> paymentProfile;
    public MutableLiveData<Currency> currency;

    public WalletViewModel() {
        paypalEmail = new ObservableField<>();
        ibanNumber = new ObservableField<>();
        withdrawalSuccess = new MutableLiveData<>();
        paymentProfile = new MutableLiveData<>();
        currency = new MutableLiveData<>();
    }

    /**
     * The type check is exact and case-sensitive. "IBAN" sends ibanNumber and "Paypal" sends
     * paypalEmail. Any other value, "paypal" included, sends a request with only the type set, and
     * a null type throws.
     */
    public void requestPayment(String paymentType) {
        PaymentRequest request = new PaymentRequest();
        request.setPayment_type(paymentType);
        if(paymentType.equals("IBAN")) {
            request.setPayment(ibanNumber.get());
        } else if(paymentType.equals("Paypal")) {
            request.setPayment(paypalEmail.get());
        }
        EventBus.getDefault().post(new EventbusObject(EventCodes.SHOW_LOADING, null));
        ApiClient.getInstance().getService().getSendPaymentHistory(Crypto.encryptDefault(request))
                .enqueue(new BaseCallback<String>() {
                    @Override
                    public void onResponseSuccess(Call<String> call, Response<String> response) {
                        String decryptedData = Crypto.decryptDefault(response.body());
                        // The TypeToken makes Gson read the decrypted body as a map of booleans,
                        // so {"success":true} yields Boolean.TRUE.
                        Type listType = new TypeToken<Map<String, Boolean>>() {}.getType();
                        Map<String, Boolean> result = new Gson().fromJson(decryptedData, listType);
                        onPaymentResult(result.get("success"));
                    }
                });
    }

    /**
     * success is null when the response carries no boolean "success". A true result also starts a
     * profile reload, and withdrawalSuccess is published either way.
     */
    private void onPaymentResult(Boolean success) {
        if(success != null && success) {
            // The reload is asynchronous, so withdrawalSuccess is published before the refreshed
            // profile is stored.
            loadUserProfile();
        }
        withdrawalSuccess.setValue(success);
    }

    public void loadUserProfile() {
        EventBus.getDefault().post(new EventbusObject(EventCodes.SHOW_LOADING, null));
        ApiClient.getInstance().getService().getProfiles(Crypto.encryptDefault(Utils.createDummyObject()))
                .enqueue(new BaseCallback<String>() {
                    @Override
                    public void onResponseSuccess(Call<String> call, Response<String> response) {
                        String decryptedData = Crypto.decryptDefault(response.body());
                        Type listType = new TypeToken<Map<String, List<UserProfile>>>() {}.getType();
                        Map<String, List<UserProfile>> result = new Gson().fromJson(decryptedData, listType);
                        onProfileLoaded(result);
                    }
                });
    }

    private void onProfileLoaded(Map<String, List<UserProfile>> result) {
        // A missing or empty "data" list leaves the stored profiles unchanged and posts no event.
        if(result.get("data") != null && !result.get("data").isEmpty()) {
            // The profiles are stored before event 1000 is posted, so receivers that read
            // preferences get the new data.
            PrizeApplication.getInstance().getPreferences().setUserProfiles(result.get("data"));
            EventBus.getDefault().post(new EventbusObject(1000, null));
        }
    }

    public void loadPaymentProfile() {
        EventBus.getDefault().post(new EventbusObject(EventCodes.SHOW_LOADING));
        ApiClient.getInstance().getService().getPaymentProfile(Crypto.encryptDefault(Utils.createDummyObject()))
                .enqueue(new BaseCallback<String>() {
                    @Override
                    public void onResponseSuccess(Call<String> call, Response<String> response) {
                        String decryptedData = Crypto.decryptDefault(response.body());
                        PaymentProfile result = new Gson().fromJson(decryptedData, PaymentProfile.class);
                        // postValue can be called from any thread and delivers later on the main
                        // thread. If two results arrive before delivery, only the last one is
                        // seen.
                        paymentProfile.postValue(result);
                    }
                });
    }

    public void loadCurrency() {
        EventBus.getDefault().post(new EventbusObject(EventCodes.SHOW_LOADING));
        // The body is the encrypted object from Utils.createDummyObject, and the reply is parsed
        // as Currency.
        ApiClient.getInstance().getService().sendPaymentIban(Crypto.encryptDefault(Utils.createDummyObject()))
                .enqueue(new BaseCallback<String>() {
                    @Override
                    public void onResponseSuccess(Call<String> call, Response<String> response) {
                        // A response with no body is ignored, and currency keeps its previous
                        // value.
                        if(response.body() != null) {
                            String decryptedData = Crypto.decryptDefault(response.body());
                            Currency result = new Gson().fromJson(decryptedData, Currency.class);
                            currency.setValue(result);
                        }
                    }
                });
    }

    /**
     * Sends only the object from Utils.createDummyObject. The paypalEmail and ibanNumber fields
     * are not part of this request.
     */
    public void confirmWithdrawal() {
        EventBus.getDefault().post(new EventbusObject(EventCodes.SHOW_LOADING));
        ApiClient.getInstance().getService().submitPaymentIban(Crypto.encryptDefault(Utils.createDummyObject()))
                .enqueue(new BaseCallback<String>() {
                    @Override
                    public void onResponseSuccess(Call<String> call, Response<String> response) {
                        // Success is set without reading the body, so any response that reaches
                        // onResponseSuccess counts as a completed withdrawal.
                        withdrawalSuccess.setValue(true);
                        loadUserProfile();
                    }
                });
    }
}
