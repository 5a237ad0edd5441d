/*
 * Loads the user's payment history as soon as the view model is built and exposes it to the
 * screen. The encrypted response is decrypted and parsed as a map whose "list" key holds the
 * entries. onHistoryLoaded either publishes that list or flips hasActivities to false so the
 * screen can show the text from getEmptyMessage. The request starts with a SHOW_LOADING event on
 * the EventBus.
 */
package com.alralor.trivaa.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alralor.trivaa.connection.ApiClient;
import com.alralor.trivaa.connection.BaseCallback;
import com.alralor.trivaa.connection.Crypto;
import com.alralor.trivaa.helper.EventCodes;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.EventbusObject;
import com.alralor.trivaa.model.PaymentHistory;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentHistoryViewModel extends BaseObservable {

    /**
     * Starts true, so the empty-state text stays hidden while the request is in flight and shows
     * only once a response reports no entries.
     */
    public ObservableField<Boolean> hasActivities;
    /**
     * Set only when the response has a non-empty "list". Otherwise it keeps no value.
     */
    public MutableLiveData<List<PaymentHistory>> paymentHistory;

    public PaymentHistoryViewModel() {
        hasActivities = new ObservableField<>(true);
        paymentHistory = new MutableLiveData<>();
        loadPaymentHistory();
    }

    private void loadPaymentHistory() {
        EventBus.getDefault().post(new EventbusObject(EventCodes.SHOW_LOADING, null));
        // The request body is the encrypted object from Utils.createDummyObject, not any user
        // input.
        ApiClient.getInstance().getService().getPaymentHistory(Crypto.encryptDefault(Utils.createDummyObject()))
                .enqueue(new BaseCallback<String>() {
                    @Override
                    public void onResponseSuccess(Call<String> call, Response<String> response) {
                        String decryptedData = Crypto.decryptDefault(response.body());
                        // The TypeToken keeps the generic Map<String, List<PaymentHistory>> type
                        // at runtime, so Gson builds PaymentHistory objects instead of plain maps.
                        Type listType = new TypeToken<Map<String, List<PaymentHistory>>>() {}.getType();
                        Map<String, List<PaymentHistory>> result = new Gson().fromJson(decryptedData, listType);
                        onHistoryLoaded(result);
                    }
                });
    }

    private void onHistoryLoaded(Map<String, List<PaymentHistory>> result) {
        // A missing or empty "list" is treated as no activity. For example, {"list":[]} sets
        // hasActivities to false and leaves paymentHistory unset.
        if(result.get("list") != null && !result.get("list").isEmpty()) {
            hasActivities.set(true);
            paymentHistory.setValue(result.get("list"));
        } else {
            hasActivities.set(false);
        }
    }

    public String getEmptyMessage() {
        return Utils.getPreferenceValue("WALLET_DONT_HAVE_ACCOUNT_ACTIVITIES_DESCRIPTION");
    }
}
