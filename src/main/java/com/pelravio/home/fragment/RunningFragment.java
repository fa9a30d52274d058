/*
 * Shows running vehicles in a swipe-to-refresh RecyclerView and asks the host activity for data
 * through APICallListener, tagged with Constants.RUNNING_VEHICLE. Results come back through
 * setList, which turns each VehicleInfo into a VehicleDetailBean and then replaces or appends the
 * adapter's data, switching between the list and a no-records view. Search text is applied through
 * the HomeAdapter filter, and tapping a row opens HomeMoreDialogActivity for that vehicle. The
 * host must implement APICallListener before a refresh or a visible tab triggers a request.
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

public class RunningFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreItemClickListener {

    /**
     * Set in onAttach only when the host activity implements APICallListener; onRefresh and
     * setUserVisibleHint call it without a null check.
     */
    public APICallListener listener;
    FragmentHomeBinding mBinding;
    private HomeAdapter adapter = null;
    /**
     * Raw API rows from the last setList call, which requestData reads to build the beans.
     */
    private List<VehicleDetailsResponse.VehicleInfo> vehicleInfo;

    int offset = 0;
    int limit = 10;
    /**
     * Chooses in requestData between appending to the adapter (true) and replacing its data
     * (false); refresh and tab visibility both set it to false before requesting.
     */
    private boolean isLoadMore = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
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
            // Keeps the spinner's start at 0 and sets its end offset from 48 passed through
            // AppUtil.dip2px.
            mBinding.swipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(getContext(), 48));
            mBinding.swipeRefreshLayout.setColorSchemeResources( android.R.color.holo_blue_light,
                    android.R.color.holo_red_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_green_light);
            mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        }

        setRecyclerview();
        return mBinding.getRoot();

    }

    public void setRecyclerview() {
        mBinding.rvHome.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeAdapter(getContext(), this);
        // The LuRecyclerViewAdapter wraps HomeAdapter so the LuRecyclerView can show its loading
        // footer; click listeners are registered on the wrapper, which hands back a position.
        LuRecyclerViewAdapter mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(adapter);
        mBinding.rvHome.setAdapter(mLuRecyclerViewAdapter);
        mBinding.rvHome.setHasFixedSize(true);
        mBinding.rvHome.setLoadingMoreProgressStyle(0);
        mLuRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            // The position indexes the adapter's current data list, giving the tapped vehicle's id
            // and number for the extras.
            VehicleDetailBean detailBean = adapter.getDataList().get(position);
            Intent intent = new Intent(getActivity(), HomeMoreDialogActivity.class);
            intent.putExtra(Constants.SELECTED_VEHICLE_ID, detailBean.getVehicle_id());
            intent.putExtra(Constants.VEHICLE_TITLE, detailBean.getVehicle_no());
            intent.putExtra(Constants.FRAGMENT, getString(R.string.title_tracking));
            startActivity(intent);
        });

        mLuRecyclerViewAdapter.setOnItemLongClickListener((view, position) -> {
            VehicleDetailBean detailBean = adapter.getDataList().get(position);
        });

        mBinding.rvHome.setFooterViewColor(R.color.colorAccent, android.R.color.darker_gray, android.R.color.white);
        // Footer texts for the loading, no-more-data and network-error states, in that order.
        mBinding.rvHome.setFooterViewHint("Loading...", "No More Data Found", getString(R.string.network_alert));
    }

    @Override
    public void onRefresh() {
        // Resets paging to the start so the refreshed result replaces the list instead of being
        // appended.
        isLoadMore = false;
        offset = 0;
        // The SwipeRefreshLayout is passed to the activity with offset 0; requestData also stops
        // its spinner when results arrive.
        listener.onSwipeRefresh(0, false, mBinding.swipeRefreshLayout, Constants.RUNNING_VEHICLE);

    }

    /**
     * Entry point for fetched rows: stores them, then rebuilds the shown list; vehicleInfo must be
     * non-null because requestData iterates it directly.
     */
    public void setList(List<VehicleDetailsResponse.VehicleInfo> vehicleInfo, String searchText) {
        this.vehicleInfo = vehicleInfo;
        requestData(searchText);
    }

    public void setSearchData(String searchText) {
        // Null search text leaves the current list as it is.
        if (searchText!=null && adapter.getFilter()!=null)
            adapter.getFilter().filter(searchText);
    }

    private void requestData(String searchText) {
        ArrayList<VehicleDetailBean> vehicleList = new ArrayList<>();
        for (int i = 0; i < vehicleInfo.size(); i++) {
            VehicleDetailBean vehicleDetailBean = new VehicleDetailBean();
            vehicleDetailBean.setVehicle_no(vehicleInfo.get(i).getVehicleno());
            // Concatenating with an empty string turns the speed into text, so a speed of 42 is
            // stored as "42".
            vehicleDetailBean.setSpeed(vehicleInfo.get(i).getSpeed()+"");
            vehicleDetailBean.setUpdated_date(vehicleInfo.get(i).getTrackdatetime());
            vehicleDetailBean.setImgUrl(vehicleInfo.get(i).getVehicle_image());
            vehicleDetailBean.setVehicle_id(vehicleInfo.get(i).getVehicleid());
            vehicleDetailBean.setLocation(vehicleInfo.get(i).getLocationname());
            vehicleDetailBean.setVehicleStatus(vehicleInfo.get(i).getVehiclestatus());
            vehicleList.add(vehicleDetailBean);
        }

        // Stops the pull-to-refresh spinner once data has arrived.
        if(mBinding.swipeRefreshLayout.isRefreshing()){
            mBinding.swipeRefreshLayout.setRefreshing(false);
        }
        if (isLoadMore) {
            adapter.addAll(vehicleList, searchText);
            // Tells the LuRecyclerView how many items this page added so its footer can update.
            mBinding.rvHome.refreshComplete(vehicleList.size());
        } else {
            // An empty result hides the list and shows the no-records view without touching the
            // adapter's previous data.
            if (!vehicleList.isEmpty()) {
                adapter.setDataList(vehicleList,searchText);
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
        // Delegates the row's overflow action to Utils together with this fragment's adapter.
        Utils.OnItemClickMore(getActivity(), adapter, position);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before the fragment is resumed, so the fetch waits until
        // both hold; it sends the current offset, which is 0 after a refresh.
        if (isVisibleToUser && isResumed()) {
            isLoadMore = false;
            listener.callVehicleAPI(offset, true, Constants.RUNNING_VEHICLE,isLoadMore);
        }
    }

}
