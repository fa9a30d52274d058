/*
 * Binds each StoppageReportBean to a row_stoppage_report row as a per-vehicle stoppage summary. A
 * row shows the vehicle image loaded with Glide or the launcher icon, the vehicle number, the
 * reformatted tracking date, the maximum, minimum and average stop times converted to hours and
 * minutes, and the stop period.
 */
package com.pelravio.stoppagereport.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelravio.R;
import com.pelravio.base.ListBaseAdapter;
import com.pelravio.base.SuperViewHolder;
import com.pelravio.common.Constants;
import com.pelravio.common.Utils;
import com.pelravio.stoppagereport.model.StoppageReportBean;

public class StoppageReportAdapter extends ListBaseAdapter<StoppageReportBean> {

    /**
     * Kept for Glide and for reading the time pattern string resources while binding.
     */
    private Context mContext;

    public StoppageReportAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.row_stoppage_report;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        StoppageReportBean model = mDataList.get(position);

        TextView tvVehicleNo = holder.getView(R.id.tvVehicleNo);
        TextView tvDate = holder.getView(R.id.tvDate);
        TextView tvMaxStopTime = holder.getView(R.id.tvMaxStopTime);
        TextView tvStopTime = holder.getView(R.id.tvStopTime);
        TextView tvMinStopTime = holder.getView(R.id.tvMinStopTime);
        TextView tvAvgStopTime = holder.getView(R.id.tvAvgStopTime);
        ImageView ivVehicle = holder.getView(R.id.ivVehicle);

        // A blank or missing URL shows the launcher icon; setting it explicitly also replaces any
        // image a recycled row showed earlier.
        if (!Utils.getTrimmedString(model.getVehicle_image()).equalsIgnoreCase("")) {
            Glide.with(mContext).load(model.getVehicle_image())
                    .into(ivVehicle);
        } else {
            ivVehicle.setImageResource(R.mipmap.ic_launcher);
        }

        tvVehicleNo.setText(Utils.getTrimmedString(model.getVehicle_no()));
        // The tracking date is converted from Constants.DATE_FORMATE to
        // Constants.DATE_FORMATE_DISPLAY before trimming.
        tvDate.setText("Date : " + Utils.getTrimmedString(Utils.getDateFormatData(model.getTracking_date(), Constants.DATE_FORMATE, Constants.DATE_FORMATE_DISPLAY)));

        // Converted from the time_hhmmss pattern to time_hhmm. An empty value shows the label alone,
        // so a recycled row keeps no earlier time. The same applies to the min and average times below.
        if (!Utils.getTrimmedString(model.getMax_stoppage_time()).equalsIgnoreCase(""))
            tvMaxStopTime.setText("Max Stop Time : " + Utils.getTime(model.getMax_stoppage_time(), mContext.getString(R.string.time_hhmmss), mContext.getString(R.string.time_hhmm)));
        else
            tvMaxStopTime.setText("Max Stop Time : ");

        if (!Utils.getTrimmedString(model.getMin_stoppage_time()).equalsIgnoreCase(""))
            tvMinStopTime.setText("Min Stop Time : " + Utils.getTime(model.getMin_stoppage_time(), mContext.getString(R.string.time_hhmmss), mContext.getString(R.string.time_hhmm)));
        else
            tvMinStopTime.setText("Min Stop Time : ");

        if (!Utils.getTrimmedString(model.getAverage_stoppage_time()).equalsIgnoreCase(""))
            tvAvgStopTime.setText("Average Stop Time : " + Utils.getTime(model.getAverage_stoppage_time(), mContext.getString(R.string.time_hhmmss), mContext.getString(R.string.time_hhmm)));
        else
            tvAvgStopTime.setText("Average Stop Time : ");

        // Unlike the three times above, the stop period is shown as received, only trimmed, and is
        // not converted.
        tvStopTime.setText("Stop Time : " + Utils.getTrimmedString(model.getStop_period()));
    }
}
