package com.pelravio.fcm;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Hands the FCM device token and incoming messages to the one registered listener.
 */
public class FCMManager {

    private static FCMManager instance;
    private FCMListener listener;

    private FCMManager() {
    }

    public static synchronized FCMManager getInstance(Context context) {
        if (instance == null) {
            instance = new FCMManager();
        }
        return instance;
    }

    /**
     * The listener gets the current token at once through onDeviceRegistered; the token may be
     * null while Firebase has none yet. If Firebase cannot be reached, onPlayServiceError is
     * called instead.
     */
    public void registerListener(FCMListener listener) {
        this.listener = listener;
        String token;
        try {
            token = FirebaseInstanceId.getInstance().getToken();
        } catch (Exception e) {
            listener.onPlayServiceError();
            return;
        }
        listener.onDeviceRegistered(token);
    }

    public void unRegisterListener() {
        listener = null;
    }

    /**
     * Messages that arrive while no listener is registered are dropped.
     */
    public void onMessage(RemoteMessage message) {
        FCMListener current = listener;
        if (current != null) {
            current.onMessage(message);
        }
    }
}
