/*
 * Shows the full vehicle list in a swipe-to-refresh RecyclerView and asks the host activity for
 * data through APICallListener with Constants.TOTAL_VEHICLE. A first request is sent while the
 * view is created if Preferences holds a non-blank dialog group id. Later requests come from
 * pull-to-refresh or from the tab becoming visible. Results arrive through setList, where
 * requestData turns each VehicleInfo into a VehicleDetailBean and replaces or appends the
 * adapter's data, showing a no-records view when nothing is left to display. Search text goes
 * through the HomeAdapter filter, and a row tap opens HomeMoreDialogActivity for that vehicle.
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
import com.pelravio.common.Preferences;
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

public class TotalFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreItemClickListener {

    FragmentHomeBinding mBinding;
    /**
     * Assigned in onAttach only when the host implements APICallListener; onCreateView, onRefresh
     * and setUserVisibleHint call it without a null check.
     */
    public APICallListener listener;
    private HomeAdapter adapter;
    private List<VehicleDetailsResponse.VehicleInfo> vehicleInfo;
    /**
     * Kept as a field, so when setList receives null the beans built by the previous call are
     * shown again.
     */
    private ArrayList<VehicleDetailBean> vehicleList;

    int offset = 0;
    int limit = 10;
    /**
     * Chooses in requestData between appending (true) and replacing (false) the adapter's data;
     * refresh and tab visibility set it to false before requesting.
     */
    private boolean isLoadMore = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof APICallListener) {
            listener = (APICallListener) activity;
        } else if (activity instanceof OnMoreItemClickListener) {
            OnMoreItemClickListener listener = (OnMoreItemClickListener) activity;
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
            mBinding.swipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(getContext(), 48));
            mBinding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                    android.R.color.holo_red_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_green_light);
            mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        }
        // The group id is trimmed before it is compared with "", so a value made only of
        // whitespace counts as unset and no initial request is made.
        if (!Utils.getTrimmedString(Preferences.getDialogGroupId()).equals("")) {
            // Requests from offset 0 with isLoadMore still false, so the result replaces the list.
            listener.callVehicleAPI(0, true, Constants.TOTAL_VEHICLE, isLoadMore);
        }
        setRecyclerview();
        return mBinding.getRoot();
    }

    public void setRecyclerview() {
        mBinding.rvHome.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeAdapter(getContext(), this);
        // HomeAdapter is wrapped by LuRecyclerViewAdapter so the LuRecyclerView can manage its
        // footer; clicks are registered on the wrapper.
        LuRecyclerViewAdapter mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(adapter);
        mBinding.rvHome.setAdapter(mLuRecyclerViewAdapter);
        mBinding.rvHome.setHasFixedSize(true);
        mBinding.rvHome.setLoadingMoreProgressStyle(0);
        mLuRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            // The reported position indexes the adapter's current data list, giving the tapped
            // vehicle's id and number for the extras.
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
        // Clears the LuRecyclerView's own refreshing state; pull-to-refresh is handled by the
        // surrounding SwipeRefreshLayout.
        mBinding.rvHome.setRefreshing(false);
        mBinding.rvHome.setFooterViewColor(R.color.colorAccent, android.R.color.darker_gray, android.R.color.white);
        // Footer texts for the loading, no-more-data and network-error states, in that order.
        mBinding.rvHome.setFooterViewHint("Loading...", "No More Data Found", getString(R.string.network_alert));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Starts again from offset 0 and turns off appending so the refreshed rows replace the
        // list.
        isLoadMore = false;
        offset = 0;
        listener.onSwipeRefresh(0, false, mBinding.swipeRefreshLayout, Constants.TOTAL_VEHICLE);

    }

    /**
     * Entry point for fetched rows; unlike RunningFragment, requestData here also accepts a null
     * list.
     */
    public void setList(List<VehicleDetailsResponse.VehicleInfo> vehicleInfo, String searchText) {
        this.vehicleInfo = vehicleInfo;
        requestData(searchText);

    }

    private void requestData(String searchText) {
        // With null input, vehicleList keeps its last value. For example, five beans from an
        // earlier call are set on the adapter again, and if no list was ever built the no-records
        // view shows.
        if (vehicleInfo != null) {
            vehicleList = new ArrayList<>();
            for (int i = 0; i < vehicleInfo.size(); i++) {
                VehicleDetailBean vehicleDetailBean = new VehicleDetailBean();
                vehicleDetailBean.setVehicle_no(vehicleInfo.get(i).getVehicleno());
                // Appending "" turns the speed into text, so 42 becomes "42".
                vehicleDetailBean.setSpeed(vehicleInfo.get(i).getSpeed() + "");
                vehicleDetailBean.setUpdated_date(vehicleInfo.get(i).getTrackdatetime());
                vehicleDetailBean.setImgUrl(vehicleInfo.get(i).getVehicle_image());
                vehicleDetailBean.setVehicle_id(vehicleInfo.get(i).getVehicleid());
                vehicleDetailBean.setLocation(vehicleInfo.get(i).getLocationname());
                vehicleDetailBean.setVehicleStatus(vehicleInfo.get(i).getVehiclestatus());
                vehicleList.add(vehicleDetailBean);
            }
        }

        if (isLoadMore) {
            adapter.addAll(vehicleList, searchText);
            // Reports the page size to the LuRecyclerView so its footer can update.
            mBinding.rvHome.refreshComplete(vehicleList.size());
        } else {
            // The null check covers a first call with null input, when no list has been built yet.
            if (vehicleList != null && !vehicleList.isEmpty()) {
                mBinding.llNorecords.norecords.setVisibility(View.GONE);
                mBinding.rvHome.setVisibility(View.VISIBLE);
                adapter.setDataList(vehicleList, searchText);

            } else {
                mBinding.llNorecords.norecords.setVisibility(View.VISIBLE);
                mBinding.rvHome.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void OnItemClickMore(int position) {
        // Hands the row's overflow action to Utils together with this fragment's adapter.
        Utils.OnItemClickMore(getActivity(), adapter, position);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The hint may arrive before the fragment is resumed, so the request waits until the
        // fragment is both visible and resumed; it sends the current offset.
        if (isVisibleToUser && isResumed()) {
            isLoadMore = false;
            listener.callVehicleAPI(offset, true, Constants.TOTAL_VEHICLE, isLoadMore);
        }

    }

    public void setSearchData(String searchText) {
        // Null text leaves the list as it is; otherwise the adapter filter narrows the rows shown.
        if (searchText != null && adapter.getFilter() != null)
            adapter.getFilter().filter(searchText);
    }
}
