/*
 * Shows a list of distance reports, one row per DistanceReportsData, each row holding seven text
 * views. The base adapter keeps the items in mDataList and asks this class for the row layout and
 * for each row's binding. onBindItemHolder looks up the views by id and fills each one with a
 * labelled value from the item.
 */
package com.pelravio.distancereport.adapter;

import android.content.Context;
import android.widget.TextView;

import com.pelravio.R;
import com.pelravio.base.ListBaseAdapter;
import com.pelravio.base.SuperViewHolder;
import com.pelravio.common.Constants;
import com.pelravio.common.Utils;
import com.pelravio.distancereport.model.DistanceReportsData;

/**
 * Binds one distance report row per DistanceReportsData (one vehicle on one day) into
 * row_distance_report.
 */
public class DistanceAdapter extends ListBaseAdapter<DistanceReportsData> {

    public DistanceAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.row_distance_report;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // position indexes mDataList directly, so it must be lower than the list size.
        DistanceReportsData item = mDataList.get(position);
        // The views are looked up through the holder on every bind, so all seven ids must exist in
        // row_distance_report.
        TextView tvVehicleNo = holder.getView(R.id.tvVehicleNo);
        TextView tvTdate = holder.getView(R.id.tvTdate);
        TextView tvDistance = holder.getView(R.id.tvDistance);
        TextView tvTravelTime = holder.getView(R.id.tvTravelTime);
        TextView tvStopTime = holder.getView(R.id.tvStopTime);
        TextView tvAvgSpeed = holder.getView(R.id.tvAvgSpeed);
        TextView tvMaxSpeed = holder.getView(R.id.tvMaxSpeed);

        tvVehicleNo.setText(Utils.getTrimmedString(item.getVehicleno()));
        // The report date is reformatted from DATE_FORMATE to DATE_FORMATE_DISPLAY; a time part
        // after the date is ignored.
        tvTdate.setText("Date : " + Utils.getTrimmedString(Utils.getDateFormatData(item.getTrack_date(), Constants.DATE_FORMATE, Constants.DATE_FORMATE_DISPLAY)));
        // Every value after the vehicle number gets a fixed English label, so a distance of "12.5"
        // reads "Distance : 12.5".
        tvDistance.setText("Distance : " + Utils.getTrimmedString(item.getDistance()));
        // Periods and speeds are shown as received.
        tvTravelTime.setText("Travel Time : " + Utils.getTrimmedString(item.getTravel_period()));
        tvStopTime.setText("Stop Time : " + Utils.getTrimmedString(item.getStoppage_period()));
        tvAvgSpeed.setText("Average Speed : " + Utils.getTrimmedString(item.getAverage()));
        tvMaxSpeed.setText("Max Speed : " + Utils.getTrimmedString(item.getMax_speed()));
    }
}
