/*
 * Shows one vehicle's position as a marker on a hybrid Google map, either from a record passed in
 * the launching intent or from a live tracking request sent to the server. onCreate binds the
 * layout and toolbar, then sets up the map at once before Android M, or on M and later only once
 * both location permissions are held. setUpMapIfNeeded attaches the map callback and reads the
 * intent extras into fields that onMapReady later reads to choose between drawing a stored record
 * and calling the live tracking API, whose callback draws the marker. Denied permissions go
 * through a rationale dialog or a settings dialog, and onActivityResult checks again on return.
 */
package com.pelravio.map.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.pelravio.R;
import com.pelravio.api.APIRequest;
import com.pelravio.api.Request.LiveTrackingRequest;
import com.pelravio.api.Response.LiveTrackDataResponse;
import com.pelravio.api.Response.LiveTrackResponse;
import com.pelravio.api.ResponseCallback;
import com.pelravio.base.BaseActivity;
import com.pelravio.common.Constants;
import com.pelravio.common.Preferences;
import com.pelravio.common.Utils;
import com.pelravio.databinding.ActivityLivetrackingBinding;
import com.pelravio.map.adapter.CustomInfoWindowAdapter;
import com.pelravio.stoppagereport.model.StoppageInfoBean;
import com.pelravio.trackinglogs.model.TrackingLogsBean;
import com.pelravio.travelhistory.model.TravelHistoryBean;
import com.pelravio.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Implements OnMapReadyCallback so setUpMapIfNeeded can pass the activity itself to getMapAsync;
 * onMapReady is where every marker is drawn, apart from the live one added in the response
 * callback.
 */
