/*
 * Shows the tracking logs of one vehicle for one chosen day as a paged list, with swipe-to-refresh
 * and load-more. The vehicle id comes from the fragment arguments or, failing that, from a saved
 * preference. View creation, submit, date pick, refresh and load-more each call
 * callTrackingLogsRequest, which builds the request from the user id, the vehicle, the date shown
 * in tvStartDate, and offset and limit. The reply comes back through callBack, which turns each
 * data record into a TrackingLogsBean and either replaces or appends the adapter's list depending
 * on isMoreLoad; the flag is reset after every reply. Tapping a row opens LivetrackingActivity
 * with that row's bean.
 */
package com.pelravio.travelhistory.fragment;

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
import com.pelravio.databinding.FragmentTravelHistoryLayoutBinding;
import com.pelravio.home.activities.HomeActivity;
import com.pelravio.map.activity.LivetrackingActivity;
import com.pelravio.trackinglogs.adapter.TrackinglogAdapter;
import com.pelravio.trackinglogs.fragment.TrackinglogsFragment;
import com.pelravio.trackinglogs.model.TrackingLogsBean;
import com.pelravio.trackinglogs.model.TrackingMain;
import com.pelravio.trackinglogs.model.data;
import com.pelravio.utils.AppUtil;
import com.pelravio.utils.Logger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements OnRefreshListener so that the swipe gesture on swipeRefreshLayout calls onRefresh.
 */
