/*
 * Callbacks through which the home screens ask their host to load vehicle data or refresh it after
 * a swipe.
 */
package com.pelravio.home.listener;

import android.support.v4.widget.SwipeRefreshLayout;

public interface APICallListener
{
    void callVehicleAPI(int offset, boolean isLoader, String vehicle, boolean isLoadMore);

    void onSwipeRefresh(int offset, boolean isLoader, SwipeRefreshLayout swipeRefreshLayout, String vehicle);
}
