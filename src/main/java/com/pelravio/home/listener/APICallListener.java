package com.pelravio.home.listener;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Hands vehicle-list API loading to the implementer.
 */
public interface APICallListener
{
    void callVehicleAPI(int i, boolean isLoader, String vehicle, boolean isLoad);

    /**
     * Passes the SwipeRefreshLayout along with the other arguments.
     */
    void onSwipeRefresh(int i, boolean isLoader, SwipeRefreshLayout swipeRefreshLayout, String vehicle);
}
