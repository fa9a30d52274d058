package com.pelravio.fcm;

import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class FCMIdListenerService extends FirebaseInstanceIdService {
    private final static String TAG = FCMIdListenerService.class.getSimpleName();

    @Override
    public void onTokenRefresh() {
        //Token does not exist or it needs to be updated
        //Get updated token
        Intent i = new Intent(this, SaveFCMIdService.class);
        startService(i);
    }
}
