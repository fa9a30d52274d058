/*
 * Shows ready-made text lines, one per row in row_summary. The fragment builds each line as a city
 * and time pair before adding it.
 */
package com.pelravio.movementreport.adapter;

import android.content.Context;
import android.widget.TextView;

import com.pelravio.R;
import com.pelravio.base.ListBaseAdapter;
import com.pelravio.base.SuperViewHolder;

public class SummaryAdapter extends ListBaseAdapter<String> {
    public SummaryAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Each row shows its string as it is, with no formatting.
        final String item = mDataList.get(position);
        final TextView tvMovement = holder.getView(R.id.tvMovement);
        tvMovement.setText(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.row_summary;
    }

}
