/*
 * Shows the idle-vehicle list and leaves all loading to the host activity through APICallListener.
 * It asks for data with callVehicleAPI when the page becomes visible while resumed, and with
 * onSwipeRefresh on a pull. The host answers by calling setList. That converts each VehicleInfo
 * into a VehicleDetailBean and either appends to or replaces the HomeAdapter data, depending on
 * isLoadMore. Search text goes to the adapter's filter. Tapping a row opens HomeMoreDialogActivity
 * with that vehicle's id and number.
 */
package com.pelravio.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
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
import java.util.Objects;

public class IdleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreItemClickListener {
    FragmentHomeBinding mBinding;
    /**
     * Only set when the attaching activity implements APICallListener. Otherwise it stays null,
     * and onRefresh and setUserVisibleHint would throw.
     */
    public APICallListener listener;
    private List<VehicleDetailsResponse.VehicleInfo> vehicleInfo;
    private HomeAdapter adapter = null;
    int offset = 0, limit = 10;

    /**
     * Selects in requestData whether new rows are appended (true) or replace the list (false).
     * Both onRefresh and setUserVisibleHint reset it to false.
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
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);

        if (mBinding.swipeRefreshLayout != null) {
            // The spinner's end offset is 48dp converted to pixels for the current screen density.
            // getContext must be non-null here.
            mBinding.swipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(Objects.requireNonNull(getContext()), 48));
            mBinding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
            mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        }
        setRecyclerview();

        return mBinding.getRoot();
    }

    public void setRecyclerview() {

        mBinding.rvHome.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeAdapter(getContext(), this);
        // Clicks are registered on this wrapper, and each position it reports is looked up in
        // adapter.getDataList().
        LuRecyclerViewAdapter lAdapter = new LuRecyclerViewAdapter(adapter);


        mBinding.rvHome.setAdapter(lAdapter);
        mBinding.rvHome.setHasFixedSize(true);
        mBinding.rvHome.setLoadingMoreProgressStyle(0);


        lAdapter.setOnItemClickListener((view, position) -> {

            VehicleDetailBean item = adapter.getDataList().get(position);

            Intent intent = new Intent(getActivity(), HomeMoreDialogActivity.class);
            intent.putExtra(Constants.SELECTED_VEHICLE_ID, item.getVehicle_id());
            intent.putExtra(Constants.VEHICLE_TITLE, item.getVehicle_no());
            intent.putExtra(Constants.FRAGMENT, getString(R.string.title_tracking));
            startActivity(intent);
        });

        lAdapter.setOnItemLongClickListener((view, position) -> {

        });

        mBinding.rvHome.setFooterViewColor(R.color.colorAccent, android.R.color.darker_gray, android.R.color.white);
        // The three hints are for the footer's loading, no-more-data and network-error states.
        mBinding.rvHome.setFooterViewHint("Loading...", "No More Data Found", getString(R.string.network_alert));

    }


    @Override
    public void onRefresh() {
        // A pull-to-refresh returns to the first page in replace mode before asking the host for
        // data.
        isLoadMore = false;
        offset = 0;
        listener.onSwipeRefresh(0, false, mBinding.swipeRefreshLayout, Constants.IDLE_VEHICLE);
    }

    /**
     * Called by the host with fresh results. The current search text is passed on to the adapter
     * together with the converted list.
     */
    public void setList(List<VehicleDetailsResponse.VehicleInfo> vehicleInfo, String text) {

        this.vehicleInfo = vehicleInfo;
        requestData(text);
    }

    public void setSearchData(String newText) {

        if (newText != null && adapter.getFilter() != null)
            adapter.getFilter().filter(newText);
    }

    private void requestData(String searchText) {

        ArrayList<VehicleDetailBean> list = new ArrayList<>();
        // Builds one bean per VehicleInfo in order. Speed becomes text through string
        // concatenation, so 42 becomes "42".
        for (int i = 0; i < vehicleInfo.size(); i++) {
            VehicleDetailBean item = new VehicleDetailBean();
            item.setVehicle_no(vehicleInfo.get(i).getVehicleno());
            item.setSpeed(vehicleInfo.get(i).getSpeed() + "");
            item.setUpdated_date(vehicleInfo.get(i).getTrackdatetime());
            item.setImgUrl(vehicleInfo.get(i).getVehicle_image());
            item.setVehicle_id(vehicleInfo.get(i).getVehicleid());
            item.setLocation(vehicleInfo.get(i).getLocationname());
            item.setVehicleStatus(vehicleInfo.get(i).getVehiclestatus());
            list.add(item);

            Log.e("sizee=", "" + list.size());
        }

        // Stops the refresh spinner as soon as results arrive, whether they are empty or not.
        if (mBinding.swipeRefreshLayout.isRefreshing()) {
            mBinding.swipeRefreshLayout.setRefreshing(false);
        }

        // In load-more mode the rows are appended, and rvHome is told how many arrived so its
        // footer can update. In replace mode an empty result only swaps in the no-records view and
        // leaves the adapter's previous rows in place, hidden.
        if (isLoadMore) {
            adapter.addAll(list, searchText);
            mBinding.rvHome.refreshComplete(list.size());
        } else {
            if (!list.isEmpty()) {
                adapter.setDataList(list, searchText);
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
        // getActivity must be non-null. Both the adapter and the position are passed on so the
        // helper can find the row.
        Utils.OnItemClickMore(Objects.requireNonNull(getActivity()), adapter, position);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The isResumed check matters because the framework can call this before the fragment is
        // resumed. Each time the page becomes visible it reloads in replace mode with the current
        // offset.
        if (isVisibleToUser && isResumed()) {
            isLoadMore = false;
            listener.callVehicleAPI(offset, true, Constants.IDLE_VEHICLE, isLoadMore);
        }
    }
}
