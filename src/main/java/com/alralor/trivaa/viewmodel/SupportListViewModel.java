/*
 * Loads the user's support requests from the server as soon as the view model is built. Each load
 * posts SHOW_LOADING, sends an encrypted request, decrypts the reply and parses it into one
 * SupportResponse. onSupportLoaded then hides the loading state and publishes the result through
 * supportResponses.
 */
package com.alralor.trivaa.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.alralor.trivaa.connection.ApiClient;
import com.alralor.trivaa.connection.BaseCallback;
import com.alralor.trivaa.connection.Crypto;
import com.alralor.trivaa.helper.EventCodes;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.EventbusObject;
import com.alralor.trivaa.model.SupportResponse;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class SupportListViewModel extends BaseObservable {

    /**
     * Replaced on each completed load, so observers always see the latest response.
     */
    public MutableLiveData<SupportResponse> supportResponses;

    public SupportListViewModel() {
        supportResponses = new MutableLiveData<>();
        // loadSupport is also public, so callers can run it again to refresh the list after this
        // first load.
        loadSupport();
    }

    /**
     * SHOW_LOADING goes out before the call is enqueued, and HIDE_LOADING follows in
     * onSupportLoaded.
     */
    public void loadSupport() {
        EventBus.getDefault().post(new EventbusObject(EventCodes.SHOW_LOADING, null));
        // The body is the encrypted object from Utils.createDummyObject, and the server decides
        // which supports to return.
        ApiClient.getInstance().getService().getMySupports(Crypto.encryptDefault(Utils.createDummyObject()))
                .enqueue(new BaseCallback<String>() {
                    @Override
                    public void onResponseSuccess(Call<String> call, Response<String> response) {
                        String decryptedData = Crypto.decryptDefault(response.body());
                        // The whole decrypted body maps onto SupportResponse, with no unwrapping
                        // of a top-level key as the other view models do.
                        SupportResponse result = new Gson().fromJson(decryptedData, SupportResponse.class);
                        onSupportLoaded(result);
                    }
                });
    }

    private void onSupportLoaded(SupportResponse result) {
        EventBus.getDefault().post(new EventbusObject(EventCodes.HIDE_LOADING, null));
        supportResponses.setValue(result);
    }
}
