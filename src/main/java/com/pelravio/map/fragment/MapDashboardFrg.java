/*
 * Puts all of the user's vehicles as markers on one map. onCreateView starts loading the map.
 * onMapReady installs a single info window adapter and sends the vehicle list request, and
 * callBack checks the reply and passes it to showVehicles. showVehicles refills the vehicles map
 * and the markers together. The info window adapter then looks vehicles up in that map by marker
 * title, so the two must stay in step.
 */
package com.pelravio.map.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.pelravio.api.Request.VehicleDetailsRequest;
import com.pelravio.api.Response.VehicleDataResponse;
import com.pelravio.api.Response.VehicleDetailsResponse;
import com.pelravio.api.ResponseCallback;
import com.pelravio.base.BaseFragment;
import com.pelravio.common.Constants;
import com.pelravio.common.Preferences;
import com.pelravio.common.Utils;
import com.pelravio.databinding.FragmentMapDashboardFrgBinding;
import com.pelravio.map.adapter.CustomInfoWindowAdapter;
import com.pelravio.utils.Logger;

import java.util.HashMap;

/**
 * Dashboard map: every vehicle of the user as a marker, from the same vehicle list request the
 * home "Total" tab makes. Each marker's info window is the dashboard mode of
 * CustomInfoWindowAdapter, filled with that marker's vehicle.
 */
public class MapDashboardFrg extends BaseFragment implements OnMapReadyCallback {

    FragmentMapDashboardFrgBinding mBinding;
    SupportMapFragment mapView;
    /**
     * Null until onMapReady; the request is only sent from there, so replies always find the map
     * set.
     */
    GoogleMap map;
    /**
     * Vehicles by vehicle number, which is also each marker's title.
     */
    private final HashMap<String, VehicleDetailsResponse.VehicleInfo> vehicles = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_map_dashboard_frg, container, false);
        MapsInitializer.initialize(getActivity());
        // The map fragment is the child declared in fragment_map_dashboard_frg, and onMapReady
        // follows asynchronously.
        mapView = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapView.getMapAsync(this);
        return mBinding.getRoot();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.getUiSettings().setMyLocationButtonEnabled(false);
        // One adapter serves the whole map, so it builds the dashboard window of the vehicle
        // whose marker is asked for.
        map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                // The lookup is by title, so two vehicles with the same number share one entry,
                // the later one, and both markers open that vehicle's window.
                VehicleDetailsResponse.VehicleInfo info = vehicles.get(marker.getTitle());
                if (info == null || getActivity() == null) {
                    // When both methods return null, the map falls back to its default window
                    // showing the marker title.
                    return null;
                }
                // A fresh adapter is built each time a window opens, with the location name
                // trimmed, and only its getInfoWindow is used.
                return new CustomInfoWindowAdapter(getActivity(), info.getLatitude(), info.getLongitude(),
                        info.getVehicleno(), info.getTrackdatetime(), Utils.getTrimmedString(info.getLocationname()), true)
                        .getInfoWindow(marker);
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
        if (Utils.isNetworkAvailable(getActivity(), true, false)) {
            callVehicleDetailsRequest();
        }
    }

    /**
     * Nothing is sent when no user id or profile is stored. Offset and limit are those of
     * HomeActivity's request.
     */
    private void callVehicleDetailsRequest() {
        if (!Utils.getTrimmedString(Preferences.getUserId()).equals("") && Preferences.getUserProfile() != null) {
            ShowProgressDialog(getActivity(), getString(R.string.please_wait));
            VehicleDetailsRequest request = new VehicleDetailsRequest();
            request.setUser_id(Preferences.getUserId());
            request.setOffset("0");
            request.setLimit("0");
            new APIRequest().getVehicleData(request, callBack, Constants.TOTAL_VEHICLE);
        }
    }

    /**
     * Vehicles without a readable position are left off the map. The camera goes to the first
     * vehicle placed.
     */
    private void showVehicles(VehicleDetailsResponse data) {
        // Markers and entries are both cleared first, so a second reply replaces the map instead
        // of adding to it.
        map.clear();
        vehicles.clear();
        LatLng first = null;
        for (VehicleDetailsResponse.VehicleInfo info : data.getVehicle_details()) {
            LatLng latLng;
            try {
                // Example: latitude "12.97" and longitude "77.59" give a marker. A null or "abc"
                // latitude throws instead, and that vehicle is skipped without an entry in
                // vehicles.
                latLng = new LatLng(Double.parseDouble(info.getLatitude()), Double.parseDouble(info.getLongitude()));
            } catch (Exception e) {
                Logger.printLog("log", e.getMessage());
                continue;
            }
            // The entry is added only after the position parses, so every entry has a marker; a
            // repeated number overwrites the earlier entry.
            vehicles.put(info.getVehicleno(), info);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.title(info.getVehicleno());
            markerOptions.position(latLng);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icn_location));
            map.addMarker(markerOptions);
            if (first == null) {
                first = latLng;
            }
        }
        // An empty list, or one with no readable positions, leaves the camera where it was.
        if (first != null) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(first, 10));
        }
    }

    ResponseCallback callBack = new ResponseCallback() {
        @Override
        public void responseSuccessCallBack(Object object) {
            hideProgressDialog();
            if (!isAdded() || !(object instanceof VehicleDataResponse)) {
                return;
            }
            VehicleDataResponse response = (VehicleDataResponse) object;
            // Only status "1" with a vehicle list is drawn. Anything else shows the server's
            // message, which prints as "null" when it is missing.
            if ("1".equals(response.getStatus()) && response.getData() != null
                    && response.getData().getVehicle_details() != null) {
                showVehicles(response.getData());
            } else {
                Utils.showAlert(getActivity(), getString(R.string.app_name), "" + response.getMessage());
            }
        }

        @Override
        public void responseFailCallBack(Object object) {
            hideProgressDialog();
            // Every failure alerts while the fragment is attached, because this request is made
            // only once, with a progress dialog.
            if (isAdded()) {
                Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.message_something_wrong));
            }
        }
    };
}
