/*
 * Shows a paged distance report for one vehicle between a start date and an end date that the user
 * picks. onCreateView inflates the layout, fills both date labels and builds the list.
 * onViewCreated then takes the vehicle id from the arguments or from the saved preference and asks
 * for the first page. callDistanceRequest reads the two date labels, converts them to the request
 * format and sends the current offset and limit; the shared callBack either replaces or extends
 * the adapter rows, depending on isMoreLoad. Swipe refresh, submit and scrolling to the list end
 * all go through callDistanceRequest, and the date pickers change a label only after
 * checkDateValidation accepts the start and end pair.
 */
package com.pelravio.distancereport.fragment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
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
import android.widget.TimePicker;

import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.pelravio.R;
import com.pelravio.api.APIRequest;
import com.pelravio.api.Request.DistanceReportRequest;
import com.pelravio.api.ResponseCallback;
import com.pelravio.base.BaseFragment;
import com.pelravio.common.Constants;
import com.pelravio.common.Preferences;
import com.pelravio.common.Utils;
import com.pelravio.databinding.FragmentDistanceBinding;
import com.pelravio.distancereport.adapter.DistanceAdapter;
import com.pelravio.distancereport.model.DistanceReportMain;
import com.pelravio.distancereport.model.DistanceReportsData;
import com.pelravio.home.activities.HomeActivity;
import com.pelravio.utils.AppUtil;
import com.pelravio.utils.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import static com.pelravio.common.Constants.DATE_FORMATE;
import static com.pelravio.common.Constants.DATE_FORMATE_DISPLAY;

/**
 * Implementing OnRefreshListener lets the swipe layout call onRefresh on this fragment.
 */
