// Stand-in for com.github.jdsjlzx:LRecyclerView (not served here): row click of LuRecyclerViewAdapter.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    /**
     * position is the row's position in the wrapped adapter.
     */
    void onItemClick(View view, int position);
}
