/*
 * Receives each incoming Firebase push message and forwards it unchanged to the FCMManager
 * singleton, built on the application context.
 */
package com.pelravio.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FCMListenerService extends FirebaseMessagingService {
    private final static String TAG = FCMListenerService.class.getSimpleName();

    @Override
    public void onMessageReceived(RemoteMessage message) {
        FCMManager.getInstance(getApplicationContext()).onMessage(message);
    }
}