public class DistanceFragment extends BaseFragment implements SwipeRefreshLayout
        .OnRefreshListener {

    /**
     * Built in setupRecyclerView, so it stays null until onCreateView has run; clearAdapterData
     * and callBack both depend on that order.
     */
    private DistanceAdapter adapter = null;
    FragmentDistanceBinding mBinding;

    /**
     * Count of rows already requested. Each load-more adds limit, so pages start at 0, 10, 20 and
     * so on. A refresh, a submit or a first load resets it to 0.
     */
    int offset = 0;
    int limit = 10;
    /**
     * True only while the latest request is a load-more page; callBack reads it to decide whether
     * to append rows or replace them.
     */
    private boolean isMoreLoad = false;
    boolean isLoadMore = false;
    private String selectedVehicleId = null;
    /**
     * Copy of the last flag passed to callDistanceRequest; when true, paging restarts and a
     * progress dialog is shown.
     */
    private boolean showFirsttimeDialog = false;
    /**
     * mYear, mMonth and mDay are shared between the date click handlers and the date set
     * listeners; the c-prefixed fields are only used inside initCalender.
     */
    int mYear, mMonth, mDay, cmonth, cday, cyear;
    /**
     * Whole days between the two dates of the last successful checkDateValidation, or 0 when the
     * dates are equal or the start is later; the time picker listeners read it right after a
     * check.
     */
    private long dayDiffNo;

    /**
     * Each builder holds the "HH:mm" text made by its time picker listener.
     */
    private StringBuilder strBufStart;
    private StringBuilder strBufEnd;
    /**
     * Today's date; it is passed to both date picker dialogs. currentCalPrevious holds one day
     * earlier and backs the start label.
     */
    Calendar currentCal;
    Calendar currentCalPrevious;
    SimpleDateFormat sdf;

    /**
     * Order matters here: initCalender and setClickListner use mBinding, so they must follow the
     * inflate, and setupRecyclerView creates the adapter before onViewCreated can start a request.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_distance, container, false);
        initCalender();
        setClickListner();

        // The vehicle title is only filled in when the host is HomeActivity; any other host skips
        // it.
        if (getActivity() instanceof HomeActivity) {
            Utils.getDialogTitle(((HomeActivity) getActivity()).getmBinding().tvSelectVehicle,
                    Preferences.getVehicleDialogTitle());
        }

        if (mBinding.swipeRefreshLayout != null) {
            // Moves the swipe spinner 48dp down, converted to pixels by dip2px for the screen
            // density.
            mBinding.swipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(getContext
                    (), 48.0f));
            mBinding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                    android.R.color.holo_red_light, android.R.color.holo_orange_light,
                    android.R.color.holo_green_light);
            mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        }

        setupRecyclerView();
        return mBinding.getRoot();
    }

    /**
     * The vehicle id travels in the arguments bundle, and onViewCreated reads it back from there;
     * arguments survive when the system recreates the fragment.
     */
    public static DistanceFragment newInstance(String vehicleId) {
        DistanceFragment distanceFragment = new DistanceFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Constants.SELECTED_VEHICLE_ID, vehicleId);
        distanceFragment.setArguments(bundle);
        return distanceFragment;
    }

    /**
     * Sets the end label to today and the start label to one day earlier. The month is reduced by
     * one and then increased by one, so the net change is zero and set keeps the same month.
     */
    public void initCalender() {
        currentCalPrevious = Calendar.getInstance();
        //---------------- End Date Selection (current date)---------------------------------//
        currentCal = Calendar.getInstance();
        cyear = currentCal.get(Calendar.YEAR);
        cmonth = currentCal.get(Calendar.MONTH) - 1;
        cday = currentCal.get(Calendar.DAY_OF_MONTH);

        cmonth = cmonth + 1;
        // set changes only the year, month and day, so the current time of day is kept.
        currentCal.set(cyear, cmonth, cday);

        int hour = currentCal.get(Calendar.HOUR_OF_DAY);
        int min = currentCal.get(Calendar.MINUTE);

        String clock = String.format("%02d", hour) + ":" + String.format("%02d", min);

        mBinding.tvEndDate.setText(Utils.getDateFormat(currentCal, DATE_FORMATE_DISPLAY));
        //---------------- Start Date Selection (current date -1)---------------------------------//
        cyear = currentCalPrevious.get(Calendar.YEAR);
        cmonth = currentCalPrevious.get(Calendar.MONTH) - 1;
        cday = currentCalPrevious.get(Calendar.DAY_OF_MONTH);

        cmonth = cmonth + 1;
        // A day of 0 rolls back through the lenient Calendar, so on 1 March the start label shows
        // the last day of February.
        currentCalPrevious.set(cyear, cmonth, cday - 1);

        mBinding.tvStartDate.setText(Utils.getDateFormat(currentCalPrevious, DATE_FORMATE_DISPLAY));
    }

    /**
     * Each lambda only forwards the click to its handler method.
     */
    private void setClickListner() {
        mBinding.llStartDate.setOnClickListener(view -> onClickStartDate());
        mBinding.llEndDate.setOnClickListener(view -> onClickEndDate());
        mBinding.ivSubmit.setOnClickListener(view -> onSubmitClick());
    }

    /**
     * LuRecyclerViewAdapter wraps DistanceAdapter to add the loading footer. Before it sends the
     * request, the load-more listener moves offset forward by limit and marks isMoreLoad; for
     * example, after the first page offset goes from 0 to 10. It passes false, so no progress
     * dialog appears and offset is not reset.
     */
    public void setupRecyclerView() {
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        mBinding.rvdistanceHistory.setLayoutManager(lm);
        adapter = new DistanceAdapter(getContext());
        LuRecyclerViewAdapter mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(adapter);
        mBinding.rvdistanceHistory.setAdapter(mLuRecyclerViewAdapter);
        mBinding.rvdistanceHistory.setHasFixedSize(true);
        mBinding.rvdistanceHistory.setLoadingMoreProgressStyle(0);
        mBinding.rvdistanceHistory.setOnLoadMoreListener(() -> {
            // Stops the list's own refresh indicator before the next page is fetched.
            mBinding.rvdistanceHistory.setRefreshing(false);
            offset = offset + limit;
            isMoreLoad = true;
            callDistanceRequest(false, selectedVehicleId);
        });
        mBinding.rvdistanceHistory.setFooterViewColor(R.color.colorPrimary, android.R.color
                .darker_gray, android.R.color.white);
        // The three hints cover the loading state, the end of the data and a network error.
        mBinding.rvdistanceHistory.setFooterViewHint("Loading...", "No More Data Found",
                getString(R.string.network_alert));
    }

    /**
     * Arguments take precedence. When arguments exist, the request is sent even if the stored id
     * is null. When there are none, the saved preference id is used, and only if it is not blank.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle b = getArguments();
        if (b != null) {
            selectedVehicleId = b.getString(Constants.SELECTED_VEHICLE_ID);
            if (Utils.isNetworkAvailable(getActivity(), true, false)) {
                callDistanceRequest(true, selectedVehicleId);
            }
        } else {
            // With a blank preference no request is sent and selectedVehicleId stays null, so a
            // later submit or refresh shows the vehicle selection alert.
            if (!Utils.getTrimmedString(Preferences.getDialogVehicelId()).equals("")) {
                selectedVehicleId = Preferences.getDialogVehicelId();
                if (Utils.isNetworkAvailable(getActivity(), true, false)) {
                    callDistanceRequest(true, selectedVehicleId);
                }
            }
        }
    }

    /**
     * Checks the network first and the vehicle second; passing true resets paging and shows the
     * progress dialog.
     */
    public void onSubmitClick() {
        if (Utils.isNetworkAvailable(getActivity(), true, false)) {
            if (selectedVehicleId == null || selectedVehicleId.isEmpty()) {
                Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string
                        .alert_vehicle_selection));
            } else {
                callDistanceRequest(true, selectedVehicleId);
            }
        }
    }

    /**
     * Seeds the picker with the date now shown in the start label, parsed with the no-time
     * pattern. If parsing fails, c keeps the current moment and the dialog opens on today.
     */
    public void onClickStartDate() {
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.ddmmyyyyformatnotime));
        if (mBinding.tvStartDate.getText().toString() != null) {
            try {
                c.setTime(sdf.parse(mBinding.tvStartDate.getText().toString()));
            } catch (ParseException e) {
                Logger.printLog("log", e.getMessage());
            }
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
        } else {
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            // Use the current date as the default date in the dialog
        }

        Utils.showDatePickerDialogStart(getContext(), mDateSetListenersFromdateStart, mYear, mMonth, mDay, currentCal);
    }

    /**
     * Mirrors onClickStartDate for the end label and the end listener.
     */
    public void onClickEndDate() {
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.ddmmyyyyformatnotime));
        if (mBinding.tvEndDate.getText().toString() != null) {
            try {
                c.setTime(sdf.parse(mBinding.tvEndDate.getText().toString()));
            } catch (ParseException e) {
                Logger.printLog("log", e.getMessage());
            }
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
        } else {
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            // Use the current date as the default date in the dialog
        }

        Utils.showDatePickerDialogEnd(getContext(), mDateSetListenersFromdateEnd, mYear, mMonth, mDay, currentCal);
    }

    @Override
    public void onRefresh() {
        // Both spinners start before the network check. Only the swipe spinner is stopped when no
        // vehicle is selected; both are stopped when there is no network. A refresh loads the
        // first page again.
        offset = 0;
        isMoreLoad = false;
        mBinding.swipeRefreshLayout.setRefreshing(true);
        mBinding.rvdistanceHistory.setRefreshing(true);
        // Turns load-more on again for the fresh first page.
        mBinding.rvdistanceHistory.setLoadMoreEnabled(true);
        if (Utils.isNetworkAvailable(getActivity(), true, false)) {
            if (selectedVehicleId == null || selectedVehicleId.isEmpty()) {
                if (mBinding.swipeRefreshLayout.isRefreshing()) {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                }
                Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.alert_vehicle_selection));
            } else {
                // Passes false, so no progress dialog is shown; offset and isMoreLoad were already
                // reset above.
                callDistanceRequest(false, selectedVehicleId);
            }
        } else {
            mBinding.swipeRefreshLayout.setRefreshing(false);
            mBinding.rvdistanceHistory.setRefreshing(false);
        }
    }

    /**
     * Empties the rows held by the adapter; setupRecyclerView must have run first.
     */
    public void clearAdapterData() {

        adapter.clear();
    }

    /**
     * Sends nothing when the stored user id is blank or there is no user profile; in that case
     * neither callback runs.
     */
    public void callDistanceRequest(boolean showFirsttimeDialog, String selectedVehicleId) {
        if (!Utils.getTrimmedString(Preferences.getUserId()).equals("")) {
            if (Preferences.getUserProfile() != null) {
                this.showFirsttimeDialog = showFirsttimeDialog;
                if (this.showFirsttimeDialog) {
                    // A first load or a submit starts again from the first page.
                    offset = 0;
                    isMoreLoad = false;
                    ShowProgressDialog(getActivity(), getString(R.string.please_wait));
                }
                // Stored so that later load-more and refresh requests reuse the same vehicle.
                this.selectedVehicleId = selectedVehicleId;
                DistanceReportRequest request = new DistanceReportRequest();
                request.setUser_id(Preferences.getUserId());
                request.setVehicle_id(this.selectedVehicleId);
                // Both dates are read from the labels at send time and converted from the display
                // format to the request format, so the request matches whatever the labels show.
                request.setStart_date(Utils.getDateFormatData(mBinding.tvStartDate.getText().toString(), DATE_FORMATE_DISPLAY, DATE_FORMATE));
                request.setEnd_date(Utils.getDateFormatData(mBinding.tvEndDate.getText().toString(), DATE_FORMATE_DISPLAY, DATE_FORMATE));
                // Offset and limit are sent as strings; for the second page they are "10" and
                // "10".
                request.setOffset(String.valueOf(offset));
                request.setLimit(String.valueOf(limit));
                new APIRequest().getDistanceReport(request, callBack);
            }
        }
    }

    /**
     * A single instance serves every request, so it relies on the fragment fields as they stand
     * when the response arrives, not as they were when the request was sent.
     */
    ResponseCallback callBack = new ResponseCallback() {
        @Override
        public void responseSuccessCallBack(Object response) {
            // The dialog is hidden on every response, including load-more responses that never
            // showed one.
            hideProgressDialog();
            Log.e("Yes=", "");
            if (response instanceof DistanceReportMain) {
                try {
                    DistanceReportMain distanceReportmain = (DistanceReportMain) response;
                    // A null data list goes to the else branch, which shows the no-records view
                    // and the server message.
                    if (distanceReportmain.getData() != null) {
                        mBinding.lldistance.setVisibility(View.VISIBLE);
                        mBinding.llNorecords.norecords.setVisibility(View.GONE);

                        isLoadMore = true;
                        ArrayList<DistanceReportsData> tempDRlist = distanceReportmain.getData();
                        // Copies the eight fields of each received item into a new object, so the
                        // adapter holds its own row objects.
                        ArrayList<DistanceReportsData> drlist = new ArrayList<>();
                        for (int i = 0; i < tempDRlist.size(); i++) {
                            DistanceReportsData drobject = new DistanceReportsData();
                            drobject.setVehicleno(tempDRlist.get(i).getVehicleno());
                            drobject.setTrack_date(tempDRlist.get(i).getTrack_date());
                            drobject.setActual_distance(tempDRlist.get(i).getActual_distance());
                            drobject.setDistance(tempDRlist.get(i).getDistance());
                            drobject.setTravel_period(tempDRlist.get(i).getTravel_period());
                            drobject.setStoppage_period(tempDRlist.get(i).getStoppage_period());
                            drobject.setAverage(tempDRlist.get(i).getAverage());
                            drobject.setMax_speed(tempDRlist.get(i).getMax_speed());
                            drlist.add(drobject);
                        }


                        // A load-more page is added after the rows shown; any other response
                        // replaces them.
                        if (isMoreLoad) {
                            adapter.addAll(drlist, "");
                        } else {
                            adapter.setDataList(drlist, "");
                        }
                        // Ends the list's refresh or load-more state and reports how many rows
                        // arrived.
                        mBinding.rvdistanceHistory.refreshComplete(drlist.size());
                        if (mBinding.swipeRefreshLayout.isRefreshing()) {
                            mBinding.swipeRefreshLayout.setRefreshing(false);
                        }
                        adapter.notifyDataSetChanged();
                        // A non-null but empty list with no rows shown still ends on the no-records
                        // view.
                        if (adapter.getItemCount() == 0) {
                            mBinding.lldistance.setVisibility(View.GONE);
                            mBinding.llNorecords.norecords.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mBinding.lldistance.setVisibility(View.GONE);
                        mBinding.llNorecords.norecords.setVisibility(View.VISIBLE);
                        if (mBinding.swipeRefreshLayout.isRefreshing()) {
                            mBinding.swipeRefreshLayout.setRefreshing(false);
                        }
                        Utils.showAlert(getActivity(), getString(R.string.app_name), "" + distanceReportmain.getMessage());
                    }
                } catch (Exception e) {
                    // Any exception in handling the response is logged and not rethrown; no alert
                    // is shown.
                    Logger.printLog("log", e.getMessage());
                }
            }
        }

        @Override
        public void responseFailCallBack(Object response) {
            // The dialog and the swipe spinner are stopped before the isAdded check, so they stop
            // even when the fragment has been detached.
            hideProgressDialog();
            if (mBinding.swipeRefreshLayout.isRefreshing()) {
                mBinding.swipeRefreshLayout.setRefreshing(false);
            }
            // A screen already left has no alert to show.
            if (!isAdded()) {
                return;
            }
            // The server message is used when the body parsed as a report; otherwise a generic
            // error is shown.
            if (response instanceof DistanceReportMain) {
                DistanceReportMain distanceReportMain = (DistanceReportMain) response;
                Utils.showAlert(getActivity(), getString(R.string.app_name), "" + distanceReportMain.getMessage());
            } else {
                Utils.showAlert(getActivity(), getString(R.string.app_name), "" + getString(R.string.message_something_wrong));
            }
        }

    };

    //Date Picker-----------------------------------//
    private DatePickerDialog.OnDateSetListener mDateSetListenersFromdateStart = new DatePickerDialog.OnDateSetListener() {

        // Builds the picked date, formats it in the display format and checks it against the end
        // label. If the new start is later than the end, the label stays unchanged and no alert is
        // shown; for example, picking the 10th against an end of the 5th leaves the old start.
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            // Date Selected by User
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;

            // getInstance followed by set keeps the current time of day; only the date part
            // reaches the formatted text.
            final Calendar selectedDate = Calendar.getInstance();
            selectedDate.set(mYear, mMonth, mDay);
            //---------Date Validation----------//
            String startDate = Utils.getDateFormat(selectedDate, DATE_FORMATE_DISPLAY);
            String endDate = mBinding.tvEndDate.getText().toString();

            if (checkDateValidation(startDate, endDate)) {
                mBinding.tvStartDate.setText(Utils.getDateFormat(selectedDate, DATE_FORMATE_DISPLAY));
            }
        }

    };

    /**
     * Mirrors the start listener: the current start label is checked against the newly picked end
     * date, and only a passing pair updates the end label.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListenersFromdateEnd = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            // Date Selected by User
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;

            final Calendar selectedDate = Calendar.getInstance();
            selectedDate.set(mYear, mMonth, mDay);
            //---------Date Validation----------//
            String startDate = mBinding.tvStartDate.getText().toString();
            String endDate = Utils.getDateFormat(selectedDate, DATE_FORMATE_DISPLAY);

            if (checkDateValidation(startDate, endDate)) {
                mBinding.tvEndDate.setText(Utils.getDateFormat(selectedDate, DATE_FORMATE_DISPLAY));
            }

        }

    };

    //----------TIME PICKER-----------//
    private void showTimePickerDialogStart(Calendar calendar) {
        // Pads the hour and minute to two digits, so 9 and 5 become "09:05", and appends them
        // after the calendar's date. When the check fails, the dayDiffNo just computed selects
        // between the gap alert and the order alert.
        final TimePickerDialog.OnTimeSetListener listener = new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {

                strBufStart = new StringBuilder();
                strBufStart.append(String.format("%02d", hour)).append(":").append(String.format("%02d", minute));
                if (checkDateValidation(Utils.getDateFormat(calendar, DATE_FORMATE_DISPLAY) + " " + strBufStart.toString(), mBinding.tvEndDate.getText().toString())) {
                    mBinding.tvStartDate.setText(Utils.getDateFormat(calendar, DATE_FORMATE_DISPLAY) + " " + strBufStart.toString());
                } else if (dayDiffNo > 5) {
                    Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.dateselectiongap));
                } else {
                    Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.startdatevalid));
                }


            }

        };
        // Seeds the dialog with the time part of the start label; if parsing fails, c keeps the
        // current time.
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.time_hhmm));
        int mHour, mMinute;
        if (mBinding.tvStartDate.getText().toString() != null) {
            try {
                String selectedTime = mBinding.tvStartDate.getText().toString();
                // With no space, indexOf returns -1 and substring(0) keeps the whole label for
                // parsing.
                int index = selectedTime.indexOf(' '); // First Appearance
                selectedTime = selectedTime.substring(index + 1);
                c.setTime(sdf.parse(selectedTime));
            } catch (ParseException e) {
                Logger.printLog("log", e.getMessage());
            }
            mHour = c.get(Calendar.HOUR_OF_DAY);
            mMinute = c.get(Calendar.MINUTE);
        } else {
            mHour = c.get(Calendar.HOUR_OF_DAY);
            mMinute = c.get(Calendar.MINUTE);
            // Use the current time as the default time in the dialog
        }
        // The final true opens the picker in 24-hour mode.
        TimePickerDialog td = new TimePickerDialog(getActivity(), listener, mHour, mMinute,
                true);
        td.setIcon(R.drawable.map_pop_up);
        td.setTitle("Please select time.");
        td.show();
    }

    private void showTimePickerDialogEnd(Calendar calendar) {
        // Mirrors the start time listener: the existing start label is checked against the end
        // date plus the new time, and the end order alert is shown when the check fails.
        final TimePickerDialog.OnTimeSetListener listener = new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {


                strBufEnd = new StringBuilder();
                strBufEnd.append(String.format("%02d", hour)).append(":").append(String.format("%02d", minute));
                if (checkDateValidation(mBinding.tvStartDate.getText().toString(), Utils.getDateFormat(calendar, DATE_FORMATE_DISPLAY) + " " + strBufEnd.toString())) {
                    mBinding.tvEndDate.setText(Utils.getDateFormat(calendar, DATE_FORMATE_DISPLAY) + " " + strBufEnd.toString());
                } else if (dayDiffNo > 5) {
                    Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.dateselectiongap));
                } else {
                    Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.enddatevalid));
                }


            }

        };
        // Seeds the dialog with the time part of the end label, found the same way as in the start
        // dialog.
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.time_hhmm));
        int mHour, mMinute;
        if (mBinding.tvEndDate.getText().toString() != null) {
            try {
                String selectedTime = mBinding.tvEndDate.getText().toString();
                int index = selectedTime.indexOf(' '); // First Appearance
                selectedTime = selectedTime.substring(index + 1);
                c.setTime(sdf.parse(selectedTime));
            } catch (ParseException e) {
                Logger.printLog("log", e.getMessage());
            }
            mHour = c.get(Calendar.HOUR_OF_DAY);
            mMinute = c.get(Calendar.MINUTE);
        } else {
            mHour = c.get(Calendar.HOUR_OF_DAY);
            mMinute = c.get(Calendar.MINUTE);
            // Use the current time as the default time in the dialog
        }
        TimePickerDialog td = new TimePickerDialog(getActivity(), listener, mHour, mMinute,
                true);
        td.setIcon(R.drawable.map_pop_up);
        td.setTitle("Please select time.");
        td.show();
    }

    /**
     * Parses both strings with the no-time pattern; parse reads from the start of the string and
     * ignores trailing text the pattern does not cover. It returns true when the dates are equal
     * or the first is earlier, and false when the first is later. If either parse fails, it logs
     * the error and returns true, leaving dayDiffNo as it was.
     */
    boolean checkDateValidation(String currentDate, String EndDate) {

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.ddmmyyyyformatnotime));
            Date date1 = sdf.parse(currentDate);
            Date date2 = sdf.parse(EndDate);

            if (date1.equals(date2)) {
                dayDiffNo = 0;
                return true;
            } else if (date1.before(date2)) {
                long diff = date2.getTime() - date1.getTime();
                // convert truncates, so a difference of 47 hours gives 1 day, and 1 to 4 days
                // apart gives 3.
                dayDiffNo = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                return true;
            } else {
                dayDiffNo = 0;
                return false;
            }
        } catch (ParseException e) {
            Logger.printLog("log", e.getMessage());
        }
        return true;
    }
}
