/*
 * Binds vehicle rows from mDataList into the row layout and filters them by vehicle number. For
 * each position, onBindItemHolder loads the image with Glide or a fallback icon, colours the row
 * by status and builds a last-seen label. The "more" icon reports the bound position back to the
 * listener given at construction. The filter reads mDataListOld, the unfiltered list inherited
 * with mDataList, and builds matches on the Filter's worker thread. publishResults then swaps them
 * into mDataList and rebinds.
 */
package com.pelravio.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelravio.R;
import com.pelravio.base.ListBaseAdapter;
import com.pelravio.base.SuperViewHolder;
import com.pelravio.common.Constants;
import com.pelravio.common.Utils;
import com.pelravio.home.listener.OnMoreItemClickListener;
import com.pelravio.home.model.VehicleDetailBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class HomeAdapter extends ListBaseAdapter<VehicleDetailBean> implements Filterable {

    private Context mcontext;
    private OnMoreItemClickListener listener;

    public HomeAdapter(@Nullable Context context, OnMoreItemClickListener listener) {
        super(Objects.requireNonNull(context));
        this.mcontext = context;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.row_vehicle;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // Rows index mDataList, which may be the filtered list, so every position handed out here
        // refers to that list and not to mDataListOld.
        final VehicleDetailBean item = mDataList.get(position);

        TextView tvVehicleno = holder.getView(R.id.tvVehicleNo);
        TextView tvLastSeen = holder.getView(R.id.tvLastseen);

        TextView tvAddress = holder.getView(R.id.tvAddress);
        ImageView ivMore = holder.getView(R.id.ivMore);
        ImageView imageShow = holder.getView(R.id.ivVehicle);
        LinearLayout ll = holder.getView(R.id.llvehicle);


        // Setting the launcher icon on a null URL also replaces an image a recycled view may still
        // show from an earlier row.
        if (item.getImgUrl() != null) {
            Glide.with(mcontext).load(item.getImgUrl()).into(imageShow);
        } else {
            imageShow.setImageResource(R.mipmap.ic_launcher);
        }

        // Status codes "1" to "5" each pick a background colour. Any other value clears the
        // background, since rows are reused views.
        if (item.getVehicleStatus().equalsIgnoreCase(Constants.RUNNING_STATE)) {
            ll.setBackgroundColor(mcontext.getResources().getColor(R.color.running_textcolor));
        } else if (item.getVehicleStatus().equalsIgnoreCase(Constants.IDLE_STATE)) {
            ll.setBackgroundColor(mcontext.getResources().getColor(R.color.idle_textcolor));
        } else if (item.getVehicleStatus().equalsIgnoreCase(Constants.NO_COMM_STATE)) {
            ll.setBackgroundColor(mcontext.getResources().getColor(R.color.nocomm_textcolor));
        } else if (item.getVehicleStatus().equalsIgnoreCase(Constants.MAINTANANCE_STATE)) {
            ll.setBackgroundColor(mcontext.getResources().getColor(R.color.maintanance_color));
        } else if (item.getVehicleStatus().equalsIgnoreCase(Constants.POWEROFF_STATE)) {
            ll.setBackgroundColor(mcontext.getResources().getColor(R.color.poweroff_color));
        } else {
            ll.setBackgroundResource(0);
        }

        tvVehicleno.setText(Utils.getTrimmedString(item.getVehicle_no()));
        // The raw date is converted to the display format and then parsed back with the pattern
        // below. Parsing only succeeds when the display string has this exact shape, for example
        // "05/03/2021 02:30 PM"; otherwise no time follows the label.
        String lastdatetime = Utils.getTrimmedString(Utils.getDateFormatData(item.getUpdated_date(), Constants.FORMATE, Constants.CONVERT_DISPLAY_FORMATE));

        // Built on every bind with the device's default locale, so the am/pm marker it accepts
        // follows that locale.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy hh:mm aa");
        Date dt = null;
        try {
            dt = formatter.parse(lastdatetime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // When parsing failed, dt stays null and the label is shown with an empty suffix.
        String lastSeen = dt == null ? "" : Utils.getSmsTodayYestFromMilli(dt.getTime());
        tvLastSeen.setText(mcontext.getString(R.string.lastseen) + lastSeen);
        tvAddress.setText("Address : " + Utils.getTrimmedString(item.getLocation()));


        // The lambda captures the position at bind time, which stays correct because every change
        // to mDataList goes through notifyDataSetChanged and rebinds the rows.
        ivMore.setOnClickListener(v -> {
            listener.OnItemClickMore(position);
        });
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<VehicleDetailBean> result;
                // An empty query restores mDataListOld by reference, not as a copy, so the full
                // list is shown again.
                if (charString.isEmpty()) {
                    result = mDataListOld;
                } else {
                    ArrayList<VehicleDetailBean> filteredList = new ArrayList<>();
                    for (VehicleDetailBean row : mDataListOld) {
                        // The match is a case-insensitive substring test, so "ab" matches
                        // "KA01AB1234". Rows whose vehicle number is null never match a non-empty
                        // query.
                        if (row.getVehicle_no() != null && row.getVehicle_no().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }

                    }
                    result = filteredList;
                }

                // mDataList is left to publishResults, on the UI thread that binds rows from it.
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                // values is always either mDataListOld or the new ArrayList from performFiltering.
                // Replacing mDataList changes what onBindItemHolder and item counts read.
                mDataList = (ArrayList<VehicleDetailBean>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
