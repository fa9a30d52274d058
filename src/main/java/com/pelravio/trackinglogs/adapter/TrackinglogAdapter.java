/*
 * Binds each tracking-log bean to one row_tracking_log row, showing the vehicle picture, vehicle
 * number, formatted date and location name.
 */
package com.pelravio.trackinglogs.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelravio.R;
import com.pelravio.base.ListBaseAdapter;
import com.pelravio.base.SuperViewHolder;
import com.pelravio.common.Constants;
import com.pelravio.common.Utils;
import com.pelravio.trackinglogs.model.TrackingLogsBean;

public class TrackinglogAdapter extends ListBaseAdapter<TrackingLogsBean> {

    /**
     * Context kept from construction and reused for every Glide image load.
     */
    private Context ctx;

    public TrackinglogAdapter(Context context) {
        super(context);
        ctx=context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.row_tracking_log;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        TrackingLogsBean transHistory = mDataList.get(position);

        TextView tvVehicleNo = (TextView) holder.getView(R.id.tvVehicleNo);
        TextView tvTime = (TextView) holder.getView(R.id.tvTime);
        ImageView ivVehicle=(ImageView)holder.getView(R.id.ivVehicle);
        TextView location=(TextView)holder.getView(R.id.location);

        // A blank vehicle image string falls back to the bundled truck drawable; anything else is
        // loaded by Glide.
        if (!Utils.getTrimmedString(transHistory.getVehicle_image()).equalsIgnoreCase("")) {

            Glide.with(ctx).load((transHistory.getVehicle_image())).into(ivVehicle);
        } else {
            ivVehicle.setImageResource(R.drawable.truck);
        }

        // The stored date-time is reformatted from Constants.FORMATE into the display pattern
        // before being shown.
        String datetime =  Utils.getDateFormatData(transHistory.getTrack_date_time(), Constants.FORMATE, Constants.CONVERT_DISPLAY_FORMATE);

        tvTime.setText("Date : "+Utils.getTrimmedString(datetime));
        tvVehicleNo.setText(Utils.getTrimmedString(transHistory.getVehicle_no()));
        location.setText("Location :"+Utils.getTrimmedString(transHistory.getLocationname()));

    }


}
