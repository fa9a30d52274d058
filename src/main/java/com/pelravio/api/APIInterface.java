package com.pelravio.api;

import com.pelravio.api.Response.ChangePasswordResponse;
import com.pelravio.api.Response.ForgotPasswordResponse;
import com.pelravio.api.Response.LiveTrackDataResponse;
import com.pelravio.api.Response.LoginDataResponse;
import com.pelravio.api.Response.LogoutResponse;
import com.pelravio.api.Response.MovementDataResponse;
import com.pelravio.api.Response.RouteReplayResponse;
import com.pelravio.api.Response.StoppageDataResponse;
import com.pelravio.api.Response.StoppageInfoDataResponse;
import com.pelravio.api.Response.UserGroupDataResponse;
import com.pelravio.api.Response.UserVehiclesDialogResponse;
import com.pelravio.api.Response.VehicleDataResponse;
import com.pelravio.distancereport.model.DistanceReportMain;
import com.pelravio.speedmonitorreport.model.SpeedReportMain;
import com.pelravio.trackinglogs.model.TrackingMain;
import com.pelravio.travelhistory.model.TravelHistroryMain;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Retrofit service in which every form endpoint posts its map as url-encoded fields to a path
 * relative to the base URL set in APIRequest. Each Call is single use: enqueueing it a second time
 * throws IllegalStateException. getVehicleDetails takes its whole path from the first argument,
 * so one declaration serves every endpoint that returns
 * VehicleDataResponse. Retrofit encodes that value, so a slash in it does not add a path level.
 */
public interface APIInterface {

    /*Login Data*/
    @FormUrlEncoded
    @POST("user_login")
    Call<LoginDataResponse> getLogin(@FieldMap HashMap<String, String> map);

    /*Change Password*/
    @FormUrlEncoded
    @POST("change_password")
    Call<ChangePasswordResponse> getChangePassword(@FieldMap HashMap<String, String> map);

    /*Forgot Password*/
    @FormUrlEncoded
    @POST("forgot_password")
    Call<ForgotPasswordResponse> getForgotPassword(@FieldMap HashMap<String, String> map);

    /*Logout*/
    @FormUrlEncoded
    @POST("log_out")
    Call<LogoutResponse> getLogout(@FieldMap HashMap<String, String> map);

    /*Live Track Data*/
    @FormUrlEncoded
    @POST("live_tracking")
    Call<LiveTrackDataResponse> getTrackingData(@FieldMap HashMap<String, String> hashMap);

    /*StoppageReport*/
    @FormUrlEncoded
    @POST("stoppage_report")
    Call<StoppageDataResponse> getStoppageReportData(@FieldMap HashMap<String, String> map);

    /*VehicleDetails*/
    @FormUrlEncoded
    @POST("{vehicle_details}")
    Call<VehicleDataResponse> getVehicleDetails(@Path("vehicle_details") String apiCallName, @FieldMap HashMap<String, String> map);

    /*UserGroup*/
    @FormUrlEncoded
    @POST("get_user_group")
    Call<UserGroupDataResponse> getUserGroup(@FieldMap HashMap<String, String> hashMap);


    /*Get User Vehicles Dialog*/
    @FormUrlEncoded
    @POST("get_user_vehicle")
    Call<UserVehiclesDialogResponse> getUserVehicle(@FieldMap HashMap<String, String> hashMap);

    /*Movement Report*/
    @FormUrlEncoded
    @POST("movement_report")
    Call<MovementDataResponse> getMovementReport(@FieldMap HashMap<String, String> hashMap);

    /*Stoppage Information*/
    @FormUrlEncoded
    @POST("stoppage_information")
    Call<StoppageInfoDataResponse> getStoppageInfo(@FieldMap HashMap<String, String> hashMap);

    /*Distance Report*/
    @FormUrlEncoded
    @POST("distance_report")
    Call<DistanceReportMain> getDistance(@FieldMap HashMap<String, String> hashMap);

    /*Speed Monitor Report*/
    @FormUrlEncoded
    @POST("speedmonitor_report")
    Call<SpeedReportMain> getSpeedMonitorreport(@FieldMap HashMap<String, String> hashMap);

    /*Travel History*/
    @FormUrlEncoded
    @POST("travel_history")
    Call<TravelHistroryMain> getTravelHistory(@FieldMap HashMap<String, String> hashMap);

    /*Tracking Logs*/
    @FormUrlEncoded
    @POST("trackinglogs")
    Call<TrackingMain> getTrackingLogs(@FieldMap HashMap<String, String> hashMap);

    /*Route Replay*/
    @FormUrlEncoded
    @POST("route_replay")
    Call<RouteReplayResponse> getRoute(@FieldMap HashMap<String, String> hashMap);

    /**
     * Multipart request with a single part named data, whose content type comes from the
     * RequestBody passed in. The reply is a raw ResponseBody that Gson does not parse, and the
     * caller must close it to release the connection.
     */
    @Multipart
    @POST("trackingData")
    Call<ResponseBody> trackingData(@Part("data") RequestBody file);



}
