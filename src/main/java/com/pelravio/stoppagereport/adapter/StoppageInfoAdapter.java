/*
 * Binds each StoppageInfoBean to a row_stoppage_info row showing a vehicle number, the stop's
 * start-to-end period and its total time. The list it draws is filled by StoppageInfoActivity's
 * callback through setDataList.
 */
package com.pelravio.stoppagereport.adapter;

import android.content.Context;
import android.widget.TextView;

import com.pelravio.R;
import com.pelravio.base.ListBaseAdapter;
import com.pelravio.base.SuperViewHolder;
import com.pelravio.common.Constants;
import com.pelravio.common.Preferences;
import com.pelravio.common.Utils;
import com.pelravio.stoppagereport.model.StoppageInfoBean;

public class StoppageInfoAdapter extends ListBaseAdapter<StoppageInfoBean> {

    public StoppageInfoAdapter(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.row_stoppage_info;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        StoppageInfoBean model = mDataList.get(position);

        TextView tvCarNo = holder.getView(R.id.tvCarNo);
        TextView tvDuration = holder.getView(R.id.tvDuration);
        TextView tvTotalMinutes = holder.getView(R.id.tvTotalMinutes);

        // Taken from Preferences, not the model, so every row shows the number the activity stored
        // last.
        tvCarNo.setText(Utils.getTrimmedString(Preferences.getVehicle_no()));

        // Start and end strings are converted from Constants.STOPPAGE_FORMATE to
        // Constants.CONVERT_DISPLAY_FORMATE, then trimmed, and joined with " TO ".
        tvDuration.setText("Duration : " + Utils.getTrimmedString(Utils.getDateFormatData(model.getStopage_start_time(),
                Constants.STOPPAGE_FORMATE, Constants.CONVERT_DISPLAY_FORMATE)) + " TO " + Utils.getTrimmedString(Utils.getDateFormatData(model.getStopage_end_time(),
                Constants.STOPPAGE_FORMATE, Constants.CONVERT_DISPLAY_FORMATE)));

        // The stoppage time is shown as received, only trimmed, with no format conversion.
        tvTotalMinutes.setText("Total Time : " + Utils.getTrimmedString(model.getStoppage_time()));
    }
}
