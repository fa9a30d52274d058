/*
 * Shows one vehicle's live position on a hybrid map and keeps it current. onCreateView picks the
 * vehicle id and starts loading the map. onMapReady then makes the first request with a progress
 * dialog. From onResume to onPause, a Timer posts refreshLivePosition to the main thread every 10
 * seconds. Each request goes through callLivetrackRequest to the shared callBack, which draws the
 * reply with showPosition, while selectedVehicleId, storedVehicleId and showFirsttimeDialog carry
 * state between these calls.
 */
package com.pelravio.map.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.pelravio.R;
import com.pelravio.api.APIRequest;
import com.pelravio.api.Request.LiveTrackingRequest;
import com.pelravio.api.Response.LiveTrackDataResponse;
import com.pelravio.api.Response.LiveTrackResponse;
import com.pelravio.api.ResponseCallback;
import com.pelravio.base.BaseFragment;
import com.pelravio.common.Constants;
import com.pelravio.common.Preferences;
import com.pelravio.common.Utils;
import com.pelravio.databinding.FragmentMapviewBinding;
import com.pelravio.home.activities.HomeActivity;
import com.pelravio.map.adapter.CustomInfoWindowAdapter;
import com.pelravio.utils.Logger;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Live position of one vehicle on the map, from the live_tracking API: a marker with the
 * vehicle's info window and the camera on it, refreshed every 10 seconds while the fragment is
 * resumed. The vehicle is the one passed to newInstance, else the stored dialog selection. The
 * hosts only store a new choice in Preferences, so each refresh switches to the stored vehicle
 * once it differs from the one stored before.
 */
public class LivetrackingFragment extends BaseFragment implements OnMapReadyCallback {

    /**
     * Serves as both the first delay and the period of the timer, in milliseconds, so the first
     * refresh comes 10 s after each resume.
     */
    private static final long LIVE_REFRESH_INTERVAL = 10000;

    /**
     * Reused for every response, as in LivetrackingActivity: each one overwrites its title and
     * position.
     */
    final MarkerOptions markerOptions = new MarkerOptions();
    FragmentMapviewBinding mBinding;
    SupportMapFragment mapView;
    GoogleMap map;
    private Marker marker;
    /**
     * The vehicle the map shows; while it is empty no request is made.
     */
    private String selectedVehicleId = "";
    /**
     * The dialog selection last read from Preferences, used to tell a newly stored choice from an
     * old one.
     */
    private String storedVehicleId = "";
    /**
     * Flag of the latest request, kept so the shared callback knows whether to alert; each request
     * overwrites it.
     */
    private boolean showFirsttimeDialog = false;
    /**
     * A new Timer is made on each resume, because a cancelled Timer cannot schedule again.
     */
    private Timer timer;

    public static LivetrackingFragment newInstance(String vehicleId) {
        LivetrackingFragment fragment = new LivetrackingFragment();
        Bundle args = new Bundle();
        args.putString(Constants.SELECTED_VEHICLE_ID, vehicleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_mapview, container, false);

        if (getActivity() instanceof HomeActivity) {
            // The host's vehicle selector shows the stored dialog title, but only when the host is
            // HomeActivity.
            Utils.getDialogTitle(((HomeActivity) getActivity()).getmBinding().tvSelectVehicle, Preferences.getVehicleDialogTitle());
        }

        // A passed argument wins over the stored choice; the stored id is still read, so a later
        // change to it can be noticed.
        storedVehicleId = Utils.getTrimmedString(Preferences.getDialogVehicelId());
        Bundle args = getArguments();
        if (args != null) {
            selectedVehicleId = Utils.getTrimmedString(args.getString(Constants.SELECTED_VEHICLE_ID));
        } else {
            selectedVehicleId = storedVehicleId;
        }

        // getMapAsync calls onMapReady later, and map stays null until it does; both
        // refreshLivePosition and the callback check for that.
        MapsInitializer.initialize(getActivity());
        mapView = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapView.getMapAsync(this);
        return mBinding.getRoot();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        // With no vehicle chosen, the map stays empty until a refresh finds a newly stored
        // vehicle.
        if (!selectedVehicleId.equals("") && Utils.isNetworkAvailable(getActivity(), true, false)) {
            callLivetrackRequest(true, selectedVehicleId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Handler is created on the main thread here, so refreshLivePosition runs there even
        // though the TimerTask runs on the Timer's own thread.
        final Handler handler = new Handler();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(() -> refreshLivePosition());
            }
        }, LIVE_REFRESH_INTERVAL, LIVE_REFRESH_INTERVAL);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling stops refreshes while paused; a task already posted to the Handler can still
        // run, and then it meets the isAdded check.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * A vehicle newly chosen in the host's dialog replaces the current one on a fresh map; the
     * position is then fetched again silently.
     */
    private void refreshLivePosition() {
        if (map == null || !isAdded()) {
            return;
        }
        String stored = Utils.getTrimmedString(Preferences.getDialogVehicelId());
        // Example: stored was "7" and selected is "9" from the arguments. If the dialog stores
        // "12", changed is true and the map switches to "12". Had it stored "9", changed would be
        // true, but the map already shows that vehicle, so nothing is cleared.
        boolean changed = !stored.equals(storedVehicleId);
        storedVehicleId = stored;
        if (changed && !stored.equals("") && !stored.equals(selectedVehicleId)) {
            selectedVehicleId = stored;
            // clear removes every marker, so the old reference is dropped rather than removed
            // again by showPosition.
            map.clear();
            marker = null;
        }
        if (!selectedVehicleId.equals("") && Utils.isNetworkAvailable(getActivity(), false, false)) {
            callLivetrackRequest(false, selectedVehicleId);
        }
    }

