/*
 * Binds one movement-report row per MovementBean: the vehicle image, number, date, distance,
 * speeds and times, each text built from a fixed label and the bean's value. Rows come from
 * mDataList, which the fragment fills through setDataList. getLayoutId supplies
 * row_movement_report for the base class. Tapping the summary text hands that row's city and time
 * list to the listener given at construction, which opens the summary dialog.
 */
package com.pelravio.movementreport.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelravio.R;
import com.pelravio.base.ListBaseAdapter;
import com.pelravio.base.SuperViewHolder;
import com.pelravio.common.Constants;
import com.pelravio.common.Utils;
import com.pelravio.movementreport.listener.onsummaryclicklistener;
import com.pelravio.movementreport.model.MovementBean;

/**
 * ctx is used on every bind, both by Glide and to read the two time-pattern strings.
 */
public class MovementAdapter extends ListBaseAdapter<MovementBean> {
    private Context ctx;
    private onsummaryclicklistener listener;

    public MovementAdapter(@Nullable Context context, onsummaryclicklistener listener) {
        super(context);
        this.ctx = context;
        this.listener = listener;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final MovementBean item = mDataList.get(position);
        final ImageView ivVehicle = holder.getView(R.id.ivVehicle);
        final TextView tvCarNo = holder.getView(R.id.tvCarNo);
        TextView tvDate = holder.getView(R.id.tvDate);
        TextView tvTotalDistance = holder.getView(R.id.tvTotalDistance);
        TextView tvMaxSpeed = holder.getView(R.id.tvMaxSpeed);
        TextView tvStopTime = holder.getView(R.id.tvStopTime);
        TextView tvTravelTime = holder.getView(R.id.tvTravelTime);
        TextView tvAvgSpeed = holder.getView(R.id.tvAvgSpeed);
        TextView tvTravelSummary = holder.getView(R.id.tvTravelSummary);

        // A URL that trims to empty shows the launcher icon instead. This also replaces any image
        // an earlier item left in a reused row.
        if (!Utils.getTrimmedString(item.getVehicle_image()).equalsIgnoreCase("")) {
            Glide.with(ctx).load(item.getVehicle_image()).into(ivVehicle);
        } else {
            ivVehicle.setImageResource(R.mipmap.ic_launcher);
        }
        tvCarNo.setText(item.getVehicle_no());
        // tracking_date arrives in Constants.DATE_FORMATE and is shown in DATE_FORMATE_DISPLAY.
        // The fragment uses the same pair the other way round when it sends dates.
        tvDate.setText("Date : " + Utils.getTrimmedString(Utils.getDateFormatData(item.getTracking_date(), Constants.DATE_FORMATE, Constants.DATE_FORMATE_DISPLAY)));
        // Distance and max speed are shown as trimmed text, with no unit added.
        tvTotalDistance.setText("Total Distance : " + Utils.getTrimmedString(item.getDistance()));
        tvMaxSpeed.setText("Max Speed : " + Utils.getTrimmedString(item.getMax_speed()));

        // Each time field shows its value only when it is non-empty; otherwise the view shows the
        // bare label, so a reused row keeps no text of an earlier item. Values go from the
        // time_hhmmss pattern to time_hhmm.
        if (!Utils.getTrimmedString(item.getStop_time()).equalsIgnoreCase("")) {
            tvStopTime.setText("Stop Time : " + Utils.getTime(item.getStop_time(), ctx.getString(R.string.time_hhmmss), ctx.getString(R.string.time_hhmm)));
        } else {
            tvStopTime.setText("Stop Time :");
        }
        if (!Utils.getTrimmedString(item.getTravel_time()).equalsIgnoreCase("")) {
            tvTravelTime.setText("Travel Time : " + Utils.getTime(item.getTravel_time(), ctx.getString(R.string.time_hhmmss), ctx.getString(R.string.time_hhmm)));
        } else {
            tvTravelTime.setText("Travel Time :");
        }
        if (!Utils.getTrimmedString(item.getAverage()).equalsIgnoreCase("")) {
            tvAvgSpeed.setText("Average Speed : " + Utils.getTime(item.getAverage(), ctx.getString(R.string.time_hhmmss), ctx.getString(R.string.time_hhmm)));
        } else {
            tvAvgSpeed.setText("Average Speed :");
        }


        // The click passes this row's summary list unchanged, and
        // MovementFragment.onItemSummaryClick handles a null or empty list. The listener is set
        // again on every bind, so a reused row always refers to its current item.
        tvTravelSummary.setOnClickListener(v -> listener.onItemSummaryClick(item.getTravel_city_time_summary()));

    }

    @Override
    public int getLayoutId() {
        return R.layout.row_movement_report;
    }

}
