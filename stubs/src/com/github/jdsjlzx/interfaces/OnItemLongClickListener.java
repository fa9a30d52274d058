// Stand-in for com.github.jdsjlzx:LRecyclerView (not served here): row long click of LuRecyclerViewAdapter.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemLongClickListener {
    /**
     * position is the row's position in the wrapped adapter.
     */
    void onItemLongClick(View view, int position);
}