public class LivetrackingActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * One request code covers the whole permission flow: requestPermissions,
     * onRequestPermissionsResult, the settings screen started for result, and onActivityResult all
     * use it to recognise a return from that flow.
     */
    public static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 100;
    /**
     * Shared by the live tracking callback only; because it is a field, every successful response
     * writes its title, position and icon onto this same object.
     */
    final MarkerOptions markerOptions = new MarkerOptions();
    GoogleMap map;
    SupportMapFragment mapView;
    /**
     * vehicleid starts as "" but is overwritten from the intent, and getStringExtra returns null
     * when that extra is absent.
     */
    String vehicleid = "", imgUrl;
    List<Address> addresses;
    Geocoder geocoder;
    Request request;
    Context context;
    private Activity activity;
    ActivityLivetrackingBinding mBinding;
    private OkHttpClient client;
    /**
     * At most one of the three flags is acted on in onMapReady, checked in the order stoppage,
     * travel history, tracking logs; all default to false when the extra is missing.
     */
    private boolean comefromstoppage = false;
    StoppageInfoBean stoppageInfoBean;
    private boolean comefromtravelhistory = false;
    TravelHistoryBean travelHistoryBean;
    private boolean comefromtrackinglogs = false;
    TrackingLogsBean trackingLogsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_livetracking);
        activity = this;
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        setupToolbar();
        MapsInitializer.initialize(activity);

        // Before M, location permissions are granted at install, so the map is set up directly;
        // from M on it waits until checkRequestPermissions finds both granted, otherwise the
        // permission result callbacks call setUpMapIfNeeded later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkRequestPermissions()) {
                setUpMapIfNeeded();
            }
        } else {
            setUpMapIfNeeded();
        }
    }

    public void setupToolbar() {
        setSupportActionBar(mBinding.rlMain.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mBinding.rlMain.toolbar.setNavigationIcon(R.drawable.ic_back);
        mBinding.rlMain.toolbar.setNavigationOnClickListener(view -> LivetrackingActivity.this.finish());
    }

    /**
     * The null check on mapView makes repeat calls from onRequestPermissionsResult and
     * onActivityResult do nothing, so the map callback is attached and the extras are read once
     * per activity instance.
     */
    private void setUpMapIfNeeded() {
        if (mapView == null) {
            mapView = ((SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map));
            mapView.getMapAsync(this);
            // A failed cast from getSerializableExtra or any other exception here is only logged,
            // which leaves the title unset and any flags not yet read still false.
            try {
                Intent intent = getIntent();
                vehicleid = intent.getStringExtra(Constants.SELECTED_VEHICLE_ID);
                imgUrl = intent.getStringExtra(Constants.URL);
                stoppageInfoBean = (StoppageInfoBean) getIntent().getSerializableExtra(Constants.VEHICLE_DATA);
                travelHistoryBean = (TravelHistoryBean) getIntent().getSerializableExtra(Constants.TRAVEL_DATA);
                trackingLogsBean = (TrackingLogsBean) getIntent().getSerializableExtra(Constants.TRAVEL_DATA2);
                comefromstoppage = getIntent().getBooleanExtra(Constants.COME_FROM_STOPPAGE_INFO, false);
                comefromtravelhistory = getIntent().getBooleanExtra(Constants.COME_FROM_TRAVEL_HISTORY, false);
                comefromtrackinglogs = getIntent().getBooleanExtra(Constants.COME_FROM_TRACKING_LOGS, false);

                // Any of the three record sources gets the map title; a launch with none of them
                // is treated as live tracking.
                if (comefromtravelhistory || comefromstoppage || comefromtrackinglogs) {
                    mBinding.rlMain.tvTitle.setText(getString(R.string.title_map));
                } else {
                    mBinding.rlMain.tvTitle.setText(getString(R.string.title_tracking));
                }
            } catch (Exception e) {
                Logger.printLog("log", e.getMessage());
            }
        }
    }

    /**
     * Sends the request only when the trimmed stored user id is non-empty and a profile is stored;
     * otherwise nothing happens and no dialog is shown. The progress dialog shown here is hidden
     * by both methods of callBack.
     */
    public void callLivetrackRequest(String vehicleId) {
        if (!Utils.getTrimmedString(Preferences.getUserId()).equals("")) {
            if (Preferences.getUserProfile() != null) {
                ShowProgressDialog(activity, getString(R.string.please_wait));
                LiveTrackingRequest liveTrackRequest = new LiveTrackingRequest();
                liveTrackRequest.setUser_id(Preferences.getUserId());
                liveTrackRequest.setVehicle_id(vehicleId);
                new APIRequest().getLivetrackData(liveTrackRequest, callBack);
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.getUiSettings().setMyLocationButtonEnabled(false);

        // setMyLocationEnabled throws a SecurityException without location permission, so when
        // neither permission is held the method returns here, and no marker is drawn and no live
        // request is sent; holding just one of the two is enough to continue.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        map.setMyLocationEnabled(true);
        map.setMapType(GoogleMap.MAP_TYPE_HYBRID);

        // Records passed from another screen are drawn from the intent data alone, with no network
        // call.
        if (comefromstoppage || comefromtravelhistory || comefromtrackinglogs) {
            if (comefromstoppage) {
                try {
                    MarkerOptions markerOptions = new MarkerOptions();
                    // The address from Utils.getAddresGeocoder becomes the info window snippet; a
                    // coordinate string that Double.parseDouble rejects, or a null bean, throws
                    // and is caught below, leaving the map without a marker.
                    String add = Utils.getAddresGeocoder(activity, Double.parseDouble(stoppageInfoBean.getStopage_latitude()), Double.parseDouble(stoppageInfoBean.getStopage_longitude()));
                    markerOptions.snippet(add);
                    markerOptions.title(stoppageInfoBean.getVehicle_no());
                    markerOptions.position(new LatLng(Double.parseDouble(stoppageInfoBean.getStopage_latitude()), Double.parseDouble(stoppageInfoBean.getStopage_longitude())));
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icn_location));
                    map.addMarker(markerOptions);
                    // This adapter is given the stoppage bean, while the other two branches pass
                    // their marker options instead.
                    map.setInfoWindowAdapter(new CustomInfoWindowAdapter(activity, stoppageInfoBean, true));
                    // Zoom level 10 is used in every branch, including the live response.
                    CameraUpdate location = CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(stoppageInfoBean.getStopage_latitude()), Double.parseDouble(stoppageInfoBean.getStopage_longitude())), 10);
                    map.animateCamera(location);
                } catch (Exception e) {
                    Logger.printLog("log", e.getMessage());
                }
            } else if (comefromtravelhistory) {
                try {
                    LatLng latLng = new LatLng(Double.parseDouble(travelHistoryBean.getLatitude()), Double.parseDouble(travelHistoryBean.getLongitude()));
                    MarkerOptions mTravelMarkerOptions = new MarkerOptions();
                    // The title is the record's timestamp converted by Utils.getDateFormatData
                    // from Constants.FORMATE to Constants.CONVERT_DISPLAY_FORMATE.
                    mTravelMarkerOptions.title(Utils.getDateFormatData(travelHistoryBean.getTrack_date_time(), Constants.FORMATE, Constants.CONVERT_DISPLAY_FORMATE));
                    mTravelMarkerOptions.position(latLng);
                    String add = Utils.getAddresGeocoder(activity, Double.parseDouble(travelHistoryBean.getLatitude()), Double.parseDouble(travelHistoryBean.getLongitude()));
                    mTravelMarkerOptions.snippet(add);
                    mTravelMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icn_location));
                    map.addMarker(mTravelMarkerOptions);
                    map.setInfoWindowAdapter(new CustomInfoWindowAdapter(activity, mTravelMarkerOptions, true));
                    CameraUpdate location = CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(travelHistoryBean.getLatitude()), Double.parseDouble(travelHistoryBean.getLongitude())), 10);
                    map.animateCamera(location);
                } catch (Exception e) {
                    Logger.printLog("log", e.getMessage());
                }
            } else if (comefromtrackinglogs) {
                try {
                    LatLng latLng = new LatLng(Double.parseDouble(trackingLogsBean.getLatitude()), Double.parseDouble(trackingLogsBean.getLongitude()));
                    MarkerOptions mTrackingMarkerOption = new MarkerOptions();
                    mTrackingMarkerOption.title(Utils.getDateFormatData(trackingLogsBean.getTrack_date_time(), Constants.FORMATE, Constants.CONVERT_DISPLAY_FORMATE));
                    mTrackingMarkerOption.position(latLng);
                    String add = Utils.getAddresGeocoder(activity, Double.parseDouble(trackingLogsBean.getLatitude()), Double.parseDouble(trackingLogsBean.getLongitude()));
                    mTrackingMarkerOption.snippet(add);
                    mTrackingMarkerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.icn_location));
                    map.addMarker(mTrackingMarkerOption);
                    map.setInfoWindowAdapter(new CustomInfoWindowAdapter(activity, mTrackingMarkerOption, true));
                    CameraUpdate location = CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(trackingLogsBean.getLatitude()), Double.parseDouble(trackingLogsBean.getLongitude())), 10);
                    map.animateCamera(location);
                } catch (Exception e) {
                    Logger.printLog("log", e.getMessage());
                }
            }
        } else {
            // Live tracking needs a non-empty vehicle id and an available network; without either
            // the map stays empty.
            if (!Utils.getTrimmedString(vehicleid).equals("")) {
                if (Utils.isNetworkAvailable(activity, true, false)) {
                    callLivetrackRequest(vehicleid);
                }
            }
        }
    }

    /**
     * Returns true only when both fine and coarse location are granted. Otherwise it requests the
     * missing ones on M and later and returns false, and the answer arrives in
     * onRequestPermissionsResult. Example: fine denied and coarse granted gives the list [FINE], a
     * request for it alone, and false.
     */
    private boolean checkRequestPermissions() {
        int locationCoarsePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
        int locationFinePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (locationFinePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (locationCoarsePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            }
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for any other request code go to the base class untouched.
        switch (requestCode) {
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS:
                checkPermissionIsGrantedOrNot(permissions, grantResults, requestCode);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Stops at the first denied entry and asks for a rationale about that permission only.
     * Example: permissions [FINE, COARSE] with results [GRANTED, DENIED] sets the denied flag and
     * takes the rationale answer for COARSE.
     */
    private void checkPermissionIsGrantedOrNot(String[] permissions, int[] grantResults, int requestCode) {
        // An empty result (cancelled request) counts as not granted
        boolean isSomePermissionDenied = permissions.length == 0;
        boolean shouldShowRationale = false;
        for (int index = 0; index < permissions.length; index++) {
            if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                isSomePermissionDenied = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    shouldShowRationale = shouldShowRequestPermissionRationale(permissions[index]);
                }
                break;
            }
        }

        // All granted leads to setUpMapIfNeeded; the request code test always passes here, since
        // this method is only called with that code.
        if (!isSomePermissionDenied) {
            if (requestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS) {
                setUpMapIfNeeded();
            }
        } else {
            // A true rationale means the user declined but can still be asked again, so OK
            // re-requests and Cancel leaves the screen; false after a denial, which includes every
            // pre-M case, sends the user to the settings dialog instead.
            if (shouldShowRationale) {
                showDialogOK("Coarse Acesss and Fine Permission required for this app",
                        (dialog, which) -> {
                            // Both buttons share this listener, so the button id in which tells
                            // them apart.
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    checkRequestPermissions();
                                    break;

                                case DialogInterface.BUTTON_NEGATIVE:
                                    onBackPressed();
                                    break;
                            }
                        });
            } else {
                askDeniedPermission(requestCode);
            }
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it; choosing cancel just closes it and
     * leaves the activity with no map set up.
     */
    private void askDeniedPermission(int requestCode) {
        new AlertDialog.Builder(activity)
                .setTitle("Permissions Required")
                .setMessage("You have forcefully denied some of the required permissions " +
                        "for this action. Please open settings, go to permissions and allow them.")
                .setPositiveButton("Settings", (dialog, which) -> {
                    // Returns without opening settings when the activity reference is null.
                    if (activity == null) {
                        return;
                    }
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    // Returning from settings arrives in onActivityResult with this same request
                    // code, which re-requests any permission still missing, or sets up the map.
                    startActivityForResult(intent, requestCode);
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * OK and Cancel share one listener, which must switch on the button id to react differently.
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    /**
     * On return from the settings screen, permissions are checked again: anything still missing is
     * requested once more, which leads back through onRequestPermissionsResult, while both granted
     * sets up the map.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS && checkRequestPermissions()) {
            setUpMapIfNeeded();
        }
    }

    /**
     * Built when the activity is constructed, so it exists before callLivetrackRequest hands it to
     * APIRequest. Both methods hide the progress dialog first, even when the object is not a
     * LiveTrackDataResponse and is otherwise ignored.
     */
    ResponseCallback callBack = new ResponseCallback() {
        @Override
        public void responseSuccessCallBack(Object obj) {
            hideProgressDialog();
            if (obj instanceof LiveTrackDataResponse) {
                try {
                    LiveTrackDataResponse response = (LiveTrackDataResponse) obj;
                    // A response with no data shows its message instead; the "" + concatenation
                    // turns a null message into the text "null" rather than throwing.
                    if (response.getData() != null) {
                        LiveTrackResponse data = response.getData();
                        markerOptions.title(data.getVehicleno());
                        markerOptions.position(new LatLng(Double.parseDouble(data.getLatitude()), Double.parseDouble(data.getLongitude())));
                        // Without a vehicle image the location pin is added; otherwise the options
                        // and the map are handed to Utils.loadMarkerIcon together with the image.
                        if (Utils.getTrimmedString(data.getVehicleimage()).equals("")) {
                            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icn_location));
                            map.addMarker(markerOptions);
                        } else {
                            Utils.loadMarkerIcon(activity, markerOptions, data.getVehicleimage(), map);
                        }
                        // The adapter is built from the response data, so info windows show the
                        // live record.
                        map.setInfoWindowAdapter(new CustomInfoWindowAdapter(activity, data));
                        // A coordinate string that cannot be parsed throws before this point and
                        // is caught below, so no camera move happens.
                        CameraUpdate location = CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(data.getLatitude()), Double.parseDouble(data.getLongitude())), 10);
                        map.animateCamera(location);
                    } else {
                        Utils.showAlert(activity, getString(R.string.app_name), "" + response.getMessage());
                    }
                } catch (Exception e) {
                    Logger.printLog("log", e.getMessage());
                }
            }
        }

        @Override
        public void responseFailCallBack(Object obj) {
            // Only a LiveTrackDataResponse produces an alert; any other failure object ends with
            // the dialog hidden and no message.
            hideProgressDialog();
            if (obj instanceof LiveTrackDataResponse) {
                LiveTrackDataResponse response = (LiveTrackDataResponse) obj;
                Utils.showAlert(activity, getString(R.string.app_name), "" + response.getMessage());
            }
        }
    };
}
