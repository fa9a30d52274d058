/*
 * Shows one vehicle's tracking log for a single chosen day, fetched ten rows at a time and listed
 * in a refreshable, load-more recycler view. A first load, the submit button, a picked date,
 * swipe-to-refresh and scrolling to the end all go through callTrackingLogsRequest. That method
 * reads the day from the tvStartDate text and the paging state from offset, and sends the request
 * through APIRequest to callBack. callBack turns each returned row into a TrackingLogsBean and
 * either replaces or appends the adapter list, as isMoreLoad says. Tapping a row hands its bean to
 * LivetrackingActivity.
 */
package com.pelravio.trackinglogs.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.pelravio.R;
import com.pelravio.api.APIRequest;
import com.pelravio.api.Request.TrackingLogsRequest;
import com.pelravio.api.ResponseCallback;
import com.pelravio.base.BaseFragment;
import com.pelravio.common.Constants;
import com.pelravio.common.Preferences;
import com.pelravio.common.Utils;
import com.pelravio.databinding.FragmentTrackingLogsBinding;
import com.pelravio.home.activities.HomeActivity;
import com.pelravio.map.activity.LivetrackingActivity;
import com.pelravio.trackinglogs.adapter.TrackinglogAdapter;
import com.pelravio.trackinglogs.model.TrackingLogsBean;
import com.pelravio.trackinglogs.model.TrackingMain;
import com.pelravio.trackinglogs.model.data;
import com.pelravio.utils.AppUtil;
import com.pelravio.utils.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class TrackinglogsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private TrackinglogAdapter adapter = null;

    FragmentTrackingLogsBinding mBinding;

    /**
     * The day last shown or picked; mMonth is zero-based, as Calendar uses it.
     */
    int mDay, mYear, mMonth;
    SimpleDateFormat sdf;
    /**
     * offset is the index of the first row to request and limit the page size, so pages start at
     * 0, 10, 20 and so on.
     */
    int offset = 0, limit = 10;
    /**
     * True only while a load-more page is awaited, so callBack appends instead of replacing; any
     * request that shows the dialog, and every refresh, resets it.
     */
    private boolean isMoreLoad = false;
    boolean isLoadMore = false;
    /**
     * Vehicle every request is made for; taken from the arguments or the stored dialog choice, and
     * overwritten by each callTrackingLogsRequest.
     */
    private String selectedVehicleId = null;
    private boolean showFirsttimeDialog = false;
    private StringBuilder strBufStart;
    private StringBuilder strBufEnd;

    private long dayDiffNo;
    int cday, cmonth, cyear;
    Calendar cal;
    Calendar currentCalPrevious;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_tracking_logs, container, false);
        // Runs after the inflate because it writes the default date into tvStartDate, the text
        // that every request reads its date from.
        initCalender();
        setClickListner();

        if (getActivity() instanceof HomeActivity) {
            Utils.getDialogTitle(((HomeActivity) getActivity()).getmBinding().tvSelectVehicle, Preferences.getVehicleDialogTitle());
        }

        if (mBinding.swipeRefreshLayout != null) {
            // Pushes the refresh indicator 48dp down from the top edge.
            mBinding.swipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(getContext(), 48));
            mBinding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
            mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        }

        // Creates the adapter, which callBack, the click listener and clearAdapterData all use, so
        // it must exist before any request is made.
        setupRecyclerView();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Vehicle id passed in the arguments, otherwise the one chosen in the vehicle dialog
        if (getArguments() != null) {
            selectedVehicleId = getArguments().getString(Constants.SELECTED_VEHICLE_ID);
            if (Utils.isNetworkAvailable(getActivity(), true, false)) {
                callTrackingLogsRequest(true, selectedVehicleId);
            }

        } else {
            if (!Utils.getTrimmedString(Preferences.getDialogVehicelId()).equals("")) {
                selectedVehicleId = Preferences.getDialogVehicelId();
                if (Utils.isNetworkAvailable(getActivity(), true, false)) {
                    callTrackingLogsRequest(true, selectedVehicleId);
                }
            }
        }
    }

    /**
     * Sets tvStartDate to today in the display format.
     */
    public void initCalender() {
        try {
            cal = Calendar.getInstance();
            mYear = cal.get(Calendar.YEAR);
            // The minus one here and the plus one below cancel, so cal keeps today's date; for
            // example in March, MONTH 2 becomes 1 and then 2 again.
            mMonth = cal.get(Calendar.MONTH) - 1;
            mDay = cal.get(Calendar.DAY_OF_MONTH);

            mMonth = mMonth + 1;
            cal.set(mYear, mMonth, mDay);

            mBinding.tvStartDate.setText(Utils.getDateFormat(cal, Constants.DATE_FORMATE_DISPLAY));

        } catch (Exception e) {
            Logger.printLog("log", e.getMessage());
        }
    }

    /**
     * Receives every tracking-log reply; it runs the same way whether the request was a first
     * page, a refresh or a load-more page.
     */
    ResponseCallback callBack = new ResponseCallback() {
        @Override
        public void responseSuccessCallBack(Object data) {
            // The progress dialog is hidden on every reply, including load-more replies that never
            // showed one.
            hideProgressDialog();
            Log.e("Yes=", "");

            if (data instanceof TrackingMain) {
                try {
                    TrackingMain trackingMain = (TrackingMain) data;
                    if (trackingMain.getData() != null) {

                        Log.e("data=", "" + trackingMain.getMessage());
                        mBinding.llTravelHistory.setVisibility(View.VISIBLE);
                        mBinding.llNorecords.norecords.setVisibility(View.GONE);
                        isLoadMore = true;
                        ArrayList<TrackingLogsBean> dataList = new ArrayList<>();

                        ArrayList<data> list = trackingMain.getData();
                        Log.e("listt=", "" + list.size());

                        // Only the date-time, latitude, longitude and location name are copied
                        // from each returned row.
                        for (int i = 0; i < list.size(); i++) {
                            String trackdate = list.get(i).getTrackdatetime();
                            Log.e("datee=", "" + trackdate);

                            String latitude = list.get(i).getLatitude();
                            String longitude = list.get(i).getLongitude();
                            String locationName=list.get(i).getLocationname();

                            TrackingLogsBean transHistory = new TrackingLogsBean();
                            transHistory.setTrack_date_time(trackdate);
                            transHistory.setLatitude(latitude);
                            transHistory.setLongitude(longitude);
                            // Only null or a single space counts as a missing name; an empty
                            // string or a longer blank is kept as it is.
                            if(locationName !=null && !locationName.equals(" ")) {
                                transHistory.setLocationname(locationName);
                            }
                            else {
                                transHistory.setLocationname("Unknown Location ");
                            }

                            dataList.add(transHistory);

                        }

                        // A load-more page is added after the rows shown; any other response
                        // replaces the whole list.
                        if (isMoreLoad) {
                            adapter.addAll(dataList,"");
                        } else {
                            adapter.setDataList(dataList,"");
                        }
                        // Passes this page's row count to the list view to end its loading state.
                        mBinding.rvTrackinglog.refreshComplete(dataList.size());

                        if (mBinding.swipeRefreshLayout.isRefreshing()) {
                            mBinding.swipeRefreshLayout.setRefreshing(false);
                        }
                        // The list is set before this check, so an empty reply also clears the
                        // rows from the previous date; an empty load-more page keeps the rows.
                        if (adapter.getItemCount()==0){
                            mBinding.llTravelHistory.setVisibility(View.GONE);
                            mBinding.llNorecords.norecords.setVisibility(View.VISIBLE);
                        }

                    }else {

                        // A reply with no data hides the list without clearing the adapter, shows
                        // the no-records view and alerts the server message.
                        mBinding.llTravelHistory.setVisibility(View.GONE);
                        mBinding.llNorecords.norecords.setVisibility(View.VISIBLE);
                        if (mBinding.swipeRefreshLayout.isRefreshing()) {
                            mBinding.swipeRefreshLayout.setRefreshing(false);
                        }
                        Utils.showAlert(getActivity(), getString(R.string.app_name), "" +trackingMain.getMessage());
                    }
                } catch (Exception e) {
                        // An exception while mapping is only logged, so the views stay as they
                        // were before the reply.
                        Logger.printLog("log",e.getMessage());
                }
            }
        }

        @Override
        public void responseFailCallBack(Object data) {
            // The failure alert shows the server message when the payload is a TrackingMain, and a
            // generic message otherwise; a screen already left shows none.
            hideProgressDialog();
            if (mBinding.swipeRefreshLayout.isRefreshing()) {
                mBinding.swipeRefreshLayout.setRefreshing(false);
            }
            if (!isAdded()) {
                return;
            }
            if (data instanceof TrackingMain) {
                TrackingMain trackingMain = (TrackingMain) data;

                Utils.showAlert(getActivity(), getString(R.string.app_name), "" + trackingMain.getMessage());
            } else {
                Utils.showAlert(getActivity(), getString(R.string.app_name), "" + getString(R.string.message_something_wrong));
            }
        }
    };

    private DatePickerDialog.OnDateSetListener mDateSetListeners = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            mYear = year;
            mMonth = month;
            mDay = dayOfMonth;
            // A fresh Calendar, so only the day, month and year differ from now.
            cal = Calendar.getInstance();
            cal.set(mYear, mMonth, mDay);
            mBinding.tvStartDate.setText(Utils.getDateFormat(cal, Constants.DATE_FORMATE_DISPLAY));

            if (Utils.isNetworkAvailable(getActivity(), true, false)) {
                // Passing true shows the dialog and restarts from the first page for the new day.
                callTrackingLogsRequest(true, selectedVehicleId);
            }

        }
    };

    /**
     * Reloads the first page of the current day for the selected vehicle.
     */
    @Override
    public void onRefresh() {
        // A refresh loads the first page again.
        offset = 0;
        isMoreLoad = false;
        mBinding.swipeRefreshLayout.setRefreshing(true);
        mBinding.rvTrackinglog.setRefreshing(true);
        mBinding.rvTrackinglog.setLoadMoreEnabled(true);

        if (Utils.isNetworkAvailable(getActivity(), true, false)) {
            if (selectedVehicleId != null && !selectedVehicleId.isEmpty()) {
                // Passing false skips the progress dialog, since the swipe spinner is already
                // showing.
                callTrackingLogsRequest(false, selectedVehicleId);
            } else {
                if (mBinding.swipeRefreshLayout.isRefreshing()) {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                }

                Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.alert_vehicle_selection));
            }
        } else {
            // With no network, both spinners are stopped because no request will end them.
            mBinding.swipeRefreshLayout.setRefreshing(false);
            mBinding.rvTrackinglog.setRefreshing(false);
        }
    }

    private void setClickListner() {
        mBinding.ivSubmit.setOnClickListener(view -> onSubmitClick());

        mBinding.llStartDate.setOnClickListener(view -> onClickStartDate());
    }

    /**
     * Opens the date picker on the day currently shown, read back from the tvStartDate text.
     */
    private void onClickStartDate() {
        Calendar currentCal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.ddmmyyyyformatnotime));
        if (mBinding.tvStartDate.getText().toString() != null) {
            try {
                // The text is parsed with the ddmmyyyyformatnotime pattern; if it does not match,
                // the ParseException is logged and currentCal stays on today.
                java.util.Date startDate = sdf.parse(mBinding.tvStartDate.getText().toString());
                currentCal.setTime(startDate);
            } catch (ParseException e) {
                Logger.printLog("log", e.getMessage());
            }

            mYear = currentCal.get(Calendar.YEAR);
            mMonth = currentCal.get(Calendar.MONTH);
            mDay = currentCal.get(Calendar.DAY_OF_MONTH);
        } else {
            mYear = currentCal.get(Calendar.YEAR);
            mMonth = currentCal.get(Calendar.MONTH);
            mDay = currentCal.get(Calendar.DAY_OF_MONTH);
        }
        // The picked date comes back through mDateSetListeners, which reloads the list.
        Utils.showDatePickerDialogStart(getContext(), mDateSetListeners, mYear, mMonth, mDay, Calendar.getInstance());
    }

    /**
     * Reloads the first page for the shown day with the progress dialog, or alerts when no vehicle
     * has been chosen.
     */
    public void onSubmitClick() {
        if (Utils.isNetworkAvailable(getActivity(), true, false)) {
            if (selectedVehicleId != null && !selectedVehicleId.isEmpty()) {
                callTrackingLogsRequest(true, selectedVehicleId);
            } else {
                Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.alert_vehicle_selection));
            }
        }
    }

    public void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mBinding.rvTrackinglog.setLayoutManager(layoutManager);
        adapter = new TrackinglogAdapter(getContext());

        // The LuRecyclerViewAdapter wraps the list adapter and supplies item clicks and the
        // load-more footer.
        LuRecyclerViewAdapter mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(adapter);
        mBinding.rvTrackinglog.setAdapter(mLuRecyclerViewAdapter);

        mBinding.rvTrackinglog.setHasFixedSize(true);
        mBinding.rvTrackinglog.setLoadingMoreProgressStyle(0);
        // set item click listener
        mLuRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            // The position indexes the adapter's data list, which holds the beans of every page
            // loaded since the last replace.
            TrackingLogsBean trackingLogsBean = adapter.getDataList().get(position);

            // The live-tracking screen gets the tapped bean and a flag telling it the tracking
            // logs opened it.
            Intent i = new Intent(getActivity(), LivetrackingActivity.class);
            i.putExtra(Constants.TRAVEL_DATA2, trackingLogsBean);

            i.putExtra(Constants.COME_FROM_TRACKING_LOGS, true);
            startActivity(i);
        });

        // Each load-more moves offset on by one page, for example from 10 to 20 for the third
        // page, and asks for it without a dialog.
        mBinding.rvTrackinglog.setOnLoadMoreListener(() -> {
            mBinding.rvTrackinglog.setRefreshing(false);
            offset = offset + limit;
            isMoreLoad = true;
            callTrackingLogsRequest(false, selectedVehicleId);
        });

        mBinding.rvTrackinglog.setFooterViewColor(R.color.colorPrimary, android.R.color.darker_gray, android.R.color.white);
        // Footer texts for loading, for the end of the data and for a network failure.
        mBinding.rvTrackinglog.setFooterViewHint("Loading...", "No More Data Found", getString(R.string.network_alert));
    }


    /**
     * Sends one tracking-log request for the shown day; showFirsttimeDialog true means a new first
     * page with the progress dialog, and false keeps offset and isMoreLoad as the caller set them.
     */
    public void callTrackingLogsRequest(boolean showFirsttimeDialog, String vehicleId) {
        // Without a stored user id or profile nothing is sent, so no reply arrives to hide a
        // dialog or stop a spinner.
        if (Utils.getTrimmedString(Preferences.getUserId()).equals("") || Preferences.getUserProfile() == null)
            return;

        this.showFirsttimeDialog = showFirsttimeDialog;
        if (this.showFirsttimeDialog) {
            // A first load, a submit or a picked date starts again from the first page.
            offset = 0;
            isMoreLoad = false;
            ShowProgressDialog(getActivity(), getString(R.string.please_wait));
        }
        // The vehicle passed in becomes the one later refreshes and load-more requests use.
        selectedVehicleId = vehicleId;

       TrackingLogsRequest request = new TrackingLogsRequest();
        request.setUser_id(Preferences.getUserId());
        request.setVehicle_id(selectedVehicleId);

        // The day is taken from the tvStartDate text and converted from the display format into
        // the request format.
        request.setTracking_date(Utils.getDateFormatData(mBinding.tvStartDate.getText().toString(), Constants.DATE_FORMATE_DISPLAY,Constants.DATE_FORMATE));
        request.setOffset(String.valueOf(offset));
        request.setLimit(String.valueOf(limit));


        APIRequest req = new APIRequest();
        // The reply arrives in callBack, which uses offset and isMoreLoad as they stand when it
        // runs.
        req.getTrackingLogs(request, callBack);
    }


    /**
     * The id is stored under SELECTED_VEHICLE_ID, where onViewCreated reads it to make the first
     * request.
     */
    public static TrackinglogsFragment newInstance(String id) {
        TrackinglogsFragment fragment = new TrackinglogsFragment();

        Bundle args = new Bundle();
        args.putString(Constants.SELECTED_VEHICLE_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs onCreateView to have run, because the adapter is only created in setupRecyclerView.
     */
    public void clearAdapterData() {
        adapter.clear();
    }

}
