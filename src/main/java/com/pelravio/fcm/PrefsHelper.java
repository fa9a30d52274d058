package com.pelravio.fcm;

import android.content.Context;
import android.preference.PreferenceManager;

import com.pelravio.common.Preferences;
import com.pelravio.common.Utils;

/**
 * Stores what SaveFCMIdService learns about the FCM token.
 */
public class PrefsHelper {

    private static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";

    /**
     * The token is kept where Preferences.getDeviceToken reads it, which login sends. A blank
     * token keeps the one stored earlier, as LoginActivity.onDeviceRegistered does.
     */
    public static void saveFCMToken(Context context, String token) {
        if (!Utils.getTrimmedString(token).equals("")) {
            Preferences.setDeviceToken(token);
        }
    }

    /**
     * Records whether the current token has been stored for sending (true) or fetching it failed
     * (false).
     */
    public static void sendFCMTokenToServer(Context context, boolean sent) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(SENT_TOKEN_TO_SERVER, sent).apply();
    }
}
