// Stand-in for com.github.jdsjlzx:LRecyclerView (not served here): the load-more callback of LuRecyclerView.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
