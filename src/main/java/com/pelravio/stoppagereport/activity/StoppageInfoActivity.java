/*
 * Shows the stops one vehicle made on a chosen date. onCreate reads the vehicle id, date, idle
 * time and unique code from the launching Intent, sends the stoppage request, and only then
 * creates the adapter in setupRecyclerView; the asynchronous callBack flattens the response's
 * per-vehicle stoppage details into one list of StoppageInfoBean rows and hands it to that
 * adapter. A pull to refresh repeats the same request from the stored fields without the progress
 * dialog. Tapping a row opens live tracking with that row's bean.
 */
package com.pelravio.stoppagereport.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.pelravio.R;
import com.pelravio.api.APIRequest;
import com.pelravio.api.Request.StoppageInfoRequest;
import com.pelravio.api.Response.StoppageInfoDataResponse;
import com.pelravio.api.Response.StoppageInfoResponse;
import com.pelravio.api.ResponseCallback;
import com.pelravio.base.BaseActivity;
import com.pelravio.common.Constants;
import com.pelravio.common.Preferences;
import com.pelravio.common.Utils;
import com.pelravio.map.activity.LivetrackingActivity;
import com.pelravio.stoppagereport.adapter.StoppageInfoAdapter;
import com.pelravio.stoppagereport.model.StoppageData;
import com.pelravio.stoppagereport.model.StoppageInfoBean;
import com.pelravio.utils.AppUtil;
import com.pelravio.utils.Logger;

import java.util.ArrayList;

