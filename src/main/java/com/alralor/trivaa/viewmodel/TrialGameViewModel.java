/*
 * Fetches one trial game when the view model is built and publishes it through trialGame for the
 * game screen. It uses a plain Retrofit Callback and handles both outcomes itself. HIDE_LOADING is
 * posted on every response and on every failure. Error statuses and network failures publish null,
 * and a success publishes the decrypted, parsed TrialGame. The bindable getters supply the
 * localized next-question text and the stored joker count.
 */
package com.alralor.trivaa.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.connection.ApiClient;
import com.alralor.trivaa.connection.Crypto;
import com.alralor.trivaa.helper.EventCodes;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.model.EventbusObject;
import com.alralor.trivaa.model.TrialGame;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrialGameViewModel extends BaseObservable {

    /**
     * Null means the load failed, either through an error status or a network failure. Observers
     * use this to tell failure from a loaded game.
     */
    public MutableLiveData<TrialGame> trialGame;

    public TrialGameViewModel() {
        trialGame = new MutableLiveData<>();
        loadTrialGame();
    }

    public void loadTrialGame() {
        EventBus.getDefault().post(new EventbusObject(EventCodes.SHOW_LOADING));
        // The request body is the encrypted object from Utils.createDummyObject.
        ApiClient.getInstance().getService().getTrialGame(Crypto.encryptDefault(Utils.createDummyObject())).
                enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // HIDE_LOADING goes out before any branch, so it follows every response,
                        // including error statuses.
                        EventBus.getDefault().post(new EventbusObject(EventCodes.HIDE_LOADING));
                        // Non-2xx responses skip decryption entirely and publish null.
                        if(!response.isSuccessful()) {
                            trialGame.setValue(null);
                        } else {
                            String decryptedData = Crypto.decryptDefault(response.body());
                            // The decrypted body is parsed straight into TrialGame with no wrapper
                            // key.
                            TrialGame result = new Gson().fromJson(decryptedData, TrialGame.class);
                            onTrialGameLoaded(result);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Network or conversion failures also hide the loading state, so it never
                        // stays on screen after this call ends.
                        EventBus.getDefault().post(new EventbusObject(EventCodes.HIDE_LOADING));
                        trialGame.setValue(null);
                    }
                });
    }

    private void onTrialGameLoaded(TrialGame result) {
        trialGame.setValue(result);
    }

    @Bindable
    public String getNextQuestionText() {
        return Utils.getPreferenceValue("GAME_SCREENS_NEXT_QUESTION_DESCRIPTION");
    }

    @Bindable
    public String getJokerCount() {
        // Reads the first stored profile on each call, so the count reflects the latest stored
        // profile, and it throws if none is stored. String concatenation turns the joker value
        // into text, so 3 becomes "3".
        return "" + PrizeApplication.getInstance().getPreferences().getUserProfiles().get(0).getJoker();
    }
}
