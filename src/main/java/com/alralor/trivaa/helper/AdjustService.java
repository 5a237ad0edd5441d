/*
 * Background service that, once started, polls the Adjust SDK for an attribution for up to 60
 * seconds. The first time one is available, it sends the Adjust device ID and the attribution JSON
 * to the server, each encrypted with the session token. Polling runs in a CountDownTimer created
 * for each start command, and the service stops itself when that timer finishes.
 */
package com.alralor.trivaa.helper;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.adjust.sdk.Adjust;
import com.google.gson.Gson;
import com.alralor.trivaa.connection.ApiClient;
import com.alralor.trivaa.connection.Crypto;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdjustService extends Service {


    public AdjustService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new CountDownTimer(60000, 500) {
            // Starts false for each timer, so each start command uploads at most once even though
            // ticks keep arriving every 500 ms until the 60 seconds pass.
            boolean attributionSent;
            public void onTick(long millisUntilFinished) {
                if(!attributionSent && Adjust.getAttribution() != null){
                    uploadAdid();
                    attributionSent = true;
                    final Map<String, String> post = new HashMap<>();
                    String attribution = new Gson().toJson(Adjust.getAttribution());
                    post.put("adjust_attribution", attribution);
                    uploadAttribution(post);
                }
            }

            public void onFinish() {
                Log.d("ADJUST", "count down finished");
                // Stops the service when the timer of its latest start ends, whether or not
                // attribution was found.
                stopSelf(startId);
            }
        }.start();

        // Returns the base Service class's default restart mode.
        return super.onStartCommand(intent, flags, startId);
    }

    private void uploadAdid() {
        final Map<String, String> data = new HashMap<>();
        data.put("adjust_adid", Adjust.getAdid());
        // Both callbacks are empty, so the server's response and any network failure are ignored
        // and nothing is retried.
        ApiClient.getInstance().getService().saveAdjustToken(Crypto.encryptDefault(data)).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

            }
        });
    }

    private void uploadAttribution(Map<String, String> data) {
        // The attribution JSON travels under the adjust_attribution key in the encrypted body; the
        // reply is ignored.
        ApiClient.getInstance().getService().getDeepLink(Crypto.encryptDefault(data))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("ADJUSTSERVICE", "adjust service is being destroyed");
    }
}
