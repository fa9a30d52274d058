/*
 * Background work that reads the current Firebase instance token and saves it through PrefsHelper.
 * It records a flag through sendFCMTokenToServer, then broadcasts a local registrationComplete
 * intent.
 */
package com.pelravio.fcm;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.iid.FirebaseInstanceId;

public class SaveFCMIdService extends IntentService {
    private final static String TAG = "SaveFCMIdService.class.getSimpleName()";

    public SaveFCMIdService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The flag is true when getting and saving the token both succeed, and false if either
        // throws. The broadcast below is sent in both cases.
        try {
            // Store the token.
            PrefsHelper.saveFCMToken(this, FirebaseInstanceId.getInstance().getToken());
            PrefsHelper.sendFCMTokenToServer(this, true);
        } catch (Exception e) {
            PrefsHelper.sendFCMTokenToServer(this, false);
        }

        // Notify listeners that registration has completed.
        Intent registrationComplete = new Intent("registrationComplete");

        //Send the broadcast.
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }
}
