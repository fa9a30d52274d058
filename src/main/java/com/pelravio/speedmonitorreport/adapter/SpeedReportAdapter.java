/*
 * Binds speed report records to list rows. Each row shows the vehicle number, a reformatted date,
 * and the exceeded, average and maximum speed values, each passed through Utils.getTrimmedString
 * and most given a label. ListBaseAdapter supplies mDataList and the view holder, and calls
 * getLayoutId and onBindItemHolder for each row.
 */
package com.pelravio.speedmonitorreport.adapter;

import android.content.Context;
import android.widget.TextView;

import com.pelravio.R;
import com.pelravio.base.ListBaseAdapter;
import com.pelravio.base.SuperViewHolder;
import com.pelravio.common.Constants;
import com.pelravio.common.Utils;
import com.pelravio.speedmonitorreport.model.SpeedReportData;

public class SpeedReportAdapter extends ListBaseAdapter<SpeedReportData> {
    private Context ctx;
    public SpeedReportAdapter(Context context) {
        super(context);
        ctx=context;

    }
    @Override
    public int getLayoutId() {
        return R.layout.row_speed_reports;
    }
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // position indexes mDataList directly, so it must be below the list's size.
        SpeedReportData item = mDataList.get(position);
        // All five views are set on every bind from this row's own item, so a reused row keeps no
        // values from an earlier item.
        TextView tvvehiclemNo = holder.getView(R.id.tvVehicleNo);
        TextView t_date= holder.getView(R.id.tvTdate);
        TextView tvtotal= holder.getView(R.id.tvtotal);
        TextView tavarge= holder.getView(R.id.tvavarge1);
        TextView tmax= holder.getView(R.id.tvmax1);
        //set data and views
        t_date.setText("Date : "+ Utils.getTrimmedString(Utils.getDateFormatData(item.getTrack_date(), Constants.FORMATE,Constants.CONVERT_DISPLAY_FORMATE)));
        tvvehiclemNo.setText(Utils.getTrimmedString(item.getVehicleno()));
        tvtotal.setText("Total Exceed Speed :"+ Utils.getTrimmedString(item.getTotal_exceed_speed()));
        tavarge.setText("Avarage  Speed :"+Utils.getTrimmedString(item.getAverage_speed()));
        tmax.setText("Max Speed :"+Utils.getTrimmedString(item.getMax_speed()));


    }
}
