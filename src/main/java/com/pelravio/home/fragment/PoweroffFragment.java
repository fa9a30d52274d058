/*
 * Presents vehicles in a pull-to-refresh RecyclerView and launches a detail screen for the row the
 * user taps. An activity implementing APICallListener is stored on attach. It is asked for data,
 * tagged Constants.POWEROFF, whenever the page becomes visible or a swipe refresh starts. Fetched
 * records arrive via setList, are mapped one by one from VehicleInfo to VehicleDetailBean, and
 * reach HomeAdapter with a search string. setSearchData filters rows already held by the adapter
 * without another request.
 */
package com.pelravio.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.pelravio.R;
import com.pelravio.api.Response.VehicleDetailsResponse;
import com.pelravio.base.BaseFragment;
import com.pelravio.common.Constants;
import com.pelravio.common.Utils;
import com.pelravio.databinding.FragmentHomeBinding;
import com.pelravio.home.activities.HomeMoreDialogActivity;
import com.pelravio.home.adapter.HomeAdapter;
import com.pelravio.home.listener.APICallListener;
import com.pelravio.home.listener.OnMoreItemClickListener;
import com.pelravio.home.model.VehicleDetailBean;
import com.pelravio.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class PoweroffFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreItemClickListener {

    /**
     * Assigned in setRecyclerview, so null before onCreateView; setSearchData, setList and
     * OnItemClickMore each use it.
     */
    private HomeAdapter adapter = null;
    FragmentHomeBinding mBinding;
    /**
     * Holds the last list passed to setList; requestData rebuilds the rows from it on every call.
     */
    private List<VehicleDetailsResponse.VehicleInfo> vehicleInfo;
    /**
     * Paging start handed to the host; reset to 0 by onRefresh and sent as-is by
     * setUserVisibleHint.
     */
    int offset = 0;
    int limit = 10;
    public APICallListener listener;
    /**
     * Decides between appending rows (true) and replacing them while switching the no-records view
     * (false) in requestData; each fetch trigger sets it to false first.
     */
    private boolean isLoadMore = false;

    public PoweroffFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host is stored only when it implements APICallListener; otherwise listener keeps its
        // earlier value.
        if (activity instanceof APICallListener) {
            listener = (APICallListener) activity;
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        if (mBinding.swipeRefreshLayout != null) {
            // Pushes the refresh spinner 48dp down, converted to pixels with AppUtil.dip2px for
            // this device's density.
            mBinding.swipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(getContext(), 48));
            mBinding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                    android.R.color.holo_orange_light, android.R.color.holo_green_light);
            mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        }
        // Must follow inflation, as it configures mBinding.rvHome's layout manager and adapter.
        setRecyclerview();

        return mBinding.getRoot();
    }


    public void setRecyclerview() {
        mBinding.rvHome.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeAdapter(getContext(), this);

        LuRecyclerViewAdapter mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(adapter);
        mBinding.rvHome.setAdapter(mLuRecyclerViewAdapter);
        mBinding.rvHome.setHasFixedSize(true);
        mBinding.rvHome.setLoadingMoreProgressStyle(0);
        // Uses the position as an index into adapter.getDataList(), so tapping row 3 opens the
        // fourth vehicle the adapter now holds, with its id, its number and the tracking title in
        // the intent.
        mLuRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            VehicleDetailBean item = adapter.getDataList().get(position);
            Intent intent = new Intent(getActivity(), HomeMoreDialogActivity.class);
            intent.putExtra(Constants.SELECTED_VEHICLE_ID, item.getVehicle_id());
            intent.putExtra(Constants.VEHICLE_TITLE, item.getVehicle_no());
            intent.putExtra(Constants.FRAGMENT, getString(R.string.title_tracking));
            startActivity(intent);

        });
        mLuRecyclerViewAdapter.setOnItemLongClickListener((view, position) -> {
            VehicleDetailBean item = adapter.getDataList().get(position);

        });

        mBinding.rvHome.setFooterViewColor(R.color.colorAccent, android.R.color.darker_gray, android.R.color.white);
        // Sets the footer's loading, no-more-data and network-alert texts, in that order.
        mBinding.rvHome.setFooterViewHint("Loading...", "No More Data Found", getString(R.string.network_alert));


    }

    @Override
    public void onRefresh() {

        // A pull-down reloads from offset 0 in replace mode and hands the host the refresh layout
        // with Constants.POWEROFF.
        isLoadMore = false;
        offset = 0;
        listener.onSwipeRefresh(0, false, mBinding.swipeRefreshLayout, Constants.POWEROFF);
    }

    /**
     * Host results enter here; storing the list first matters because requestData works from the
     * field.
     */
    public void setList(List<VehicleDetailsResponse.VehicleInfo> vehicleInfo, String searchString) {
        this.vehicleInfo = vehicleInfo;
        requestData(searchString);
    }

    public void setSearchData(String val) {
        // Does nothing for null text or when the adapter returns no Filter.
        if (val != null && adapter.getFilter()!=null) {
            adapter.getFilter().filter(val);
        }
    }

    private void requestData(String searchString) {
        ArrayList<VehicleDetailBean> data = new ArrayList<>();
        // Copies seven fields per vehicle; speed is turned into text by concatenation, so 65
        // becomes "65".
        for (int i = 0; i < vehicleInfo.size(); i++) {
            VehicleDetailBean detailBean = new VehicleDetailBean();
            detailBean.setVehicle_no(vehicleInfo.get(i).getVehicleno());
            detailBean.setSpeed(vehicleInfo.get(i).getSpeed() + "");
            detailBean.setUpdated_date(vehicleInfo.get(i).getTrackdatetime());
            detailBean.setImgUrl(vehicleInfo.get(i).getVehicle_image());
            detailBean.setVehicle_id(vehicleInfo.get(i).getVehicleid());
            detailBean.setLocation(vehicleInfo.get(i).getLocationname());
            detailBean.setVehicleStatus(vehicleInfo.get(i).getVehiclestatus());
            data.add(detailBean);
        }
        // Ends the pull-to-refresh animation as soon as any result, even an empty one, is
        // processed.
        if (mBinding.swipeRefreshLayout.isRefreshing()) {
            mBinding.swipeRefreshLayout.setRefreshing(false);
        }

        // Appending adds the rows and reports the batch size to refreshComplete, for example 10
        // rows pass 10.
        if (isLoadMore) {
            adapter.addAll(data, searchString);
            mBinding.rvHome.refreshComplete(data.size());

        } else {
            // When replacing, rows present make the list visible and hide no-records; an empty
            // batch reverses both.
            if (!data.isEmpty()) {
                adapter.setDataList(data, searchString);
                mBinding.llNorecords.norecords.setVisibility(View.GONE);
                mBinding.rvHome.setVisibility(View.VISIBLE);
            } else {
                mBinding.llNorecords.norecords.setVisibility(View.VISIBLE);
                mBinding.rvHome.setVisibility(View.GONE);

            }
        }


    }

    @Override
    public void OnItemClickMore(int position) {
        // Forwards the row's more action to Utils with the adapter and tapped position.
        Utils.OnItemClickMore(getActivity(), adapter, position);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Sends a request only when the page is visible to the user and resumed; a hint that comes
        // while not resumed triggers nothing.
        if (isVisibleToUser && isResumed()) {
            isLoadMore = false;
            listener.callVehicleAPI(offset, true, Constants.POWEROFF, isLoadMore);
        }
    }

}
