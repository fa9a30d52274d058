/*
 * Loads one vehicle's stoppages for one date into a swipe-to-refresh list. onCreateView reads the
 * vehicle id and date from the fragment arguments, sends the first request, then builds the list.
 * onRefresh repeats the same request with the stored id and date. callStoppageInfoRequest adds the
 * saved user id and hands the result to the shared callBack, which ends the loading indicators
 * and, on failure, shows the server message. Tapping a row opens LivetrackingActivity with that
 * row's bean, and showFirsttimeDialog decides whether a request also shows a progress dialog.
 */
package com.pelravio.stoppagereport.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.pelravio.R;
import com.pelravio.api.APIRequest;
import com.pelravio.api.Request.StoppageInfoRequest;
import com.pelravio.api.Response.StoppageInfoDataResponse;
import com.pelravio.api.ResponseCallback;
import com.pelravio.base.BaseFragment;
import com.pelravio.common.Constants;
import com.pelravio.common.Preferences;
import com.pelravio.common.Utils;
import com.pelravio.databinding.FragmentStoppageInfoBinding;
import com.pelravio.map.activity.LivetrackingActivity;
import com.pelravio.stoppagereport.adapter.StoppageInfoAdapter;
import com.pelravio.stoppagereport.model.StoppageInfoBean;
import com.pelravio.utils.AppUtil;