    /**
     * Nothing is sent when no user id or profile is stored. The flag shows the progress dialog and
     * lets errors be reported; periodic refreshes pass false.
     */
    private void callLivetrackRequest(boolean showFirsttimeDialog, String vehicleId) {
        if (!Utils.getTrimmedString(Preferences.getUserId()).equals("") && Preferences.getUserProfile() != null) {
            this.showFirsttimeDialog = showFirsttimeDialog;
            if (showFirsttimeDialog) {
                ShowProgressDialog(getActivity(), getString(R.string.please_wait));
            }
            // Each call builds a fresh request but reuses the one callBack, so replies to
            // overlapping requests are handled alike and judged by the latest flag.
            LiveTrackingRequest liveTrackRequest = new LiveTrackingRequest();
            liveTrackRequest.setUser_id(Preferences.getUserId());
            liveTrackRequest.setVehicle_id(vehicleId);
            new APIRequest().getLivetrackData(liveTrackRequest, callBack);
        }
    }

    private void showPosition(LiveTrackResponse data) {
        // A null or non-numeric coordinate throws here; the callback's catch logs it, and nothing
        // is drawn for that reply.
        LatLng latLng = new LatLng(Double.parseDouble(data.getLatitude()), Double.parseDouble(data.getLongitude()));
        markerOptions.title(data.getVehicleno());
        markerOptions.position(latLng);
        // A new adapter is set for each reply, so the info window always shows the latest data.
        map.setInfoWindowAdapter(new CustomInfoWindowAdapter(getActivity(), data));
        if (Utils.getTrimmedString(data.getVehicleimage()).equals("")) {
            // Without a vehicle image the location pin is used, replacing this fragment's previous
            // pin.
            if (marker != null) {
                marker.remove();
            }
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icn_location));
            marker = map.addMarker(markerOptions);
        } else {
            // The vehicle image becomes the pin once loaded; Utils replaces the previous one.
            Utils.loadMarkerIcon(getActivity(), markerOptions, data.getVehicleimage(), map);
        }
        // The camera moves at zoom 10 on every reply, so each refresh brings the view back to the
        // vehicle.
        CameraUpdate location = CameraUpdateFactory.newLatLngZoom(latLng, 10);
        map.animateCamera(location);
    }

    ResponseCallback callBack = new ResponseCallback() {
        @Override
        public void responseSuccessCallBack(Object obj) {
            // The dialog is dismissed before the checks, so it closes even when the fragment has
            // already left.
            hideProgressDialog();
            if (!isAdded() || map == null) {
                return;
            }
            if (obj instanceof LiveTrackDataResponse) {
                LiveTrackDataResponse response = (LiveTrackDataResponse) obj;
                try {
                    if (response.getData() != null) {
                        showPosition(response.getData());
                    } else if (showFirsttimeDialog) {
                        Utils.showAlert(getActivity(), getString(R.string.app_name), "" + response.getMessage());
                    }
                } catch (Exception e) {
                    Logger.printLog("log", e.getMessage());
                }
            }
        }

        @Override
        public void responseFailCallBack(Object obj) {
            hideProgressDialog();
            // Failures of periodic refreshes are dropped without any message.
            if (!isAdded() || !showFirsttimeDialog) {
                return;
            }
            if (obj instanceof LiveTrackDataResponse) {
                Utils.showAlert(getActivity(), getString(R.string.app_name), "" + ((LiveTrackDataResponse) obj).getMessage());
            } else {
                Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.message_something_wrong));
            }
        }
    };
}
