/*
 * Fills one row of the travel-history list from a TravelHistoryBean: a vehicle picture, a
 * formatted time, the vehicle number and a location name. getLayoutId names the row layout, and
 * onBindItemHolder fills that layout for one position, reading from the inherited mDataList.
 */
package com.pelravio.travelhistory.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelravio.R;
import com.pelravio.base.ListBaseAdapter;
import com.pelravio.base.SuperViewHolder;
import com.pelravio.common.Constants;
import com.pelravio.common.Utils;
import com.pelravio.travelhistory.model.TravelHistoryBean;

public class TravelHistoryAdapter extends ListBaseAdapter<TravelHistoryBean> {

    private Context ctx;

    public TravelHistoryAdapter(Context context) {
        super(context);
        this.ctx = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.row_travel_history;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The position must be a valid index into mDataList, which the base class holds.
        TravelHistoryBean travelHistoryBean = mDataList.get(position);
        TextView tvVehicleNo = ((TextView) holder.getView(R.id.tvVehicleNo));
        TextView tvTime = ((TextView) holder.getView(R.id.tvTime));
        ImageView imageView = ((ImageView) holder.getView(R.id.ivVehicle));
        TextView tvLocation = ((TextView) holder.getView(R.id.location));

        // The image URL is trimmed first, so a blank or whitespace-only value also falls back to
        // the bundled truck drawable instead of going to Glide.
        if (!Utils.getTrimmedString(travelHistoryBean.getVehicle_image()).equalsIgnoreCase(""))
            Glide.with(ctx).load(travelHistoryBean.getVehicle_image()).into(imageView);
        else
            imageView.setImageResource(R.drawable.truck);
        // The raw track time is converted from Constants.FORMATE to CONVERT_DISPLAY_FORMATE before
        // the "Time : " label is added to the front.
        String combinedDate = "Time : " + Utils.getTrimmedString(Utils.getDateFormatData(travelHistoryBean.getTrack_date_time(),
                Constants.FORMATE, Constants.CONVERT_DISPLAY_FORMATE));
        tvTime.setText(combinedDate);
        tvVehicleNo.setText(Utils.getTrimmedString(travelHistoryBean.getVehicle_no()));
        // The label and the trimmed name are joined with no space between them.
        tvLocation.setText(("Location :")+Utils.getTrimmedString(travelHistoryBean.getLocationname()));
    }
}