public class StoppageInfoFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in onCreateView. Every other member reaches the views through it, so none of them may
     * run before the view is created.
     */
    FragmentStoppageInfoBinding mBinding;
    /**
     * The inner list adapter. It stays null until setupRecyclerView runs, and the click handler
     * reads rows from its data list.
     */
    private StoppageInfoAdapter adapter = null;
    /**
     * Copied from the arguments once and reused by every refresh. It stays null when the fragment
     * was created without arguments.
     */
    private String selectedVehicleId;
    /**
     * Sent as tracking_date. It is kept next to the vehicle id so refreshes repeat the same query.
     */
    private String trackingDate;
    /**
     * When true, callStoppageInfoRequest shows the progress dialog. It is set true for the first
     * load and false on pull-to-refresh, where the swipe spinner shows progress instead. Each
     * change happens only when the network check passes; otherwise the earlier value stays.
     */
    private boolean showFirsttimeDialog=false;

    /**
     * Both paths hide the progress dialog and stop the swipe indicator before anything else, so
     * they end whatever the outcome.
     */
    ResponseCallback callBack = new ResponseCallback() {
        @Override
        public void responseSuccessCallBack(Object result) {
            hideProgressDialog();
            // setRefreshing(false) is called only while the spinner is active, so a first load
            // started without a swipe leaves it alone.
            if (mBinding.swipeRefreshLayout.isRefreshing()) {
                mBinding.swipeRefreshLayout.setRefreshing(false);
            }
            if (result instanceof StoppageInfoDataResponse) {
                StoppageInfoDataResponse response = (StoppageInfoDataResponse) result;

            }
        }

        @Override
        public void responseFailCallBack(Object result) {
            hideProgressDialog();
            if (mBinding.swipeRefreshLayout.isRefreshing()) {
                mBinding.swipeRefreshLayout.setRefreshing(false);
            }
            // Only a StoppageInfoDataResponse carries a message to show. Any other failure result
            // ends quietly once the indicators are cleared.
            if (result instanceof StoppageInfoDataResponse) {
                StoppageInfoDataResponse response = (StoppageInfoDataResponse) result;
                Utils.showAlert(getActivity(), getString(R.string.app_name), "" + response.getMessage());
            }
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_stoppage_info, container, false);
        if (mBinding.swipeRefreshLayout != null) {
            // The spinner starts at offset 0 and settles 48dp down, converted to pixels for the
            // screen by AppUtil.dip2px.
            mBinding.swipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(getContext(), 48));
            mBinding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                    android.R.color.holo_red_light, android.R.color.holo_orange_light,
                    android.R.color.holo_green_light);
            mBinding.swipeRefreshLayout.setOnRefreshListener(StoppageInfoFragment.this);
        }
        Bundle bundle=this.getArguments();
        // Without arguments no request is sent and the id and date stay null. Only a later
        // pull-to-refresh would send a request, and it would carry those nulls.
        if(bundle!=null){
            selectedVehicleId=bundle.getString(Constants.SELECTED_VEHICLE_ID);
            trackingDate=bundle.getString(Constants.TRACKING_DATE_SELECTED);
            // With no network the flag stays false, so the first request runs without the progress
            // dialog.
            if(Utils.isNetworkAvailable(getActivity(),true,false)){
                showFirsttimeDialog=true;
            }
            callStoppageInfoRequest(selectedVehicleId,trackingDate);
        }

        setupRecyclerView();
        return mBinding.getRoot();
    }

    @Override
    public void onRefresh() {
        // Both the SwipeRefreshLayout and the LuRecyclerView are marked refreshing. Load-more,
        // which setupRecyclerView switched off, is switched back on.
        mBinding.swipeRefreshLayout.setRefreshing(true);
        mBinding.rvStoppageInfo.setRefreshing(true);
        mBinding.rvStoppageInfo.setLoadMoreEnabled(true);
        if(Utils.isNetworkAvailable(getActivity(),true,false)){
            showFirsttimeDialog=false;
        }
        // Reuses the id and date captured in onCreateView.
        callStoppageInfoRequest(selectedVehicleId,trackingDate);



    }

    public void setupRecyclerView() {


        // Each call makes a new adapter, which replaces any earlier one along with its rows.
        adapter = new StoppageInfoAdapter(getContext());
        mBinding.rvStoppageInfo.setLayoutManager(new LinearLayoutManager(getContext()));
        // The click listener is set on this wrapper, while the rows themselves are read from the
        // inner adapter.
        LuRecyclerViewAdapter recyclerViewAdapter = new LuRecyclerViewAdapter(adapter);
        mBinding.rvStoppageInfo.setAdapter(recyclerViewAdapter);

        mBinding.rvStoppageInfo.setHasFixedSize(true);
        mBinding.rvStoppageInfo.setLoadingMoreProgressStyle(-1);

        recyclerViewAdapter.setOnItemClickListener((view, position) -> {

            // The position indexes the inner adapter's list directly. The bean is Serializable so
            // it can travel as an Intent extra.
            StoppageInfoBean item = adapter.getDataList().get(position);
            Intent intent = new Intent(getActivity(), LivetrackingActivity.class);
            intent.putExtra(Constants.VEHICLE_DATA, item);
            intent.putExtra(Constants.COME_FROM_STOPPAGE_INFO,true);
            startActivity(intent);

        });

        // Load-more stays off until the first pull-to-refresh turns it on.
        mBinding.rvStoppageInfo.setLoadMoreEnabled(false);
    }

    /**
     * Needs setupRecyclerView to have run first, since adapter is null before then.
     */
    public void clearAdapterData() {
        adapter.clear();
    }


    /**
     * Builds the request from the saved user id, a fixed idle_time of "5" and the given vehicle
     * and date. The dialog shown here is ended later in callBack, together with the swipe spinner.
     */
    public void callStoppageInfoRequest(String vehicleId,String trackDate) {
        if (showFirsttimeDialog) {
            ShowProgressDialog(getActivity(), getString(R.string.please_wait));
        }
        StoppageInfoRequest stoppageInfoRequest=new StoppageInfoRequest();
        stoppageInfoRequest.setUser_id(Preferences.getUserId());
        stoppageInfoRequest.setIdle_time("5");
        stoppageInfoRequest.setVehicle_id(vehicleId);
        stoppageInfoRequest.setTracking_date(trackDate);
        new APIRequest().getStoppageInfo(stoppageInfoRequest, callBack);
    }
}
