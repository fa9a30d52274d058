/*
 * Builds the popup view that a Google map shows when a vehicle marker is tapped, filling one
 * inflated layout from whichever data source the adapter was built with. Each constructor stores
 * its source data, and the stoppage, history and dashboard constructors also set a matching flag.
 * getInfoWindow reads those flags in a fixed order to choose which labels to fill or hide. The
 * same view instance is filled and returned on every call, so its text and visibility changes
 * carry over from one marker to the next.
 */
package com.pelravio.map.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.pelravio.R;
import com.pelravio.api.Response.LiveTrackResponse;
import com.pelravio.common.Constants;
import com.pelravio.common.Utils;
import com.pelravio.stoppagereport.model.StoppageInfoBean;

public class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    private View view;
    private LiveTrackResponse response;
    /**
     * Branch selectors for getInfoWindow; each constructor sets at most one of these, and the
     * live-track constructor sets none.
     */
    private boolean comefromdashboard = false, comeFromStoppage = false, comeFromHistory = false;
    private String vehno, date, address, lat, log;
    private StoppageInfoBean stoppageInfoBean;
    private MarkerOptions markerOptions;

    /**
     * History mode: the time and address come from the marker's own title and snippet, not from
     * stored fields.
     */
    public CustomInfoWindowAdapter(Activity context, MarkerOptions markerOptions, boolean comeFromHistory) {
        view = context.getLayoutInflater().inflate(R.layout.custom_info_window, null);
        this.markerOptions = markerOptions;
        this.comeFromHistory = comeFromHistory;
    }

    /**
     * Live-track mode: no flag is set, so getInfoWindow falls through to its final branch and
     * reads every value from the response.
     */
    public CustomInfoWindowAdapter(Activity context, LiveTrackResponse response) {
        view = context.getLayoutInflater().inflate(R.layout.custom_info_window, null);
        this.response = response;
    }

    /**
     * Stoppage mode: the vehicle number and times come from the bean, while the address comes from
     * the marker snippet.
     */
    public CustomInfoWindowAdapter(Activity context, StoppageInfoBean stoppageInfoBean, boolean comeFromStoppage) {
        view = context.getLayoutInflater().inflate(R.layout.custom_info_window, null);
        this.stoppageInfoBean = stoppageInfoBean;
        this.comeFromStoppage = comeFromStoppage;
    }

    /**
     * Dashboard mode: every value is passed in as a string.
     */
    public CustomInfoWindowAdapter(Activity context, String lat, String log, String vehno, String date, String address, boolean comefromdashboard) {
        view = context.getLayoutInflater().inflate(R.layout.custom_info_window, null);
        this.lat = lat;
        this.log = log;
        this.vehno = vehno;
        this.date = date;
        this.address = address;
        this.comefromdashboard = comefromdashboard;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Re-show an open info window so its content is redrawn
        if (marker != null && marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
            marker.showInfoWindow();
        }
        // Returning null supplies no custom contents view.
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Lookups run against the single shared view on every call, so each marker reuses the same
        // widgets.
        LinearLayout markerPopUp = view.findViewById(R.id.llMarkerPopUp);
        LinearLayout header = view.findViewById(R.id.llHeader);
        TextView tvCarNo = view.findViewById(R.id.tvCarNo);
        TextView tvAddress = view.findViewById(R.id.tvAddress);
        TextView tvStatus = view.findViewById(R.id.tvStatus);
        TextView tvLastUpdate = view.findViewById(R.id.tvLastUpdate);
        TextView tvSpeed = view.findViewById(R.id.tvSpeed);
        TextView tvLat = view.findViewById(R.id.tvLat);
        TextView tvLag = view.findViewById(R.id.tvLag);

        // Stoppage is checked first, then history, then dashboard, and anything else is treated as
        // live track.
        if (comeFromStoppage) {
            tvCarNo.setText(stoppageInfoBean.getVehicle_no());
            tvAddress.setText("Address : " + Utils.getTrimmedString(marker.getSnippet()));
            tvStatus.setVisibility(View.GONE);
            tvLat.setVisibility(View.GONE);
            tvLag.setVisibility(View.GONE);
            // Both stoppage times are converted from STOPPAGE_FORMATE to the display format and
            // joined with " To ", and then the whole string is trimmed.
            tvLastUpdate.setText("Duration : " + Utils.getTrimmedString(Utils.getDateFormatData(stoppageInfoBean.getStopage_start_time(), Constants.STOPPAGE_FORMATE, Constants.CONVERT_DISPLAY_FORMATE) + " To " + Utils.getDateFormatData(stoppageInfoBean.getStopage_end_time(), Constants.STOPPAGE_FORMATE, Constants.CONVERT_DISPLAY_FORMATE)));
            tvSpeed.setText("Total Time : " + Utils.getTrimmedString(stoppageInfoBean.getStoppage_time()));
            tvLat.setText("Latitude : " + Utils.getTrimmedString(stoppageInfoBean.getStopage_latitude()));
            tvLag.setText("Longitude : " + Utils.getTrimmedString(stoppageInfoBean.getStopage_longitude()));
        } else if (comeFromHistory) {
            // If no MarkerOptions was given, no widget is changed and the view keeps whatever it
            // showed last.
            if (markerOptions != null) {
                tvStatus.setVisibility(View.GONE);
                header.setVisibility(View.GONE);
                tvSpeed.setVisibility(View.GONE);
                tvLat.setVisibility(View.GONE);
                tvLag.setVisibility(View.GONE);
                // Html.fromHtml renders any markup in the marker title instead of showing the tags
                // as text.
                tvLastUpdate.setText(Html.fromHtml("Time : " + Utils.getTrimmedString(marker.getTitle())));
                tvAddress.setText("Address : " + Utils.getTrimmedString(marker.getSnippet()));
            }

        } else if (comefromdashboard) {
            tvCarNo.setText(vehno);
            tvAddress.setText("Address : " + address);
            tvStatus.setVisibility(View.GONE);
            // The dashboard date is parsed with Constants.FORMATE, the same pattern the live-track
            // branch uses.
            tvLastUpdate.setText("Last update : " + Utils.getTrimmedString(Utils.getDateFormatData(date, Constants.FORMATE, Constants.CONVERT_DISPLAY_FORMATE)));
            // Only the label is shown here, because the dashboard constructor receives no speed
            // value.
            tvSpeed.setText("Speed : ");
            tvLat.setText("Latitude : " + Utils.getTrimmedString(lat));
            tvLag.setText("Longitude : " + Utils.getTrimmedString(log));
        } else {
            tvCarNo.setText(response.getVehicleno());
            tvAddress.setText("Address : " + Utils.getTrimmedString(response.getLocationname()));

            tvStatus.setVisibility(View.GONE);
            // The track time goes from FORMATE to the display format before it is trimmed.
            tvLastUpdate.setText("Last update : " + Utils.getTrimmedString(Utils.getDateFormatData(response.getTrackdatetime(), Constants.FORMATE, Constants.CONVERT_DISPLAY_FORMATE)));
            tvSpeed.setText("Speed : " + Utils.getTrimmedString(response.getSpeed()) + " km/hr");
            tvLat.setText("Latitude : " + Utils.getTrimmedString(response.getLatitude()));
            tvLag.setText("Longitude : " + Utils.getTrimmedString(response.getLongitude()));

        }

        // This same instance is returned for every marker, with the values set above.
        return view;
    }
}