public class StoppageInfoActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rvStoppageInfo)
    LuRecyclerView rvStoppageInfo;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The activity itself, kept as the context for dialogs, alerts and the adapter.
     */
    private Activity activity;
    Unbinder unbinder;
    private StoppageInfoAdapter adapter = null;
    /**
     * Read once from the launching Intent and reused for every refresh; a missing extra leaves
     * null, which is sent into the request as it is.
     */
    private String selectedVehicleId, trackingDate, idleTime, uniccode;
    /**
     * True only for the first load after a passing network check, so the blocking dialog appears
     * then; onRefresh clears it because the swipe spinner already shows progress.
     */
    private boolean showFirsttimeDialog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stoppage_info);

        activity = StoppageInfoActivity.this;
        unbinder = ButterKnife.bind(this);

        setupToolbar();

        if (mSwipeRefreshLayout != null) {
            // Moves the spinner's end position 48dp down, converted to pixels for the current
            // screen density.
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(activity, 48));
            mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }

        Intent intent = getIntent();
        if (intent != null) {
            selectedVehicleId = intent.getStringExtra(Constants.SELECTED_VEHICLE_ID);
            trackingDate = intent.getStringExtra(Constants.TRACKING_DATE_SELECTED);
            idleTime = intent.getStringExtra(Constants.IDLE_TIME_STOOPAGE);
            uniccode = intent.getStringExtra(Constants.UNICCODE);

            // The check only decides whether the dialog is shown; the request below is sent either
            // way.
            if (Utils.isNetworkAvailable(activity, true, false)) {
                showFirsttimeDialog = true;
            }

            // Needs the fields just read, and does nothing when no user id or profile is stored.
            callStoppageInfoRequest(selectedVehicleId, uniccode, trackingDate);
        }

        setupRecyclerView();
    }


    public void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title_txt = findViewById(R.id.tvTitle);

        setSupportActionBar(toolbar);
        // The default title is hidden because the custom tvTitle view shows the screen title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        title_txt.setText(getString(R.string.title_stoppage_info));
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(view -> StoppageInfoActivity.this.onBackPressed());
    }

    @Override
    public void onRefresh() {
        // Both the SwipeRefreshLayout and the list's own refresh state are switched on; the
        // callback turns off only the SwipeRefreshLayout.
        mSwipeRefreshLayout.setRefreshing(true);
        rvStoppageInfo.setRefreshing(true);


        // A failed check leaves the flag unchanged.
        if (Utils.isNetworkAvailable(activity, true, false)) {
            showFirsttimeDialog = false;
        }

        callStoppageInfoRequest(selectedVehicleId, uniccode, trackingDate);
    }


    public void setupRecyclerView() {
        adapter = new StoppageInfoAdapter(activity);
        rvStoppageInfo.setLayoutManager(new LinearLayoutManager(activity));
        // Clicks are registered on this wrapper, and its position is used directly as the index
        // into the adapter's data list.
        LuRecyclerViewAdapter mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(adapter);
        rvStoppageInfo.setAdapter(mLuRecyclerViewAdapter);
        rvStoppageInfo.setHasFixedSize(true);
        rvStoppageInfo.setLoadingMoreProgressStyle(-1);
        mLuRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            StoppageInfoBean data = adapter.getDataList().get(position);

            Intent intent = new Intent(activity, LivetrackingActivity.class);
            // Intent.putExtra takes this object only as a Serializable or Parcelable, so
            // StoppageInfoBean must remain one of them.
            intent.putExtra(Constants.VEHICLE_DATA, data);
            intent.putExtra(Constants.COME_FROM_STOPPAGE_INFO, true);
            startActivity(intent);
        });
        // Each response replaces the whole list, so there is no paging to trigger.
        rvStoppageInfo.setLoadMoreEnabled(false);
        rvStoppageInfo.setFooterViewColor(R.color.colorAccent, android.R.color.darker_gray, android.R.color.white);
        // Footer texts for the loading, end-of-data and network-error states.
        rvStoppageInfo.setFooterViewHint("Loading...", "No More Data Found", getString(R.string.network_alert));

    }


    public void clearAdapterData() {
        adapter.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view bindings made in onCreate.
        unbinder.unbind();
    }

    public void callStoppageInfoRequest(String selectedVehicleId, String uniccode, String trackingDate) {
        // Sends only when a non-blank user id and a stored profile exist; otherwise the method
        // returns without a request, so neither callback runs and nothing stops a refresh spinner
        // already started.
        if (!Utils.getTrimmedString(Preferences.getUserId()).equals("") && Preferences.getUserProfile() != null) {
            if (showFirsttimeDialog)
                ShowProgressDialog(activity, getString(R.string.please_wait));

            StoppageInfoRequest request = new StoppageInfoRequest();
            request.setUser_id(Preferences.getUserId());
            // Idle time comes from the field, not a parameter, so every request uses the value
            // from the launching Intent.
            request.setIdle_time(idleTime);
            request.setVehicle_id(selectedVehicleId);
            request.setTracking_date(trackingDate);
            request.setUniquecode(uniccode);

            APIRequest apiRequest = new APIRequest();
            // The result arrives later in callBack, on success or failure.
            apiRequest.getStoppageInfo(request, callBack);
        }
    }

    /**
     * Both paths hide the progress dialog and stop the swipe spinner, because either one may have
     * been started for this request.
     */
    ResponseCallback callBack = new ResponseCallback() {
        @Override
        public void responseSuccessCallBack(Object object) {
            hideProgressDialog();
            if (object instanceof StoppageInfoDataResponse) {
                try {
                    StoppageInfoDataResponse response = (StoppageInfoDataResponse) object;

                    // Status 1 is the success case; any other status shows the server's message in
                    // an alert.
                    if (response.getStatus() == 1) {
                        if (response.getData() != null) {
                            ArrayList<StoppageData> arrayList = response.getData();

                            ArrayList<StoppageInfoBean> list = new ArrayList<>();

                            Log.e("size==", "" + arrayList.size());

                            // Each stoppage detail of each vehicle becomes one row; two vehicles
                            // with 3 and 1 stops give 4 rows in a single list.
                            for (int i = 0; i < arrayList.size(); i++) {
                                StoppageData stoppageData = new StoppageData();

                                stoppageData.setVehicleno(arrayList.get(i).getVehicleno());

                                Log.e("veh_no=", "" + arrayList.get(i).getVehicleno());

                                // Overwritten for each vehicle, so after the loop it holds the
                                // last vehicle's number, which StoppageInfoAdapter shows on every
                                // row.
                                Preferences.setVehicle_no(arrayList.get(i).getVehicleno());

                                stoppageData.setVehicle_image(arrayList.get(i).getVehicle_image());

                                ArrayList<StoppageInfoResponse> arrayList_info = arrayList.get(i).getStoppage_details();
                                // A null details list throws here; the catch below only logs it
                                // and stops the spinner, with no alert.
                                Log.e("sizeinfo=", "" + arrayList_info.size());

                                for (int j = 0; j < arrayList_info.size(); j++) {
                                    StoppageInfoBean stoppageInfoBean = new StoppageInfoBean();
                                    stoppageInfoBean.setStopage_latitude(arrayList_info.get(j).getStopage_latitude());
                                    stoppageInfoBean.setStopage_longitude(arrayList_info.get(j).getStopage_longitude());
                                    stoppageInfoBean.setVehicle_no(arrayList.get(i).getVehicleno());

                                    Log.e("trackingdate=", "" + trackingDate);

                                    // Joins the tracking date and the detail's time with a space,
                                    // the combined form StoppageInfoAdapter parses with
                                    // Constants.STOPPAGE_FORMATE.
                                    stoppageInfoBean.setStopage_start_time(trackingDate + " " + arrayList_info.get(j).getStopage_start_time());
                                    stoppageInfoBean.setStopage_end_time(trackingDate + " " + arrayList_info.get(j).getStopage_end_time());


                                    stoppageInfoBean.setStoppage_time(arrayList_info.get(j).getStoppage_time());

                                    list.add(stoppageInfoBean);

                                }

                            }

                            // Replaces the adapter's rows with the newly built list.
                            adapter.setDataList(list, "");

                            if (mSwipeRefreshLayout.isRefreshing()) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }


                            adapter.notifyDataSetChanged();

                        } else if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                    } else {
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                        Utils.showAlert(activity, getString(R.string.app_name), "" + response.getMessage());
                    }
                } catch (Exception e) {
                    Logger.printLog("log", e.getMessage());
                    if (mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
            }
        }

        @Override
        public void responseFailCallBack(Object object) {
            hideProgressDialog();
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            // A typed failure response shows its own message; anything else shows the generic
            // error text.
            if (object instanceof StoppageInfoDataResponse) {

                StoppageInfoDataResponse authResponse = (StoppageInfoDataResponse) object;
                Utils.showAlert(activity, getString(R.string.app_name), "" + authResponse.getMessage());
            } else {
                Utils.showAlert(activity, getString(R.string.app_name), "" + getString(R.string.message_something_wrong));
            }
        }
    };


}
