/*
 * Callback contract for token registration, Play services errors and incoming push messages.
 */
package com.pelravio.fcm;

import com.google.firebase.messaging.RemoteMessage;

public interface FCMListener {
    void onDeviceRegistered(String token);

    void onPlayServiceError();

    void onMessage(RemoteMessage message);
}
