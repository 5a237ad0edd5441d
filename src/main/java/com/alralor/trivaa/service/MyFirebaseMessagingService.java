/*
 * Turns incoming Firebase Cloud Messaging pushes into a local notification and reports refreshed
 * push tokens to the backend. A received message reaches showNotification only when
 * Utils.isProcessRunning reports true for the app's own package name. The notification opens
 * SplashActivity and carries the message's "hermes" data value. A new token is wrapped in a JSON
 * object under "push_token". Once the stored meta holds an API token, that object is sent by two
 * independent asynchronous requests, and their outcomes are kept in two separate preference flags,
 * PushTokenSent and DeviceTokenSent.
 */
package com.alralor.trivaa.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.alralor.trivaa.PrizeApplication;
import com.alralor.trivaa.R;
import com.alralor.trivaa.connection.ApiClient;
import com.alralor.trivaa.connection.Crypto;
import com.alralor.trivaa.helper.Logger;
import com.alralor.trivaa.helper.Utils;
import com.alralor.trivaa.view.activity.SplashActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // When this check is false the message is dropped, and nothing else in this class shows
        // it.
        if (Utils.isProcessRunning(PrizeApplication.getInstance(), PrizeApplication.getInstance().getPackageName())) {
            showNotification(remoteMessage);
        }
    }

    private void showNotification(RemoteMessage remoteMessage) {
        try {
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            Intent intent = new Intent(this, SplashActivity.class);
            // Copies a single data entry; if the payload has no "hermes" key, the extra is null.
            intent.putExtra("hermes", remoteMessage.getData().get("hermes"));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with FLAG_ONE_SHOT means the resulting PendingIntent can be used to
            // launch the activity only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // The title falls back to the app name when the notification part is missing or its
            // title is null or empty. The body can be null, for example for data-only messages,
            // which leaves just the title. BigTextStyle lets a long body expand.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "prize_notif")
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                            R.mipmap.ic_launcher_round))
                    .setSmallIcon(R.drawable.ic_stat_trivaa)
                    .setContentTitle(notification != null && notification.getTitle() != null && !notification.getTitle().equals("") ? notification.getTitle() : PrizeApplication.getInstance().getString(R.string.app_name))
                    .setContentText(notification != null ? notification.getBody() : null)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setColor(getResources().getColor(R.color.colorPrimary))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(notification != null ? notification.getBody() : null))
                    .setSound(defaultSoundUri);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // The id is always 0, so each new notification replaces the one already shown instead
            // of stacking beside it.
            notificationManager.notify(0, notificationBuilder.build());
        } catch (Exception e) {
            // Any exception while building or posting is printed and swallowed, and the message is
            // then not shown.
            e.printStackTrace();
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Logger.log("token refreshed");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("push_token", token);
        // Without stored meta or an API token, neither request is made, and this method does not
        // store the new token for later.
        if (PrizeApplication.getInstance().getPreferences().getMeta() == null || PrizeApplication.getInstance().getPreferences().getMeta().getApi_token() == null)
            return;
        // The body is the JSON encrypted by Crypto.encryptDefault; any 2xx response counts as
        // success for PushTokenSent.
        ApiClient.getInstance().getService().savePushToken(Crypto.encryptDefault(jsonObject)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                updateTokenStatus(response.isSuccessful());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                updateTokenStatus(false);
            }
        });

        // A second registration that does not depend on the first; both are enqueued back to back,
        // so their callbacks may finish in either order.
        JsonObject registrationBody = Utils.buildPushRegistrationBody(jsonObject);
        String url = Utils.getDeviceTokenUrl();
        ApiClient.getInstance().getService().putCustomUrl(url, registrationBody).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // A 2xx response sets DeviceTokenSent to true and any other HTTP status sets it to
                // false.
                if (response.isSuccessful()) {
                    PrizeApplication.getInstance().getPreferences().setDeviceTokenSent(true);
                } else {
                    PrizeApplication.getInstance().getPreferences().setDeviceTokenSent(false);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Network or conversion failures also leave DeviceTokenSent false.
                PrizeApplication.getInstance().getPreferences().setDeviceTokenSent(false);
            }
        });
    }

    /**
     * Both branches amount to setPushTokenSent(success), so the flag always reflects the latest
     * attempt.
     */
    private void updateTokenStatus(boolean success) {
        if (success) {
            PrizeApplication.getInstance().getPreferences().setPushTokenSent(true);
        } else {
            PrizeApplication.getInstance().getPreferences().setPushTokenSent(false);
        }
    }
}