public class TravelHistoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * cal and mYear, mMonth, mDay hold the chosen date; mMonth is zero-based, as Calendar expects.
     */
    Calendar cal;
    int mDay;
    int mMonth;
    int mYear;
    FragmentTravelHistoryLayoutBinding mBinding;
    /**
     * Created in setupRecyclerView, so it stays null until onCreateView has run.
     */
    private TrackinglogAdapter adapter = null;
    /**
     * offset starts at 0 and grows by limit on each load-more, giving 0, 10, 20 and so on; any
     * other request starts again at 0.
     */
    int offset = 0, limit = 10;
    /**
     * True only from a load-more trigger until its reply arrives; it decides whether offset is
     * kept or reset and whether results are appended or replace the list.
     */
    private boolean isMoreLoad = false;
    boolean isLoadMore = false;
    /**
     * Set from the arguments or preferences in onViewCreated, and overwritten by each
     * callTrackingLogsRequest call.
     */
    private String selectedVehicleId = null;
    /**
     * Holds the showdialog flag passed to the most recent request.
     */
    private boolean showFirsttimeDialog = false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initCalender, setClickListner and setupRecyclerView, since
        // each of them reaches views through mBinding.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_travel_history_layout, container, false);
        initCalender();
        setClickListner();

        if (getActivity() instanceof HomeActivity) {
            HomeActivity activity = (HomeActivity) getActivity();
            Utils.getDialogTitle(activity.getmBinding().tvSelectVehicle, Preferences.getVehicleDialogTitle());
        }

        if (mBinding.swipeRefreshLayout != null) {
            // The spinner's end position is 48dp, converted to pixels for the current screen
            // density.
            mBinding.swipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(getContext(), 48));
            mBinding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                    android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
            mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        }
        // The adapter is built here, before onViewCreated can start a request whose reply writes
        // into it.
        setupRecyclerView();

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // A vehicle id passed in the arguments takes precedence over the saved one; if neither is
        // present, selectedVehicleId stays null and nothing loads until the user acts.
        if (bundle != null && bundle.getString(Constants.SELECTED_VEHICLE_ID) != null) {
            selectedVehicleId = bundle.getString(Constants.SELECTED_VEHICLE_ID);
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
     * The date shown in tvStartDate is what later requests send, so it must be set before the
     * first request.
     */
    public void initCalender() {
        try {
            cal = Calendar.getInstance();
            mYear = cal.get(Calendar.YEAR);
            // Subtracting one here and adding it back at the next step leaves the current month.
            // For example, in March MONTH is 2, becomes 1, then 2 again, so the field shows today.
            mMonth = cal.get(Calendar.MONTH) - 1;
            mDay = cal.get(Calendar.DATE);
            mMonth = mMonth + 1;
            cal.set(mYear, mMonth, mDay);
            mBinding.tvStartDate.setText(Utils.getDateFormat(cal, Constants.DATE_FORMATE_DISPLAY));
        } catch (Exception e) {
            // On any exception the date text is left as it was and the error is only logged.
            Logger.printLog("log", e.getMessage());
        }
    }

    @Override
    public void onRefresh() {
        mBinding.swipeRefreshLayout.setRefreshing(true);
        mBinding.rvTrackinglog.setRefreshing(true);
        // Load-more is turned back on so that paging can resume from the fresh first page.
        mBinding.rvTrackinglog.setLoadMoreEnabled(true);
        // Refresh shows no progress dialog because the swipe spinner is the indicator. With no
        // vehicle selected, the spinner is stopped before the alert so it does not keep spinning;
        // offline, it is stopped after the network alert.
        if (Utils.isNetworkAvailable(getActivity(), true, false)) {
            // isMoreLoad is false here, so the request resets offset to 0 and the reply replaces
            // the whole list.
            if (selectedVehicleId != null && !selectedVehicleId.isEmpty())
                callTrackingLogsRequest(false, selectedVehicleId);
            else {
                if (mBinding.swipeRefreshLayout.isRefreshing()) {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                }
                Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.alert_vehicle_selection));
            }
        } else if (mBinding.swipeRefreshLayout.isRefreshing()) {
            mBinding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void setClickListner() {
        mBinding.ivSubmit.setOnClickListener(view -> {
            onSubmitClick();
        });
        mBinding.llStartDate.setOnClickListener(view -> {
            onClickStartDate();
        });
    }

    private void onClickStartDate() {
        final Calendar mcurrentDate = Calendar.getInstance();
        // The text is parsed with the ddmmyyyyformatnotime pattern. If it does not match that
        // pattern, the ParseException is logged and the picker opens on today's date.
        DateFormat dateFormat = new SimpleDateFormat(getString(R.string.ddmmyyyyformatnotime));
        Date date = null;
        if (mBinding.tvStartDate.getText().toString() != null) {
            try {
                date = dateFormat.parse(mBinding.tvStartDate.getText().toString());
                mcurrentDate.setTime(date);
            } catch (ParseException e) {
                Logger.printLog("log", e.getMessage());
            }
            mYear = mcurrentDate.get(Calendar.YEAR);
            mMonth = mcurrentDate.get(Calendar.MONTH);
            mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
        } else {
            mYear = mcurrentDate.get(Calendar.YEAR);
            mMonth = mcurrentDate.get(Calendar.MONTH);
            mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
        }
        // The chosen date comes back through mDateSetListeners, which updates the text and
        // reloads.
        Utils.showDatePickerDialogStart(getContext(), mDateSetListeners, mYear, mMonth, mDay, Calendar.getInstance());
    }

    public void onSubmitClick() {
        // Submitting reloads from the first page and shows the progress dialog; if no vehicle is
        // set, it shows the vehicle-selection alert instead.
        if (Utils.isNetworkAvailable(getActivity(), true, false))
            if (selectedVehicleId != null && !selectedVehicleId.isEmpty()) {
                callTrackingLogsRequest(true, selectedVehicleId);
            } else {
                Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.alert_vehicle_selection));
            }
    }

    public void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mBinding.rvTrackinglog.setLayoutManager(layoutManager);
        adapter = new TrackinglogAdapter(getContext());
        // The RecyclerView holds this wrapper rather than the TrackinglogAdapter itself, so the
        // click listener is registered on the wrapper.
        LuRecyclerViewAdapter lRecyclerViewAdapter = new LuRecyclerViewAdapter(adapter);
        mBinding.rvTrackinglog.setAdapter(lRecyclerViewAdapter);
        mBinding.rvTrackinglog.setHasFixedSize(true);
        mBinding.rvTrackinglog.setLoadingMoreProgressStyle(0);
        lRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            // The click position is used directly as an index into the inner adapter's list.
            TrackingLogsBean bean = adapter.getDataList().get(position);
            Intent intent = new Intent(getActivity(), LivetrackingActivity.class);
            intent.putExtra(Constants.TRAVEL_DATA2, bean);
            intent.putExtra(Constants.COME_FROM_TRACKING_LOGS, true);
            startActivity(intent);
        });

        // offset is advanced before the call and isMoreLoad is set, so callTrackingLogsRequest
        // keeps that offset instead of resetting it. No dialog is asked for because the footer
        // shows progress.
        mBinding.rvTrackinglog.setOnLoadMoreListener(() -> {
            mBinding.rvTrackinglog.setRefreshing(false);
            offset = offset + limit;
            isMoreLoad = true;
            callTrackingLogsRequest(false, selectedVehicleId);
        });
        mBinding.rvTrackinglog.setFooterViewColor(R.color.colorPrimary, android.R.color.darker_gray, android.R.color.white);
        // The three footer texts are shown while loading, once no more data is left, and on a
        // network error.
        mBinding.rvTrackinglog.setFooterViewHint("Loading...", "No More Data Found", getString(R.string.network_alert));
    }

    /**
     * API TrackingLogs Request
     */
    public void callTrackingLogsRequest(boolean showdialog, String vehicleId) {
        // If the user id is blank or no profile is saved, no request is sent and no dialog is
        // shown.
        if (!Utils.getTrimmedString(Preferences.getUserId()).equals("")) {
            if (Preferences.getUserProfile() != null) {
                this.showFirsttimeDialog = showdialog;
                if (showFirsttimeDialog) {
                    ShowProgressDialog(getActivity(), getString(R.string.please_wait));
                }
                this.selectedVehicleId = vehicleId;
                TrackingLogsRequest request = new TrackingLogsRequest();
                request.setUser_id(Preferences.getUserId());
                request.setVehicle_id(selectedVehicleId);
                // The date is read back from the screen and converted from the display format to
                // the API's format, so whatever tvStartDate shows is what gets queried.
                request.setTracking_date(Utils.getDateFormatData(mBinding.tvStartDate.getText().toString(), Constants.DATE_FORMATE_DISPLAY, Constants.DATE_FORMATE));
                // Only load-more asks for the next page; any other call starts again at the first.
                if (!isMoreLoad) {
                    offset = 0;
                }
                request.setOffset(String.valueOf(offset));
                request.setLimit(String.valueOf(limit));
                // The reply is handled by callBack, which reads isMoreLoad and adapter when the
                // reply arrives.
                new APIRequest().getTrackingLogs(request, callBack);
            }
        }
    }

    /**
     * The vehicle id is placed in the arguments Bundle, where onViewCreated reads it back under
     * SELECTED_VEHICLE_ID.
     */
    public static TravelHistoryFragment newInstance(String SelectedVehicleId) {
        TravelHistoryFragment fragment = new TravelHistoryFragment();
        Bundle b = new Bundle();
        b.putString(Constants.SELECTED_VEHICLE_ID, SelectedVehicleId);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * API TrackingLogs Response
     */
    ResponseCallback callBack = new ResponseCallback() {
        @Override
        public void responseSuccessCallBack(Object object) {
            // The dialog is hidden on every reply, whether or not one was shown.
            hideProgressDialog();
            Log.e("Yes=", "");
            // A reply of any other type changes nothing except resetting isMoreLoad at the end.
            if (object instanceof TrackingMain) {
                try {
                    TrackingMain bean = (TrackingMain) object;
                    // A null data list means no records: the list is hidden and the server message
                    // is shown as an alert. A list left empty (an empty first page) also ends in
                    // the no-records view.
                    if (bean.getData() != null) {
                        Log.e("data=", "" + bean.getMessage());
                        mBinding.llTravelHistory.setVisibility(View.VISIBLE);
                        mBinding.llNorecords.norecords.setVisibility(View.GONE);
                        isLoadMore = true;
                        List<TrackingLogsBean> trackingLogsList = new ArrayList<>();
                        ArrayList<data> data = bean.getData();
                        Log.e("listt=", "" + data.size());
                        for (int i = 0; i < data.size(); i++) {
                            String date = data.get(i).getTrackdatetime();
                            Log.e("datee=", "" + date);
                            String latitude = data.get(i).getLatitude();
                            String longitude = data.get(i).getLongitude();
                            String locationname = data.get(i).getLocationname();

                            TrackingLogsBean trackinglogs = new TrackingLogsBean();
                            trackinglogs.setTrack_date_time(date);
                            trackinglogs.setLatitude(latitude);
                            trackinglogs.setLongitude(longitude);
                            // Only null or a single space becomes "Unknown Location ". For
                            // example, "" or "  " is passed through unchanged.
                            if (locationname == null || locationname.equals(" ")) {
                                trackinglogs.setLocationname("Unknown Location ");
                            } else {
                                trackinglogs.setLocationname(locationname);
                            }
                            trackingLogsList.add(trackinglogs);
                        }
                        // A load-more page is appended to the list; any other reply replaces it.
                        // An empty page tells the list's footer that no more is to come.
                        if (isMoreLoad) {
                            adapter.addAll(trackingLogsList, "");
                        } else {
                            adapter.setDataList(trackingLogsList, "");
                        }
                        // The page size goes to the list widget, and swipeRefreshLayout's spinner
                        // is stopped separately just after.
                        mBinding.rvTrackinglog.refreshComplete(trackingLogsList.size());
                        if (mBinding.swipeRefreshLayout.isRefreshing()) {
                            mBinding.swipeRefreshLayout.setRefreshing(false);
                        }
                        // The check is on the whole adapter list, so an empty load-more page after
                        // earlier data leaves the list on screen.
                        if (adapter.getDataList().size() == 0) {
                            mBinding.llTravelHistory.setVisibility(View.GONE);
                            mBinding.llNorecords.norecords.setVisibility(View.VISIBLE);
                        }

                    } else {
                        if (mBinding.swipeRefreshLayout.isRefreshing()) {
                            mBinding.swipeRefreshLayout.setRefreshing(false);
                        }
                        mBinding.llTravelHistory.setVisibility(View.GONE);
                        mBinding.llNorecords.norecords.setVisibility(View.VISIBLE);
                        Utils.showAlert(getActivity(), getString(R.string.app_name), "" + bean.getMessage());
                    }
                } catch (Exception e) {
                    // If an exception occurs, it is only logged; the views are left in whatever
                    // state they had reached.
                    Logger.printLog("log", e.getMessage());
                }
            }
            // Resetting the flag after every success makes the next request, unless it is a
            // load-more, start again from offset 0.
            isMoreLoad = false;
        }

        @Override
        public void responseFailCallBack(Object object) {
            hideProgressDialog();
            // offset is not rolled back here; only the flag is cleared.
            isMoreLoad = false;
            if (mBinding.swipeRefreshLayout.isRefreshing()) {
                mBinding.swipeRefreshLayout.setRefreshing(false);
            }
            // If the failure carries a TrackingMain, the server's own message is shown; otherwise
            // a generic error string is shown.
            if (object instanceof TrackingMain) {
                TrackingMain bean = (TrackingMain) object;
                Utils.showAlert(getActivity(), getString(R.string.app_name), "" + bean.getMessage());
            } else {
                Utils.showAlert(getActivity(), getString(R.string.app_name), "" + getString(R.string.message_something_wrong));
            }
        }
    };

    private DatePickerDialog.OnDateSetListener mDateSetListeners = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // The picker's month is zero-based, like Calendar.set, so it is stored and used
            // without adjustment.
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            // A fresh Calendar means only its date part comes from the picker, and only the date
            // is shown.
            cal = Calendar.getInstance();
            cal.set(mYear, mMonth, mDay);
            mBinding.tvStartDate.setText(Utils.getDateFormat(cal, Constants.DATE_FORMATE_DISPLAY));
            if (Utils.isNetworkAvailable(getActivity(), true, false)) {
                // A new date always reloads from the first page with the progress dialog, using
                // the vehicle already selected.
                callTrackingLogsRequest(true, selectedVehicleId);
            }
        }

    };

    /**
     * Empties the list, but offset and isMoreLoad are left as they are; adapter exists only after
     * onCreateView.
     */
    public void clearAdapterData() {
        adapter.clear();
    }

}
