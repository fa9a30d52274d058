/*
 * Wraps the Retrofit service in one asynchronous method per endpoint: each method copies its
 * request object's getters into a HashMap of form fields keyed by Constants names, creates the
 * Call and enqueues it. Results come back through the ResponseCallback passed in, with
 * responseSuccessCallBack getting the parsed body and responseFailCallBack the failure message.
 * The constructor builds the single OkHttpClient and service proxy that every method shares. No
 * method returns a value or blocks; each returns before its callback runs.
 */
package com.pelravio.api;

import android.util.Log;

import com.pelravio.api.Request.ChangePasswordRequest;
import com.pelravio.api.Request.DistanceReportRequest;
import com.pelravio.api.Request.ForgotPasswordRequest;
import com.pelravio.api.Request.LiveTrackingRequest;
import com.pelravio.api.Request.LoginRequest;
import com.pelravio.api.Request.LogoutRequest;
import com.pelravio.api.Request.MovementReportRequest;
import com.pelravio.api.Request.RouteReplayRequest;
import com.pelravio.api.Request.SpeedReportRequest;
import com.pelravio.api.Request.StoppageInfoRequest;
import com.pelravio.api.Request.StoppageReportRequest;
import com.pelravio.api.Request.TrackingLogsRequest;
import com.pelravio.api.Request.TravelHistoryRequest;
import com.pelravio.api.Request.UserGroupRequest;
import com.pelravio.api.Request.UserVehicleDialogRequest;
import com.pelravio.api.Request.VehicleDetailsRequest;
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
import com.pelravio.common.Constants;
import com.pelravio.distancereport.model.DistanceReportMain;
import com.pelravio.speedmonitorreport.model.SpeedReportMain;
import com.pelravio.trackinglogs.model.TrackingMain;
import com.pelravio.travelhistory.model.TravelHistroryMain;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIRequest {


    /**
     * Retrofit proxy built once in the constructor; each method gets a fresh Call from it, since a
     * Call can be enqueued only once.
     */
    private APIInterface apiInterface;

    public APIRequest()
    {
        /*creating Logging interceptor For API response log*/
        final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // All three timeouts share one constant and are read as milliseconds, so a value of 30000
        // there would give thirty seconds each for connecting, writing and reading.
        final OkHttpClient.Builder builder = new  OkHttpClient.Builder();

        builder.connectTimeout(Constants.HTTP_TIMEOUT_COMMON , TimeUnit.MILLISECONDS);
        builder.writeTimeout(Constants.HTTP_TIMEOUT_COMMON ,TimeUnit.MILLISECONDS);
        builder.readTimeout(Constants.HTTP_TIMEOUT_COMMON ,TimeUnit.MILLISECONDS);

        /*request bodies carry passwords, so they are not logged*/
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // BASIC logs only the request line and the response status, size and duration, without
        // headers or bodies; as an application interceptor it logs once per call, not once per
        // redirect.
        builder.addInterceptor(interceptor);
        // The client is built once and held only by the service, so every request from this
        // instance shares its connection pool and timeouts; a second APIRequest builds a separate
        // client.
        OkHttpClient client = builder.build();

        // Retrofit requires the base URL to end with a slash, otherwise build throws
        // IllegalArgumentException; the relative paths in APIInterface are resolved against it.
        String baseUrl = Constants.BASE_URL;
        // GsonConverterFactory maps JSON response bodies onto the response classes by field name;
        // the form fields are plain strings and need no converter.
        apiInterface = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build().create(APIInterface.class);
    }


    /**
     * Sends the login fields to user_login. If loginRequest is null its getter throws, the catch
     * prints the trace and neither callback runs, so the caller is never notified; the same holds
     * for every method below.
     */
    public void getLogin(LoginRequest loginRequest, ResponseCallback getDataCallBack) {
        try {
            // HashMap accepts null values, so a getter returning null still lands in the map as a
            // key with a null value.
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(Constants.USER_NAME, loginRequest.getUser_name());
            hashMap.put(Constants.PASSWORD, loginRequest.getPassword());
            hashMap.put(Constants.OS_FLAG, loginRequest.getOs_flag());
            hashMap.put(Constants.IPADDRESS, loginRequest.getIpaddress());
            hashMap.put(Constants.DEVICE, loginRequest.getDevice());
            // Retrofit's default Android executor delivers these callbacks on the main thread, so
            // the ResponseCallback may touch views directly.
            apiInterface.getLogin(hashMap).enqueue(new Callback<LoginDataResponse>() {
                @Override
                public void onResponse(Call<LoginDataResponse> call, Response<LoginDataResponse> response) {
                    // onResponse runs for every HTTP reply, including 4xx and 5xx statuses, for
                    // which body() is null; the success callback then receives null, and the same
                    // is true in every method below.
                    getDataCallBack.responseSuccessCallBack(response.body());
                    // Logs the body's toString only after the callback has returned.
                    Log.e("res=",""+response.body());
                }
                @Override
                public void onFailure(Call<LoginDataResponse> call, Throwable t) {
                    // onFailure covers network errors, timeouts and JSON parsing failures; only
                    // the Throwable's message is passed on, and that message can be null.
                    getDataCallBack.responseFailCallBack(t.getMessage());
                }

            });
        } catch (Exception e) {
            // Only exceptions thrown before enqueue returns reach here, such as one from a null
            // request object; failures during the request go to onFailure instead.
            e.printStackTrace();
        }
    }



    /**
     * Posts the user id with the old and new password to change_password; the values are sent as
     * given, so any check that they are non-empty must happen before this call.
     */
    public void getChangePassword(ChangePasswordRequest changePasswordRequest,ResponseCallback getDataCallBack)
    {
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(Constants.USER_ID, changePasswordRequest.getUser_id());
            hashMap.put(Constants.OLD_PASSWORD, changePasswordRequest.getOld_password());
            hashMap.put(Constants.NEW_PASSWORD, changePasswordRequest.getNew_password());

            apiInterface.getChangePassword(hashMap).enqueue(new Callback<ChangePasswordResponse>() {
                @Override
                public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
                    getDataCallBack.responseSuccessCallBack(response.body());
                }

                @Override
                public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
                    getDataCallBack.responseFailCallBack(t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the email field to forgot_password.
     */
    public void getForgotPassword(ForgotPasswordRequest forgotPasswordRequest,ResponseCallback getDataCallBack)
    {
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(Constants.EMAIL, forgotPasswordRequest.getEmail());
            apiInterface.getForgotPassword(hashMap).enqueue(new Callback<ForgotPasswordResponse>() {
                @Override
                public void onResponse(Call<ForgotPasswordResponse> call, Response<ForgotPasswordResponse> response) {
                    getDataCallBack.responseSuccessCallBack(response.body());
                }

                @Override
                public void onFailure(Call<ForgotPasswordResponse> call, Throwable t) {
                    getDataCallBack.responseFailCallBack(t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts user id, IP address and the login log id to log_out.
     */
    public void getLogout(LogoutRequest logoutRequest,ResponseCallback getDataCallBack) {
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(Constants.USER_ID, logoutRequest.getUser_id());
            hashMap.put(Constants.IPADDRESS, logoutRequest.getIpaddress());
            hashMap.put(Constants.USER_LOGINLOGID, logoutRequest.getUserloginlogid());

            apiInterface.getLogout(hashMap).enqueue(new Callback<LogoutResponse>() {
                @Override
                public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                    getDataCallBack.responseSuccessCallBack(response.body());
                }

                @Override
                public void onFailure(Call<LogoutResponse> call, Throwable t) {
                    getDataCallBack.responseFailCallBack(t.getMessage());
                }


            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts user id and vehicle id to live_tracking; each invocation builds a new Call, so calling
     * this repeatedly for fresh data is allowed.
     */
    public void getLivetrackData(LiveTrackingRequest liveTrackingRequest, ResponseCallback getDataCallBack) {
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(Constants.USER_ID, liveTrackingRequest.getUser_id());
            hashMap.put(Constants.VEHICLE_ID, liveTrackingRequest.getVehicle_id());

            apiInterface.getTrackingData(hashMap).enqueue(new Callback<LiveTrackDataResponse>() {
                @Override
                public void onResponse(Call<LiveTrackDataResponse> call, Response<LiveTrackDataResponse> response) {
                    System.out.println();
                    getDataCallBack.responseSuccessCallBack(response.body());
                }

                @Override
                public void onFailure(Call<LiveTrackDataResponse> call, Throwable t) {
                    getDataCallBack.responseFailCallBack(t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*Stoppage Report*/
    public void getStoppageReportData(StoppageReportRequest stoppageReportRequest, ResponseCallback getDataCallBack) {
        // All five fields, including idle speed and both dates, are sent as the strings the
        // request getters return, so date format and speed units are whatever the caller put
        // there.
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(Constants.USER_ID, stoppageReportRequest.getUser_id());
            hashMap.put(Constants.VEHICLE_ID, stoppageReportRequest.getVehicle_id());
            hashMap.put(Constants.IDLE_SPEED, stoppageReportRequest.getIdle_speed());
            hashMap.put(Constants.START_DATE, stoppageReportRequest.getStart_date());
            hashMap.put(Constants.END_DATE, stoppageReportRequest.getEnd_date());

            apiInterface.getStoppageReportData(hashMap).enqueue(new Callback<StoppageDataResponse>() {
                @Override
                public void onResponse(Call<StoppageDataResponse> call, Response<StoppageDataResponse> response) {
                    getDataCallBack.responseSuccessCallBack(response.body());
                    // Both outcomes are logged at error level after the callback, the failure with
                    // the same message the callback received.
                    Log.e("Success=",""+response.body());
                }

                @Override
                public void onFailure(Call<StoppageDataResponse> call, Throwable t) {
                    getDataCallBack.responseFailCallBack(t.getMessage());
                    Log.e("Fail=",""+t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other methods, the endpoint is a parameter: apicallname fills the
     * {vehicle_details} path segment, so these same three fields go to whichever endpoint the
     * caller names, and that endpoint must answer with JSON that fits VehicleDataResponse.
     */
    public void getVehicleData(VehicleDetailsRequest vehicleDetailsRequest, ResponseCallback getDataCallBack,String apicallname) {
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(Constants.USER_ID, vehicleDetailsRequest.getUser_id());
            hashMap.put(Constants.OFFSET, vehicleDetailsRequest.getOffset());
            hashMap.put(Constants.LIMIT, vehicleDetailsRequest.getLimit());


            // Argument order differs from this method's signature: the path name goes first and
            // the map second, matching the service declaration.
            apiInterface.getVehicleDetails(apicallname,hashMap).enqueue(new Callback<VehicleDataResponse>() {
                @Override
                public void onResponse(Call<VehicleDataResponse> call, Response<VehicleDataResponse> response) {
                    getDataCallBack.responseSuccessCallBack(response.body());
                }
                @Override
                public void onFailure(Call<VehicleDataResponse> call, Throwable t) {
                    getDataCallBack.responseFailCallBack(t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


        /**
         * Takes a UserGroupRequest and posts the user id and company id.
         */
        public void getUserGroup(UserGroupRequest userGroupRequest, ResponseCallback getDataCallBack) {
            try {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put(Constants.USER_ID, userGroupRequest.getUser_id());
                hashMap.put(Constants.COMPANY_ID, userGroupRequest.getCompany_id());

                apiInterface.getUserGroup(hashMap).enqueue(new Callback<UserGroupDataResponse>() {
                    @Override
                    public void onResponse(Call<UserGroupDataResponse> call, Response<UserGroupDataResponse> response) {
                        getDataCallBack.responseSuccessCallBack(response.body());
                    }
                    @Override
                    public void onFailure(Call<UserGroupDataResponse> call, Throwable t) {
                        getDataCallBack.responseFailCallBack(t.getMessage());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Posts only the user id to get_user_vehicle.
     */
    public void getUserVehicle(UserVehicleDialogRequest userVehicleDialogRequest, ResponseCallback getDataCallBack) {
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(Constants.USER_ID, userVehicleDialogRequest.getUser_id());
            apiInterface.getUserVehicle(hashMap).enqueue(new Callback<UserVehiclesDialogResponse>() {
                @Override
                public void onResponse(Call<UserVehiclesDialogResponse> call, Response<UserVehiclesDialogResponse> response) {
                    getDataCallBack.responseSuccessCallBack(response.body());
                }
                @Override
                public void onFailure(Call<UserVehiclesDialogResponse> call, Throwable t) {
                    getDataCallBack.responseFailCallBack(t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Combines company id and type id with the vehicle and date range fields used by the other
     * reports, so the map holds six keys.
     */
    public void getMovementReport(MovementReportRequest movementReportRequest, ResponseCallback getDataCallBack) {
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(Constants.USER_ID, movementReportRequest.getUser_id());
            hashMap.put(Constants.COMPANY_ID, movementReportRequest.getCompany_id());
            hashMap.put(Constants.VEHICLE_ID, movementReportRequest.getVehicle_id());
            hashMap.put(Constants.START_DATE, movementReportRequest.getStart_date());
            hashMap.put(Constants.END_DATE, movementReportRequest.getEnd_date());
            hashMap.put(Constants.TYPE_ID, movementReportRequest.getType_id());
            // The type id is sent as a string like every other value; no default is supplied when
            // the getter returns null.
            apiInterface.getMovementReport(hashMap).enqueue(new Callback<MovementDataResponse>() {
                @Override
                public void onResponse(Call<MovementDataResponse> call, Response<MovementDataResponse> response) {
                    getDataCallBack.responseSuccessCallBack(response.body());
                }
                @Override
                public void onFailure(Call<MovementDataResponse> call, Throwable t) {
                    getDataCallBack.responseFailCallBack(t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up stoppage details by one code alone, sent under the UNICCODE key from getUniquecode,
     * with no user or vehicle id.
     */
    public void getStoppageInfo(StoppageInfoRequest request, ResponseCallback getDataCallBack) {
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(Constants.UNICCODE, request.getUniquecode());

            apiInterface.getStoppageInfo(hashMap).enqueue(new Callback<StoppageInfoDataResponse>() {
                @Override
                public void onResponse(Call<StoppageInfoDataResponse> call, Response<StoppageInfoDataResponse> response) {
                    getDataCallBack.responseSuccessCallBack(response.body());
                }

                @Override
                public void onFailure(Call<StoppageInfoDataResponse> call, Throwable t) {
                    getDataCallBack.responseFailCallBack(t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the Call into a local first so it can be logged before it is enqueued.
     */
    public void getDistanceReport(DistanceReportRequest distanceReportRequest, ResponseCallback getDataCallBack)
    {
      try {

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(Constants.USER_ID, distanceReportRequest.getUser_id());
        hashMap.put(Constants.VEHICLE_ID, distanceReportRequest.getVehicle_id());
        hashMap.put(Constants.START_DATE, distanceReportRequest.getStart_date());
        hashMap.put(Constants.END_DATE, distanceReportRequest.getEnd_date());
        hashMap.put(Constants.OFFSET, distanceReportRequest.getOffset());
        hashMap.put(Constants.LIMIT, distanceReportRequest.getLimit());
        Call<DistanceReportMain> distance = apiInterface.getDistance(hashMap);
        Log.e("api=", "" + distance);
        distance.enqueue(new Callback<DistanceReportMain>() {
            @Override
            public void onResponse(Call<DistanceReportMain> call, Response<DistanceReportMain> response) {
                getDataCallBack.responseSuccessCallBack(response.body());
            }

            @Override
            public void onFailure(Call<DistanceReportMain> call, Throwable t) {
                // Prints the failure to standard output, which Android routes to logcat, before
                // passing the message on.
                System.out.println("API ERROR:" + t.getMessage());
                getDataCallBack.responseFailCallBack(t.getMessage());
            }
        });
    } catch (Exception e) {
        e.printStackTrace();
    }
    }

    /**
     * Posts the same fields as the distance report, but to speedmonitor_report.
     */
    public void getspeedReport(SpeedReportRequest speedReportRequest, ResponseCallback getDataCallBack)
    {
        try {

            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(Constants.USER_ID, speedReportRequest.getUser_id());
            hashMap.put(Constants.VEHICLE_ID, speedReportRequest.getVehicle_id());
            hashMap.put(Constants.START_DATE, speedReportRequest.getStart_date());
            hashMap.put(Constants.END_DATE, speedReportRequest.getEnd_date());
            hashMap.put(Constants.OFFSET, speedReportRequest.getOffset());
            hashMap.put(Constants.LIMIT, speedReportRequest.getLimit());
            // Held in a local for logging, as in getDistanceReport; enqueue is still called only
            // once on it.
            Call<SpeedReportMain> speedMonitorreport = apiInterface.getSpeedMonitorreport(hashMap);
            Log.e("api=", "" + speedMonitorreport);
            speedMonitorreport.enqueue(new Callback<SpeedReportMain>() {
                @Override
                public void onResponse(Call<SpeedReportMain> call, Response<SpeedReportMain> response) {
                    getDataCallBack.responseSuccessCallBack(response.body());
                }

                @Override
                public void onFailure(Call<SpeedReportMain> call, Throwable t) {
                    System.out.println("API ERROR:" + t.getMessage());
                    getDataCallBack.responseFailCallBack(t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the distance and speed reports, this sends a track interval and no offset or limit
     * fields.
     */
    public void getTravelHistory(TravelHistoryRequest travelHistoryRequest, ResponseCallback getDataCallBack)
    {
        try {

            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(Constants.USER_ID, travelHistoryRequest.getUser_id());
            hashMap.put(Constants.VEHICLE_ID, travelHistoryRequest.getVehicle_id());
            hashMap.put(Constants.START_DATE, travelHistoryRequest.getStart_date());
            hashMap.put(Constants.END_DATE, travelHistoryRequest.getEnd_date());
            hashMap.put(Constants.TRACK_INTEVVAL, travelHistoryRequest.getTrack_interval());
            Call<TravelHistroryMain> travelHistory = apiInterface.getTravelHistory(hashMap);
            Log.e("api=", "" + travelHistory);
            travelHistory.enqueue(new Callback<TravelHistroryMain>() {
                @Override
                public void onResponse(Call<TravelHistroryMain> call, Response<TravelHistroryMain> response) {
                    getDataCallBack.responseSuccessCallBack(response.body());
                }

                @Override
                public void onFailure(Call<TravelHistroryMain> call, Throwable t) {
                    System.out.println("API ERROR:" + t.getMessage());
                    getDataCallBack.responseFailCallBack(t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Covers a single tracking date rather than a start and end range, and sends offset and limit
     * with it.
     */
    public void getTrackingLogs(TrackingLogsRequest trackingLogsRequest, ResponseCallback getDataCallBack)
    {
        try {

            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(Constants.USER_ID, trackingLogsRequest.getUser_id());
            hashMap.put(Constants.VEHICLE_ID, trackingLogsRequest.getVehicle_id());
            hashMap.put(Constants.TRACKING_DATE, trackingLogsRequest.getTracking_date());
            hashMap.put(Constants.OFFSET, trackingLogsRequest.getOffset());
            hashMap.put(Constants.LIMIT, trackingLogsRequest.getLimit());
            Call<TrackingMain> trackingLogs = apiInterface.getTrackingLogs(hashMap);
            Log.e("apii=", "" + trackingLogs);
            // Each onFailure in the report methods prints and forwards the same message string
            // from the same Throwable.
            trackingLogs.enqueue(new Callback<TrackingMain>() {
                @Override
                public void onResponse(Call<TrackingMain> call, Response<TrackingMain> response) {
                    getDataCallBack.responseSuccessCallBack(response.body());
                }

                @Override
                public void onFailure(Call<TrackingMain> call, Throwable t) {
                    System.out.println("API ERROR:" + t.getMessage());
                    getDataCallBack.responseFailCallBack(t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Route replay sends the most fields of any method here, seven: user id, replay speed, vehicle
     * id, start and end dates and from and to times, so date and time of day travel as separate
     * strings.
     */
    public void getRouteReplayData(RouteReplayRequest routeReplayRequest, ResponseCallback getDataCallBack) {
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(Constants.USER_ID, routeReplayRequest.getUser_id());
            hashMap.put(Constants.REPLY_SPEED, routeReplayRequest.getReply_speed());
            hashMap.put(Constants.VEHICLE_ID, routeReplayRequest.getVehicle_id());
            hashMap.put(Constants.START_DATE, routeReplayRequest.getStart_date());
            hashMap.put(Constants.END_DATE, routeReplayRequest.getEnd_date());
            hashMap.put(Constants.FROM_TIME, routeReplayRequest.getFrom_time());
            hashMap.put(Constants.TO_TIME, routeReplayRequest.getTo_time());
            // Not kept in a local, so unlike the report methods above nothing is logged before or
            // after the call.
            apiInterface.getRoute(hashMap).enqueue(new Callback<RouteReplayResponse>() {
                @Override
                public void onResponse(Call<RouteReplayResponse> call, Response<RouteReplayResponse> response) {
                    getDataCallBack.responseSuccessCallBack(response.body());
                }
                @Override
                public void onFailure(Call<RouteReplayResponse> call, Throwable t) {
                    getDataCallBack.responseFailCallBack(t.getMessage());
                }

            });

        } catch (Exception e) {
            // As elsewhere, an exception here means neither callback fires, so a caller showing a
            // progress indicator cannot rely on a callback to hide it in that case.
            e.printStackTrace();
        }
    }
}
