/*
 * Fetches upcoming competitions asynchronously. It posts a loading event and sends an encrypted
 * placeholder request, then decrypts the reply and parses its JSON into a map of competition lists
 * delivered through LiveData.
 */
package com.alralor.trivaa.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alralor.trivaa.connection.ApiClient;
import com.alralor.trivaa.connection.BaseCallback;
import com.alralor.trivaa.connection.Crypto;
import com.alralor.trivaa.helper.EventCodes;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.Competition;
import com.alralor.trivaa.model.EventbusObject;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class CompetitionRepository {
    public LiveData<Map<String, List<Competition>>> getCompetitions() {
        // Broadcast before the request starts so an EventBus subscriber can show a loading
        // indicator.
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventbusObject(EventCodes.SHOW_LOADING));
        MutableLiveData<Map<String, List<Competition>>> liveData = new MutableLiveData<>();
        ApiClient.getInstance().getService()
                .getUpcomingCompetitions(Crypto.encryptDefault(Utils.createDummyObject()))
                .enqueue(new BaseCallback<String>() {
                    @Override
                    public void onResponseSuccess(Call<String> call, Response<String> response) {
                        String decrypted = Crypto.decryptDefault(response.body());
                        // The anonymous TypeToken subclass keeps the generic map type that erasure
                        // would lose, so Gson builds typed Competition lists.
                        Type type = new com.google.gson.reflect.TypeToken<Map<String, List<Competition>>>() {
                        }.getType();
                        Map<String, List<Competition>> value = new com.google.gson.Gson().fromJson(decrypted, type);
                        // setValue works here because Retrofit runs enqueue callbacks on the
                        // Android main thread.
                        liveData.setValue(value);
                    }
                });
        // Returned empty at once; observers receive the map only when the success callback runs.
        return liveData;
    }
}
