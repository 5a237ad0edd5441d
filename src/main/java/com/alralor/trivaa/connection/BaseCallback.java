/*
 * Shared Retrofit callback that hides the loading indicator and syncs the premium state the server
 * reports in a response header. It turns failed responses into event 1002 on the default EventBus
 * and hands only successful responses to the subclass's onResponseSuccess.
 */
package com.alralor.trivaa.connection;

import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.helper.EventCodes;
import com.alralor.trivaa.model.Data;
import com.alralor.trivaa.model.EventbusObject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallback<T> implements Callback<T> {

    public abstract void onResponseSuccess(Call<T> call, Response<T> response);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        EventBus.getDefault().post(new EventbusObject(EventCodes.HIDE_LOADING, null));

        // When the Premium-State header differs from the stored is_premium, the stored data is
        // updated and the string store's value is reset. A non-numeric header throws from
        // Integer.valueOf.
        if (response.headers().get("Premium-State") != null) {
            Data data = PrizeApplication.getInstance().getPreferences().getData();
            int premiumState = Integer.valueOf(response.headers().get("Premium-State"));
            if (premiumState != data.getIs_premium()) {
                data.setIs_premium(premiumState);
                PrizeApplication.getInstance().getPreferences().setData(data);
                PrizeApplication.getInstance().getStringStore().setValue("");

            }
        }
        if(!response.isSuccessful()){
            try {

                // Error bodies other than 500 are decrypted with the session token, and the JSON's
                // "error" field rides on the event. A 500, a missing body, or any failure to read,
                // decrypt or parse posts 1002 with no payload.
                if(response.errorBody() != null && response.code() != 500) {
                    String errorBody = response.errorBody().string();
                    String decrypted = Crypto.decryptDefault(errorBody);
                    JSONObject jsonObject = new JSONObject(decrypted);
                    EventBus.getDefault().post(new EventbusObject(1002, jsonObject.get("error")));
                } else {
                    EventBus.getDefault().post(new EventbusObject(1002));

                }
            }catch (Exception e){
                EventBus.getDefault().post(new EventbusObject(1002));
            }
        }

        if(response.isSuccessful()) {
            onResponseSuccess(call, response);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        EventBus.getDefault().post(new EventbusObject(EventCodes.HIDE_LOADING, null));

    }
}
