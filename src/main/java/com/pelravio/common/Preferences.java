/*
 * Keeps session and selection values as strings in one private SharedPreferences file of the
 * application context, with a static getter and setter for each key. The login profile is stored
 * as an ObjectSerializer string and rebuilt on each read. Writes use apply(), so the in-memory
 * value changes at once and the disk write happens later. Getters return null when a key is
 * absent.
 */
package com.pelravio.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.util.Log;

import com.pelravio.PelraVioApplication;
import com.pelravio.api.Response.LoginResponse;

import java.io.IOException;

public class Preferences {

    private static final String TOKEN = "token";
    private static final String USERTYPE = "usertype";
    private static final String USER_LOGID = "userlogid";
    private static final String DIALOG_VEHICLE_ID = "vehicle_id";
    private static final String DIALOG_GROUP_ID = "group_id";
    private static final String GROUP_DIALOG_TITLE = "grp_title";
    private static final String VEHICLE_DIALOG_TITLE = "vehicle_title";
    private static final String USERID = "user_id";
    private static final String VEHICLE_NO = "vehicleno";

    private static final String USER_PROFILE = "userProfile";

    /**
     * Fetched on every call rather than cached, so each method depends on
     * PelraVioApplication.getAppContext() returning a context at that moment.
     */
    private static SharedPreferences get() {
        return PelraVioApplication.getAppContext().getSharedPreferences("PelraVioApplication", Context.MODE_PRIVATE);
    }

    /**
     * A null profile is stored as an empty string, which getUserProfile reads back as null. An
     * IOException from serialization reaches the caller.
     */
    public static void setUserProfile(@Nullable LoginResponse userProfile) throws IOException {
        get().edit().putString(USER_PROFILE, ObjectSerializer.serialize(userProfile)).apply();
    }

    public static LoginResponse getUserProfile() {
        LoginResponse response = null;
        try {
            // The default serialize(null) is the empty string, so a missing profile deserializes
            // to null. IO and class-loading errors are printed and also leave the result null.
            response = (LoginResponse) ObjectSerializer.deserialize(get().getString(USER_PROFILE, ObjectSerializer.serialize(null)));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    @Nullable
    public static String getDialogGroupId() {
        return get().getString(DIALOG_GROUP_ID, null);
    }

    /**
     * Passing null to putString removes the key, so the matching getter then returns its null
     * default; the same holds for the other setters.
     */
    public static void setDialogGroupId(@Nullable String dialogGroupId) {
        get().edit().putString(DIALOG_GROUP_ID, dialogGroupId).apply();
    }

    @Nullable
    public static String getDialogVehicelId() {
        return get().getString(DIALOG_VEHICLE_ID, null);
    }

    public static void setDialogVehicleId(@Nullable String dialogVehicelId) {
        get().edit().putString(DIALOG_VEHICLE_ID, dialogVehicelId).apply();
    }


    public static String getUserLogid() {
        return get().getString(USER_LOGID, null);
    }

    public static String getUsertype() {
        return get().getString(USERTYPE, null);
    }

    public static void setUserLogid(@Nullable String user) {
        get().edit().putString(USER_LOGID, user).apply();
    }

    public static void setUserType(@Nullable String user) {
        get().edit().putString(USERTYPE, user).apply();
        // Logs each new user type at error priority under the tag userType=.
        Log.e("userType=", String.valueOf(user));
    }

    @Nullable
    public static String getGroupDialogTitle() {
        return get().getString(GROUP_DIALOG_TITLE, null);
    }

    public static void setGroupDialogTitle(@Nullable String GroupdialogTitle) {
        get().edit().putString(GROUP_DIALOG_TITLE, GroupdialogTitle).apply();
    }

    @Nullable
    public static String getVehicleDialogTitle() {
        return get().getString(VEHICLE_DIALOG_TITLE, null);
    }

    public static void setVehicleDialogTitle(@Nullable String VehicaledialogTitle) {
        get().edit().putString(VEHICLE_DIALOG_TITLE, VehicaledialogTitle).apply();
    }

    public static String getUserId() {
        return get().getString(USERID, null);
    }

    public static void setUserId(@Nullable String id) {
        get().edit().putString(USERID, id).apply();
    }

    public static String getDeviceToken() {
        return get().getString(TOKEN, null);
    }

    public static void setDeviceToken(String token) {
        get().edit().putString(TOKEN, token).apply();
    }

    public static void setVehicle_no(String novehicle) {
        get().edit().putString(VEHICLE_NO, novehicle).apply();
    }

    public static String getVehicle_no() {
        return get().getString(VEHICLE_NO, null);
    }
}
