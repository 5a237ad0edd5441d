/*
 * Broadcast receiver that checks connectivity on each broadcast it receives and posts
 * CONNECTION_LOST to the default EventBus when there is none. A broadcast with the network up
 * posts nothing.
 */
package com.alralor.trivaa.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alralor.trivaa.model.EventbusObject;

import org.greenrobot.eventbus.EventBus;

/**
 * Connectivity receiver for the game screen. A lost connection posts CONNECTION_LOST, which shows
 * the connection error dialog; the socket's next join posts CONNECTION_RESTORED and closes it.
 */
public class NetworkListener extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Utils.isNetworkConnected()) {
            EventBus.getDefault().post(new EventbusObject(EventCodes.CONNECTION_LOST));
        }
    }
}
