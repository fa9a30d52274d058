/*
 * Shows one saved location on a map, taken from intent extras that describe a stoppage record, a
 * travel history entry or a tracking log entry. onCreate inflates the bound layout, initialises
 * the maps library, then asks for the map asynchronously and reads the beans and flags from the
 * intent. onMapReady later adds a marker for the first flag that is true and zooms the camera onto
 * it. Stoppage markers use CustomInfoWindowAdapter to show the vehicle, the stoppage duration and
 * the coordinates. The other two sources use the default info window with a date-time title and
 * the coordinates as snippet.
 */
package com.pelravio.map.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.pelravio.common.Constants;
import com.pelravio.common.Utils;
import com.pelravio.databinding.ActivityViewMapBinding;
import com.pelravio.stoppagereport.model.StoppageInfoBean;
import com.pelravio.trackinglogs.model.TrackingLogsBean;
import com.pelravio.travelhistory.model.TravelHistoryBean;

public class ViewOnMapActivity extends AppCompatActivity implements OnMapReadyCallback {

    private Activity activity;
    ActivityViewMapBinding mBinding;
    /**
     * The three source flags are tested in this order in onMapReady, and only the first true one
     * is drawn. If all are false, the map shows with no marker.
     */
    private boolean comeFromStoppage = false;
    private boolean cometravelhistory = false;
    private boolean comefromtrackinglogs = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_view_map);
        activity = this;
        setupToolbar();
        // Initialises the maps library before any map object is used, so BitmapDescriptorFactory
        // can build the marker icons in onMapReady.
        MapsInitializer.initialize(activity);
        setUpMapIfNeeded();

    }

    public void setupToolbar() {
        setSupportActionBar(mBinding.rlMain.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mBinding.rlMain.tvTitle.setText(getString(R.string.title_map));
        mBinding.rlMain.toolbar.setNavigationIcon(R.drawable.ic_back);
        mBinding.rlMain.toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    GoogleMap map;
    SupportMapFragment mapView;



    private void setUpMapIfNeeded() {

        // mapView is null only on the first call. onMapReady runs later on the main thread and
        // reads the beans and flags filled in below.
        if (mapView == null) {
            mapView = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map));
            mapView.getMapAsync(this);
        }

        // If reading an extra throws, for example because it is a different type, the error is
        // printed and the fields it did not reach keep their defaults.
        try {

            stoppageInfoBean = (StoppageInfoBean) getIntent().getSerializableExtra(Constants.VEHICLE_DATA);
            travelHistoryBean = (TravelHistoryBean) getIntent().getSerializableExtra(Constants.TRAVEL_DATA);
            comeFromStoppage = getIntent().getBooleanExtra(Constants.COME_FROM_STOPPAGE_INFO, false);
            cometravelhistory = getIntent().getBooleanExtra(Constants.COME_FROM_TRAVEL_HISTORY, false);


            trackingLogsBean= (TrackingLogsBean) getIntent().getSerializableExtra(Constants.TRAVEL_DATA2);
            comefromtrackinglogs = getIntent().getBooleanExtra(Constants.COME_FROM_TRACKING_LOGS, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    StoppageInfoBean stoppageInfoBean;
    TravelHistoryBean travelHistoryBean;
    TrackingLogsBean trackingLogsBean;

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        map.getUiSettings().setMyLocationButtonEnabled(false);
        // Either permission is enough for the my-location layer. The marker needs neither.
        if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            map.setMyLocationEnabled(true);
        }
        if (mapView != null) {
            // Coordinates arrive as strings and are parsed with Double.parseDouble. A value that
            // is not a number throws NumberFormatException out of onMapReady.
            if (comeFromStoppage) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.title(stoppageInfoBean.getVehicle_no());
                markerOptions.position(new LatLng(Double.parseDouble(stoppageInfoBean.getStopage_latitude()), Double.parseDouble(stoppageInfoBean.getStopage_longitude())));
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icn_location));
                map.addMarker(markerOptions);
                map.setInfoWindowAdapter(new CustomInfoWindowAdapter(stoppageInfoBean));
                // Centres on the same point as the marker at zoom 10 and animates the move.
                CameraUpdate zoom = CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(stoppageInfoBean.getStopage_latitude()), Double.parseDouble(stoppageInfoBean.getStopage_longitude())), 10f);
                map.animateCamera(zoom);

            } else if (cometravelhistory) {
                LatLng latLng = new LatLng(Double.parseDouble(travelHistoryBean.getLatitude()), Double.parseDouble(travelHistoryBean.getLongitude()));
                Marker marker=map.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.icn_location)).title(travelHistoryBean.getTrack_date_time())
                        .snippet(travelHistoryBean.getLatitude() + "," + travelHistoryBean.getLongitude()));
                // Opens the popup at once, so the user doesn't need to tap the marker.
                marker.showInfoWindow();
                CameraUpdate zoom = CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(travelHistoryBean.getLatitude()), Double.parseDouble(travelHistoryBean.getLongitude())), 10f);
                map.animateCamera(zoom);
            }

            else if (comefromtrackinglogs) {
                LatLng latLng = new LatLng(Double.parseDouble(trackingLogsBean.getLatitude()), Double.parseDouble(trackingLogsBean.getLongitude()));
                Marker marker=map.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.icn_location)).title(trackingLogsBean.getTrack_date_time())
                        .snippet(trackingLogsBean.getLatitude() + "," + trackingLogsBean.getLongitude()));
                marker.showInfoWindow();
                CameraUpdate zoom = CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(trackingLogsBean.getLatitude()), Double.parseDouble(trackingLogsBean.getLongitude())), 10f);
                map.animateCamera(zoom);
            }

        }
    }

    /**
     * Inflates one view when constructed and reuses it. getInfoWindow fills it from the single
     * stoppage record for whichever marker it is given; stoppage mode adds just one marker.
     */
    private class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
        private View view;
        private StoppageInfoBean response;

        CustomInfoWindowAdapter(StoppageInfoBean response) {
            view = getLayoutInflater().inflate(R.layout.custom_info_window, null);
            this.response = response;
        }

        @Override
        @Nullable
        public View getInfoContents(Marker marker) {
            if (marker != null
                    && marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
                marker.showInfoWindow();
            }
            return null;
        }

        @Override
        public View getInfoWindow(Marker marker) {
            LinearLayout llMarkerPopUp = (LinearLayout) view.findViewById(R.id.llMarkerPopUp);
            TextView tvCarNo = (TextView) view.findViewById(R.id.tvCarNo);
            TextView tvAddress = (TextView) view.findViewById(R.id.tvAddress);
            TextView tvStatus = (TextView) view.findViewById(R.id.tvStatus);
            TextView tvLastUpdate = (TextView) view.findViewById(R.id.tvLastUpdate);
            TextView tvSpeed = (TextView) view.findViewById(R.id.tvSpeed);
            TextView tvLat = (TextView) view.findViewById(R.id.tvLat);
            TextView tvLag = (TextView) view.findViewById(R.id.tvLag);
            tvCarNo.setText(response.getVehicle_no());

            // The address and status rows are hidden. The speed row is reused for the total
            // stoppage minutes.
            tvAddress.setVisibility(View.GONE);
            tvStatus.setVisibility(View.GONE);

            // Start and end times are converted from STOPPAGE_FORMATE to CONVERT_DISPLAY_FORMATE
            // and joined with " To ".
            tvLastUpdate.setText("Duration : " + Utils.getTrimmedString(Utils.getDateFormatData(response.getStopage_start_time(), Constants.STOPPAGE_FORMATE, Constants.CONVERT_DISPLAY_FORMATE)) + " To " + Utils.getTrimmedString(Utils.getDateFormatData(response.getStopage_end_time(), Constants.STOPPAGE_FORMATE, Constants.CONVERT_DISPLAY_FORMATE)));
            tvSpeed.setText("Total Minutes : " + response.getStoppage_time());
            tvLat.setText("Latitude : " + response.getStopage_latitude());
            tvLag.setText("Longitude : " + response.getStopage_longitude());

            // The map draws this view as a snapshot image, so later changes to it appear only when
            // the window is shown again.
            return view;
        }
    }
}
