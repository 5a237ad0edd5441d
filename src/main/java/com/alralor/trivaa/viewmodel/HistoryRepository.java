/*
 * Fetches the user's competition history from the API and delivers it through LiveData. The
 * request body is an encrypted placeholder object, and the reply is decrypted and parsed as a map
 * from keys to History lists.
 */
package com.alralor.trivaa.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alralor.trivaa.connection.ApiClient;
import com.alralor.trivaa.connection.BaseCallback;
import com.alralor.trivaa.connection.Crypto;
import com.alralor.trivaa.helper.EventCodes;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.EventbusObject;
import com.alralor.trivaa.model.History;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class HistoryRepository {
    /**
     * SHOW_LOADING is posted before the request starts. The returned LiveData has no value until
     * onResponseSuccess runs, and stays that way if that callback never runs.
     */
    public LiveData<Map<String, List<History>>> loadHistory() {
        EventBus.getDefault().post(new EventbusObject(EventCodes.SHOW_LOADING));

        MutableLiveData<Map<String, List<History>>> result = new MutableLiveData<>();

        // Each call creates a new LiveData and sends a new request; nothing is cached between
        // calls.
        ApiClient.getInstance().getService().getCompetitionHistory(Crypto.encryptDefault(Utils.createDummyObject())).enqueue(new BaseCallback<String>() {
            @Override
            public void onResponseSuccess(Call<String> call, Response<String> response) {
                String json = Crypto.decryptDefault(response.body());
                Type type = new TypeToken<Map<String, List<History>>>() {
                }.getType();
                Map<String, List<History>> history = new Gson().fromJson(json, type);
                // setValue, unlike postValue, must run on the main thread, so this relies on the
                // callback being delivered there.
                result.setValue(history);
            }
        });

        return result;
    }
}
