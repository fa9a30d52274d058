/*
 * Sends the device's position to a tracking endpoint every six seconds while this screen is in the
 * foreground. onResume checks the location permissions, asks the location settings API about a
 * high-accuracy request, and starts a Timer. On each tick the timer reads latitude and longitude
 * from a GPSTracker, builds a comma-separated record between "$" and "@", and posts it through
 * APIRequestTrack when a network is up. An orientation sensor listener keeps passHeader set to a
 * one-letter heading that the timer thread puts into each record. onPause cancels the timer and
 * disconnects the settings client, and onDestroy removes the sensor listener.
 */
package com.pelravio.map.activity;

import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.pelravio.GPSTraker.GPSTracker;
import com.pelravio.R;
import com.pelravio.ResponseCallbackTrack;
import com.pelravio.api.APIRequestTrack;
import com.pelravio.common.Constants;
import com.pelravio.map.TrackingDataModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class TrackMeActivity extends AppCompatActivity implements SensorEventListener {
    /**
     * Request code given to startResolutionForResult when the location settings need the user to
     * change them.
     */
    int REQUEST_CHECK_SETTINGS = 5;
    /**
     * Assigned on the UI thread (init, the settings callback, the permission result) and read or
     * created on the Timer thread, hence volatile.
     */
    volatile GPSTracker gpsTracker;
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Set in onResume to whether the GPS provider is on. While it is true, a SUCCESS settings
     * result rebuilds gpsTracker and clears it, so that happens at most once per resume.
     */
    boolean isFirstTime = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locationtracker);
        setupToolBar();
        init();
    }

    /**
     * Hides the default action bar title, shows a fixed title in the layout's own TextView, and
     * makes the back arrow act like the system back button.
     */
    public void setupToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.tvTitle)).setText("Track Me");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    /**
     * Builds and connects a new client on each call, which onResume makes, then checks whether
     * device settings satisfy a high-accuracy request. The callback only rebuilds the tracker,
     * shows the system dialog or logs, and never starts or stops the timer.
     */
    private void displayLocationSettingsRequest(Context context) {
        googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(10000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        // Makes the settings check always offer the dialog when location is off, instead of
        // depending on earlier answers.
        builder.setAlwaysShow(true);

        //Result Call
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(locationSettingsResult -> {
            final Status status = locationSettingsResult.getStatus();

            switch (status.getStatusCode()) {
                case LocationSettingsStatusCodes.SUCCESS:
                    // GPS was already on at resume, so a fresh tracker replaces the one made in
                    // init or earlier, and the timer task reads it on its next tick.
                    if (isFirstTime) {
                        isFirstTime = false;
                        gpsTracker = new GPSTracker(mContext);
                    }
                    Log.i("Tag", "All location settings are satisfied.");
                    break;
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    Log.i("Tag", "Location settings are not satisfied. Show the user a dialog to upgrade location settings ");

                    try {
                        // Show the dialog by calling startResolutionForResult().
                        status.startResolutionForResult(this.mContext, REQUEST_CHECK_SETTINGS);
                    } catch (IntentSender.SendIntentException e) {
                        Log.i("Tag", "PendingIntent unable to execute request.");
                    }
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    Log.i("Tag", "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                    break;
            }

        });

    }

    /**
     * Set in init, which onCreate runs before onResume, so the timer task and the callbacks that
     * use it see it set.
     */
    TrackMeActivity mContext;
    private APIRequestTrack apiRequest;
    Timer timer;
    GoogleApiClient googleApiClient;
    /**
     * One of "N", "E", "S" or "W". It is written by the sensor callback on the UI thread and read
     * by the timer thread. It stays null until the first sensor event, and the task then sends
     * "N".
     */
    volatile String passHeader;
    /**
     * The secure ANDROID_ID, sent as the first field of every record.
     */
    String device_id;
    Sensor compass;

    private void init() {
        mContext = this;
        gpsTracker = new GPSTracker(mContext);
        device_id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        SensorManager mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // The default orientation (compass) sensor is the one registered. If the device has none,
        // no events arrive and the header stays "N".
        compass = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        if (compass != null) {
            mSensorManager.registerListener(this, compass, SensorManager.SENSOR_DELAY_NORMAL);
        }


    }

    /**
     * Cancels any earlier timer first, so two timers never post the same positions twice. The new
     * one runs its task at once and then every 6000 ms on the Timer's own background thread.
     * Exceptions thrown while scheduling are only printed.
     */
    public void startTracking() {
        try {
            Log.e("Loaction Tracking", "-->startTracking");

            if (timer != null) {
                timer.cancel();
            }

            timer = new Timer();
            TimerTask repeatedTask = new TimerTask() {
                public void run() {
                    // Builds a tracker on demand if none is set, so a tick never reads from a null
                    // reference.
                    if (gpsTracker == null) {
                        gpsTracker = new GPSTracker(mContext);
                    }
                    double latitude = gpsTracker.getLatitude();
                    double longitude = gpsTracker.getLongitude();

                    Log.e("Loaction latitude", "-->" + latitude);
                    Log.e("Loaction longitude", "-->" + longitude);
                    // A reading with either coordinate exactly 0 counts as no fix. That tick sends
                    // nothing, and the next tick tries again.
                    if (latitude != 0 && longitude != 0) {
                        // Uses the default locale and time zone. Date and time come from the same
                        // instant.
                        Date now = new Date();
                        SimpleDateFormat formatter1 = new SimpleDateFormat("dd/MM/yyyy");
                        String date = formatter1.format(now);

                        SimpleDateFormat formatter2 = new SimpleDateFormat("HH:mm:ss");
                        String time = formatter2.format(now);

                        if (passHeader == null) {
                            passHeader = "N";
                        }
// $ = start of string
// date = dd/mm/yyyy
// time : hh:mm:ss
// Latitude = Latitude for tracking
// Header.
// Longitude = Longitude for tracking
// @ = end of string
                        String requestParam = "$" + device_id + "," + date + "," + time + ",A," + String.valueOf(latitude) + "," + passHeader + "," + String.valueOf(longitude) + "," + passHeader + ",0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,username,userphone,@";
                        // With latitude 12.5, longitude 77.25 and heading E, the record reads
                        // "$<device_id>,<dd/MM/yyyy>,<HH:mm:ss>,A,12.5,E,77.25,E,0,…,0,username,userphone,@".
                        // The heading letter follows both coordinates, and the last two named
                        // fields are fixed text.
                        Log.e("Loaction requestParam", "-->" + requestParam);
                        // Connectivity is checked again on every tick. A record made while offline
                        // is dropped and never queued for later.
                        if (isOnline()) {
                            // A new request object is built for each send, and all sends report to
                            // the shared responseCallbacktrack.
                            apiRequest = new APIRequestTrack(Constants.BASE_URL_HOME);
                            apiRequest.trackingData(requestParam, responseCallbacktrack);

                        }
                    }
                }
            };
            timer.schedule(repeatedTask, 0L, 6000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when there is an active network that is connected or connecting. With no active
     * network, netInfo is null and the result is false.
     */
    protected boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0] is the azimuth in degrees, rounded to the nearest whole degree before mapping.
        // For example, 67.5 rounds to 68, which setHeader maps to "E".
        float degree = Math.round(event.values[0]);
        Log.e("degree", String.valueOf(degree));
        setHeader(degree);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }


    /**
     * Ranges: [0,68) gives N, [68,113) gives E, [113,249) gives S, [249,293) gives W, [293,360]
     * gives N. Negative values or above 360 leave passHeader as it was.
     */
    private void setHeader(Float result) {
        if (result >= 0 && result < 23) {
            passHeader = "N";
        } else if (result >= 23 && result < 68) {
            passHeader = "N";
        } else if (result >= 68 && result < 113) {
            passHeader = "E";
        } else if (result >= 113 && result < 185) {
            passHeader = "S";
        } else if (result >= 185 && result < 203) {
            passHeader = "S";
        } else if (result >= 203 && result < 249) {
            passHeader = "S";
        } else if (result >= 249 && result < 293) {
            passHeader = "W";
        } else if (result >= 293 && result <= 360) {
            passHeader = "N";
        }
    }

    /**
     * Shared by every send. Success logs only a TrackingDataModel, failure logs the payload, and
     * neither retries nor changes the tracking state.
     */
    ResponseCallbackTrack responseCallbacktrack = new ResponseCallbackTrack() {
        @Override
        public void responseSuccessCallBack(Object data) {
            if (data != null && data instanceof TrackingDataModel) {
                TrackingDataModel apiResponse = (TrackingDataModel) data;
                Log.e("apiResponse", apiResponse.toString());
            }
        }

        @Override
        public void responseFailCallBack(Object data) {
            if (data != null) {
                Log.e("responseFailCallBack", data.toString());

            }
        }

    };

    @Override
    protected void onResume() {
        super.onResume();
        LocationManager mlocManager = null;
        mlocManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // Read before the settings check so the SUCCESS branch knows whether to rebuild the
        // tracker.
        isFirstTime = mlocManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // Stops the previous timer even when permissions are now missing, so no ticks run without
        // them.
        if (timer != null) {
            timer.cancel();
        }
        // Tracking starts only from here. A denied or missing permission leads to the request
        // dialog, and no timer runs.
        if (checkPermission()) {
            displayLocationSettingsRequest(mContext);
            if (isOnline()) {
                startTracking();
            } else {
                Toast.makeText(mContext, "please check your internet connection", Toast.LENGTH_SHORT).show();
            }
        } else {
            requestPermission();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume starts the timer and connects a new client again.
        if (timer != null) {
            timer.cancel();
        }
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The compass listener is registered once, in init.
        ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(this);
    }

    /**
     * Both fine and coarse location must be granted; either one alone gives false.
     */
    private boolean checkPermission()  {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Results for PERMISSION_REQUEST_CODE come in the order requestPermission asked for them: fine
     * first, then coarse.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,@NonNull String permissions[],@NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty array means the request was interrupted, and nothing is done.
                if (grantResults.length > 0) {

                    boolean locationAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean coarseLocationAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                    if (locationAccepted && coarseLocationAccepted) {
                        // Builds a new tracker once both permissions are granted, so it is made
                        // with location access.
                        gpsTracker = new GPSTracker(mContext);
                        Toast.makeText(mContext, "Permission Granted, Now you can access location data.", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(mContext, "Permission Denied, You cannot access location data.", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }
}
