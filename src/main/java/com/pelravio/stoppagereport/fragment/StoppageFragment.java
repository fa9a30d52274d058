/*
 * Shows a stoppage report for one vehicle over a start and end date-time range, and lets the user
 * change that range and the idle speed before reloading. The range lives as display text in the
 * two date labels. initCalender seeds them, the date and time pickers rewrite them once
 * checkDateValidation accepts the pair, and callStoppageReportRequest reads them back, converts
 * them and sends the request. The reply arrives on callBack, which turns each response row into a
 * StoppageReportBean, hands the list to the adapter and switches between the list and the
 * no-records view. Loads start from onViewCreated, the submit button and pull-to-refresh, and
 * tapping a row opens StoppageInfoActivity for that row.
 */
package com.pelravio.stoppagereport.fragment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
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
import com.pelravio.api.Request.StoppageReportRequest;
import com.pelravio.api.Response.StoppageDataResponse;
import com.pelravio.api.Response.StoppageReportResponse;
import com.pelravio.api.ResponseCallback;
import com.pelravio.base.BaseFragment;
import com.pelravio.common.Constants;
import com.pelravio.common.Preferences;
import com.pelravio.common.Utils;
import com.pelravio.databinding.FragmentStoppageReportBinding;
import com.pelravio.home.activities.HomeActivity;
import com.pelravio.stoppagereport.activity.StoppageInfoActivity;
import com.pelravio.stoppagereport.adapter.StoppageReportAdapter;
import com.pelravio.stoppagereport.model.StoppageReportBean;
import com.pelravio.utils.AppUtil;
import com.pelravio.utils.Logger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class StoppageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in onCreateView. Every other method and both callbacks reach views through it, so they
     * rely on it having been set there.
     */
    FragmentStoppageReportBinding mBinding;
    /**
     * Scratch values that initCalender reuses for each of its two labels.
     */
    int cyear, cmonth, cday;
    /**
     * currentCal holds the end label's date (today) and is also passed to both date pickers.
     * currentCalPrevious holds the start label's date, one day earlier.
     */
    Calendar currentCal, currentCalPrevious;
    /**
     * Last date read from a label or picked in a dialog. The start and end pickers share these
     * fields, so each pick overwrites the other's values.
     */
    int mYear, mMonth, mDay;
    boolean isLoadMore = false;
    /**
     * Rebuilt from scratch on each successful reply. setupRecyclerView reuses it when the view is
     * recreated and the list is non-empty.
     */
    ArrayList<StoppageReportBean> stoppageReportList;
    private StoppageReportAdapter adapter = null;
    /**
     * HH:mm text of the last time chosen in each time picker.
     */
    private StringBuilder strBufEnd, strBufStart;
    /**
     * Whole days between the two dates last compared by checkDateValidation. It is 0 when they are
     * equal or out of order.
     */
    private long dayDiffNo;

    /**
     * Stores the vehicle id in the arguments bundle, so onViewCreated can read it and the system
     * keeps it when it recreates the fragment.
     */
    public static StoppageFragment newInstance(final String selectedVehicle) {
        StoppageFragment fragment = new StoppageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Constants.SELECTED_VEHICLE_ID, selectedVehicle);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Handles the report reply. Both paths hide the progress dialog first and stop the swipe
     * indicator.
     */
    ResponseCallback callBack = new ResponseCallback() {
        @Override
        public void responseSuccessCallBack(Object result) {
            hideProgressDialog();
            if (result instanceof StoppageDataResponse) {
                try {

                    StoppageDataResponse response = (StoppageDataResponse) result;
                    // Status 1 marks a successful report. Any other status shows the server
                    // message and the no-records view.
                    if (response.getStatus() == 1) {

                        if (response.getData() != null) {
                            // Shows the list and hides the no-records view before filling, which
                            // undoes any earlier empty result.
                            mBinding.llAverage.setVisibility(View.GONE);
                            mBinding.swipeRefreshLayout.setVisibility(View.VISIBLE);
                            mBinding.llNorecords.norecords.setVisibility(View.GONE);
                            isLoadMore = true;

                            // A fresh list for each reply, so results replace earlier ones rather
                            // than being appended to them.
                            stoppageReportList = new ArrayList<>();
                            ArrayList<StoppageReportResponse> responseData = response.getData();
                            Log.e("size=", "" + responseData.size());
                            // Copies each row field by field from the response type into the bean
                            // the adapter shows. The unique code and tracking date kept here are
                            // what a row tap later passes on.
                            for (int i = 0; i < responseData.size(); i++) {
                                StoppageReportBean stoppageReportBean = new StoppageReportBean();
                                System.out.println("date=" + responseData.get(i).getTrack_date());
                                System.out.println("veh_id=" + responseData.get(i).getVehicle_id());
                                System.out.println("uniccode==" + responseData.get(i).getUniquecode());
                                System.out.println("veh=" + responseData.get(i).getVehicleno());
                                stoppageReportBean.setVehicle_no(responseData.get(i).getVehicleno());
                                stoppageReportBean.setVehicle_image(responseData.get(i).getVehicle_image());
                                stoppageReportBean.setTracking_date(responseData.get(i).getTrack_date());
                                stoppageReportBean.setUniquecode(responseData.get(i).getUniquecode());

                                stoppageReportBean.setStop_period(responseData.get(i).getStop_period());
                                stoppageReportBean.setAverage_stoppage_time(responseData.get(i).getAverage_stoppage());

                                stoppageReportBean.setMax_stoppage_time(responseData.get(i).getMax_stoppage());
                                stoppageReportBean.setMin_stoppage_time(responseData.get(i).getMin_stoppage());

                                stoppageReportBean.setVehicle_id(responseData.get(i).getVehicle_id());
                                stoppageReportList.add(stoppageReportBean);
                            }
                            adapter.setDataList(stoppageReportList, "");
                            // The summary block is optional in the reply. When it is absent, the
                            // summary labels keep their previous text.
                            if (response.getAverage_stop_details() != null) {
                                mBinding.tvVehicleNo.setText(response.getAverage_stop_details().getVehicle_no());
                                mBinding.tvMaxStopTime.setText("Max stop time : " + response.getAverage_stop_details().getTotal_max_stoppage());
                                mBinding.tvStopTime.setText("Total stop time : " + response.getAverage_stop_details().getTotal_stop_time());
                                mBinding.tvMinStopTime.setText("Min stop time : " + response.getAverage_stop_details().getTotal_min_stoppage());
                                mBinding.tvAvgStopTime.setText("Total Average stop time : " + response.getAverage_stop_details().getTotal_avarege_stoppage_time());

                            }
                            // Stops the pull-to-refresh spinner started by onRefresh. A load from
                            // submit or onViewCreated shows the progress dialog instead, which was
                            // already hidden above.
                            if (mBinding.swipeRefreshLayout.isRefreshing()) {
                                mBinding.swipeRefreshLayout.setRefreshing(false);
                            }
                            adapter.notifyDataSetChanged();
                        }
                        // An empty or missing result hides the list and shows the no-records view.
                        if (response.getData() == null || stoppageReportList.size() == 0) {
                            if (mBinding.swipeRefreshLayout.isRefreshing()) {
                                mBinding.swipeRefreshLayout.setRefreshing(false);
                            }
                            mBinding.swipeRefreshLayout.setVisibility(View.GONE);
                            mBinding.llNorecords.norecords.setVisibility(View.VISIBLE);

                        }
                    } else {
                        if (mBinding.swipeRefreshLayout.isRefreshing()) {
                            mBinding.swipeRefreshLayout.setRefreshing(false);
                        }
                        mBinding.swipeRefreshLayout.setVisibility(View.GONE);
                        mBinding.llNorecords.norecords.setVisibility(View.VISIBLE);
                        Utils.showAlert(getActivity(), getString(R.string.app_name), "" + response.getMessage());

                    }
                } catch (Exception e) {
                    // Any exception while reading the reply or updating views is only logged, so
                    // the screen stays as far as it had got.
                    Logger.printLog("log", e.getMessage());
                }
            }
        }

        @Override
        public void responseFailCallBack(Object result) {
            hideProgressDialog();
            if (mBinding.swipeRefreshLayout.isRefreshing()) {
                mBinding.swipeRefreshLayout.setRefreshing(false);
            }
            // A typed response carries a server message to show. Anything else gets the generic
            // error text.
            if (result instanceof StoppageDataResponse) {
                StoppageDataResponse response = (StoppageDataResponse) result;
                Utils.showAlert(getActivity(), getString(R.string.app_name), "" + response.getMessage());
            } else {
                Utils.showAlert(getActivity(), getString(R.string.app_name), "" + getString(R.string.message_something_wrong));
            }
        }
    };
    private int offset = 0;
    private int limit = 10;
    /**
     * Empty until onViewCreated or a load sets it. Bundle.getString gives null when the arguments
     * lack the key, so the submit and refresh paths check for null as well as empty.
     */
    @Nullable
    private String selectedVehicleId = "";

    /**
     * Start-date pick: records the date and goes straight into the start time picker. The label
     * changes only after a time is chosen and the range validates.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListenersFromdateStart = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            Calendar calendar = Calendar.getInstance();
            // The time-picker listener captures this calendar, then formats it and appends the
            // chosen time.
            calendar.set(mYear, mMonth, mDay);
            showTimePickerDialogStart(calendar);

        }
    };

    /**
     * End-date counterpart. It writes the same mYear, mMonth and mDay fields before opening the
     * end time picker.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListenersFromdateEnd = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            Calendar calendar = Calendar.getInstance();
            calendar.set(mYear, mMonth, mDay);
            showTimePickerDialogEnd(calendar);

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initCalender and setClickListner both reach views through mBinding, so inflation must
        // come first.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_stoppage_report, container, false);
        initCalender();
        setClickListner();
        mBinding.llDate.setVisibility(View.GONE);
        // Sets the vehicle title in the hosting activity's view, and only when the host is
        // HomeActivity.
        if (getActivity() instanceof HomeActivity) {
            Utils.getDialogTitle(((HomeActivity) getActivity()).getmBinding().tvSelectVehicle, Preferences.getVehicleDialogTitle());
        }
        if (mBinding.swipeRefreshLayout != null) {
            // Offsets the spinner by 48dp, converted to pixels for this device.
            mBinding.swipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(getContext(), 48));
            mBinding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
            mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        }
        setupRecyclerView();


        return mBinding.getRoot();
    }

    /**
     * Seeds the range labels from yesterday at the current time to today at the current time. The
     * month is lowered by one and raised again, so the net month is unchanged. Example: at 14:07
     * on 10 March, the end label shows 10 March 14:07 and the start shows 9 March 14:07. On 1
     * March the start day becomes 0, which a lenient Calendar (the default) rolls back to the last
     * day of February.
     */
    public void initCalender() {
        currentCalPrevious = Calendar.getInstance();
        currentCal = Calendar.getInstance();


        cyear = currentCal.get(Calendar.YEAR);
        cmonth = currentCal.get(Calendar.MONTH) - 1;
        cday = currentCal.get(Calendar.DATE);
        StringBuilder strBuf = new StringBuilder();
        // The time of day is read once and used for both labels, so the two carry the same HH:mm.
        int localhour = currentCal.get(Calendar.HOUR_OF_DAY);
        int minutes = currentCal.get(Calendar.MINUTE);
        strBuf.append(String.format("%02d", localhour));
        strBuf.append(":");
        strBuf.append(String.format("%02d", minutes));
        String formatedDate = strBuf.toString();
        cmonth++;
        currentCal.set(cyear, cmonth, cday);
        mBinding.lldateroute.tvEndDate.setText(Utils.getDateFormat(currentCal, Constants.DATE_FORMATE_DISPLAY) + " " + formatedDate);

        cyear = currentCalPrevious.get(Calendar.YEAR);
        cmonth = currentCalPrevious.get(Calendar.MONTH) - 1;
        cday = currentCalPrevious.get(Calendar.DATE);
        StringBuilder strBuf2 = new StringBuilder();

        strBuf2.append(String.format("%02d", localhour));
        strBuf2.append(":");
        strBuf2.append(String.format("%02d", minutes));
        String formatedDate2 = strBuf2.toString();
        cmonth++;
        currentCalPrevious.set(cyear, cmonth, (cday - 1));
        mBinding.lldateroute.tvStartDate.setText(Utils.getDateFormat(currentCalPrevious, Constants.DATE_FORMATE_DISPLAY) + " " + formatedDate2);
    }

    private void setClickListner() {
        mBinding.lldateroute.llStartDate.setOnClickListener(view -> {
            onClickStartDate();
        });
        mBinding.lldateroute.llEndDate.setOnClickListener(view -> {
            onClickEndDate();
        });
        mBinding.lldateroute.ivSubmit.setOnClickListener(view -> {
            onSubmitClick();
        });
    }

    /**
     * If a non-empty list survives from an earlier view, the adapter made then is reused and
     * refilled; otherwise a new empty adapter is made. The list is only built in callBack, after
     * an adapter has been made here. The adapter is wrapped in LuRecyclerViewAdapter, which
     * supplies the item click callback.
     */
    public void setupRecyclerView() {
        mBinding.rvStoppageReport.setLayoutManager(new LinearLayoutManager(getContext()));

        if (stoppageReportList != null && !stoppageReportList.isEmpty()) {
            adapter.setDataList(stoppageReportList, "");

            if (mBinding.swipeRefreshLayout.isRefreshing()) {
                mBinding.swipeRefreshLayout.setRefreshing(false);
            }
        } else {
            adapter = new StoppageReportAdapter(getContext());
        }
        LuRecyclerViewAdapter lRecyclerViewAdapter = new LuRecyclerViewAdapter(adapter);

        mBinding.rvStoppageReport.setAdapter(lRecyclerViewAdapter);
        mBinding.rvStoppageReport.setHasFixedSize(true);
        // Load-more stays off for a normal load; onRefresh turns it on.
        mBinding.rvStoppageReport.setLoadMoreEnabled(false);
        mBinding.rvStoppageReport.setNestedScrollingEnabled(false);
        lRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            // The click position indexes the inner adapter's list. That row's unique code and
            // tracking date go to the detail screen.
            StoppageReportBean obj = adapter.getDataList().get(position);
            Intent intent = new Intent(getActivity(), StoppageInfoActivity.class);
            Log.e("se_veh=", selectedVehicleId);
            Log.e("se_date=", "" + obj.getTracking_date());
            intent.putExtra(Constants.UNICCODE, obj.getUniquecode());
            intent.putExtra(Constants.TRACKING_DATE_SELECTED, obj.getTracking_date());
            startActivity(intent);
        });
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A vehicle id from the arguments takes precedence. Without arguments, the id saved in
        // preferences is used if it is non-blank. Either way, the first load with the progress
        // dialog starts only when the network check passes.
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectedVehicleId = bundle.getString(Constants.SELECTED_VEHICLE_ID);
            if (Utils.isNetworkAvailable(getActivity(), true, false)) {
                callStoppageReportRequest(true, selectedVehicleId);
            }
        } else if (!Utils.getTrimmedString(Preferences.getDialogVehicelId()).equals("")) {
            selectedVehicleId = Preferences.getDialogVehicelId();
            if (Utils.isNetworkAvailable(getActivity(), true, false)) {
                callStoppageReportRequest(true, selectedVehicleId);
            }
        }
    }

    /**
     * Reloads with the current range and idle speed. The keyboard is hidden first, using the
     * idle-speed field as the view to hide it from.
     */
    public void onSubmitClick() {
        Utils.hideKeyBoard(mBinding.lldateroute.edtidletime, getActivity());
        if (Utils.isNetworkAvailable(getActivity(), true, false)) {
            if (selectedVehicleId != null && !selectedVehicleId.isEmpty()) {
                callStoppageReportRequest(true, selectedVehicleId);
            } else {
                Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.alert_vehicle_selection));
            }
        }
    }

    /**
     * Opens the start date picker preset to the label's date. The label is parsed with the no-time
     * pattern. SimpleDateFormat.parse(String) reads from the start and ignores trailing text, so
     * the time part is skipped. If parsing fails, c keeps the current date.
     */
    public void onClickStartDate() {

        Calendar c = Calendar.getInstance();
        DateFormat sdf = new SimpleDateFormat(getString(R.string.ddmmyyyyformatnotime));
        if (mBinding.lldateroute.tvStartDate.getText().toString() != null) {
            try {
                c.setTime(sdf.parse(mBinding.lldateroute.tvStartDate.getText().toString()));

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
        }
        Utils.showDatePickerDialogStart(getContext(), mDateSetListenersFromdateStart, mYear, mMonth, mDay, currentCal);
    }

    /**
     * Same as onClickStartDate, but for the end label and the end picker.
     */
    public void onClickEndDate() {

        Calendar c = Calendar.getInstance();
        DateFormat sdf = new SimpleDateFormat(getString(R.string.ddmmyyyyformatnotime));
        if (mBinding.lldateroute.tvEndDate.getText().toString() != null) {
            try {
                c.setTime(sdf.parse(mBinding.lldateroute.tvEndDate.getText().toString()));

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
        }
        Utils.showDatePickerDialogEnd(getContext(), mDateSetListenersFromdateEnd, mYear, mMonth, mDay, currentCal);
    }

    @Override
    public void onRefresh() {
        mBinding.llAverage.setVisibility(View.GONE);
        mBinding.swipeRefreshLayout.setRefreshing(true);
        mBinding.rvStoppageReport.setRefreshing(true);
        mBinding.rvStoppageReport.setLoadMoreEnabled(true);
        if (Utils.isNetworkAvailable(getActivity(), true, false)) {
            if (selectedVehicleId != null && !selectedVehicleId.isEmpty()) {
                callStoppageReportRequest(false, selectedVehicleId);
            } else {
                if (mBinding.swipeRefreshLayout.isRefreshing()) {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                }
                Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.alert_vehicle_selection));
            }
        } else if (mBinding.swipeRefreshLayout.isRefreshing()) {
            mBinding.swipeRefreshLayout.setRefreshing(false);
        }
    }


    public void clearAdapterData() {
        adapter.clear();
    }

    /**
     * Sends the request only when a user id and profile are stored; otherwise it returns without a
     * request or callback. isLoading chooses whether to show the blocking progress dialog. Both
     * dates are converted from the display pattern used in the labels to the request pattern.
     */
    public void callStoppageReportRequest(boolean isLoading, String vehicalId) {
        if (!Utils.getTrimmedString(Preferences.getUserId()).equals("") && Preferences.getUserProfile() != null) {
            if (isLoading) {
                ShowProgressDialog(getActivity(), getString(R.string.please_wait));
            }

            // Remembers the vehicle so later submits and refreshes reuse it.
            selectedVehicleId = vehicalId;
            StoppageReportRequest stoppageReportRequest = new StoppageReportRequest();
            stoppageReportRequest.setUser_id(Preferences.getUserId());

            // A blank idle-speed field sends 5. Otherwise the trimmed text is sent as typed.
            if (mBinding.lldateroute.edtidletime.getText().toString().trim().equalsIgnoreCase("")) {
                stoppageReportRequest.setIdle_speed("5");

            } else
                stoppageReportRequest.setIdle_speed(mBinding.lldateroute.edtidletime.getText().toString().trim());
            stoppageReportRequest.setVehicle_id(selectedVehicleId);
            stoppageReportRequest.setStart_date(Utils.getDateFormatData(mBinding.lldateroute.tvStartDate.getText().toString(), Constants.DATE_FORMATE_DISPLAY, Constants.DATE_FORMATE));
            stoppageReportRequest.setEnd_date(Utils.getDateFormatData(mBinding.lldateroute.tvEndDate.getText().toString(), Constants.DATE_FORMATE_DISPLAY, Constants.DATE_FORMATE));
            new APIRequest().getStoppageReportData(stoppageReportRequest, callBack);
        }
    }

    /**
     * Opens a 24-hour time picker preset to the time in the start label. The listener joins the
     * captured date with the chosen HH:mm. It writes the label only if checkDateValidation accepts
     * it against the current end label, so a rejected pick leaves the label unchanged without a
     * message.
     */
    private void showTimePickerDialogStart(Calendar calendar) {
        TimePickerDialog.OnTimeSetListener listener = (timePicker, hourOfDay, minute) -> {
            strBufStart = new StringBuilder();
            strBufStart.append(String.format("%02d", hourOfDay));
            strBufStart.append(":");
            strBufStart.append(String.format("%02d", minute));
            // Example: hour 9 and minute 5 give 09:05, appended after a space to the formatted
            // date.
            if (checkDateValidation(Utils.getDateFormat(calendar, Constants.DATE_FORMATE_DISPLAY) + " " + strBufStart.toString(), mBinding.lldateroute.tvEndDate.getText().toString())) {
                mBinding.lldateroute.tvStartDate.setText(Utils.getDateFormat(calendar, Constants.DATE_FORMATE_DISPLAY) + " " + strBufStart.toString());
            }
        };

        Calendar c = Calendar.getInstance();
        DateFormat sdf = new SimpleDateFormat(getString(R.string.time_hhmm));
        int hour, min;
        if (mBinding.lldateroute.tvStartDate.getText().toString() != null) {
            try {
                // Parses the text after the first space, which is the time part. With no space,
                // indexOf gives -1 and the whole text is parsed. On failure, c keeps the current
                // time.
                c.setTime(sdf.parse(mBinding.lldateroute.tvStartDate.getText().toString().substring(mBinding.lldateroute.tvStartDate.getText().toString().indexOf(' ') + 1)));

            } catch (ParseException e) {
                Logger.printLog("log", e.getMessage());
            }
            hour = c.get(Calendar.HOUR_OF_DAY);
            min = c.get(Calendar.MINUTE);
        } else {
            hour = c.get(Calendar.HOUR_OF_DAY);
            min = c.get(Calendar.MINUTE);
        }
        TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(), listener, hour, min, true);
        mTimePicker.setIcon(R.drawable.map_pop_up);
        mTimePicker.setTitle("Please select time.");
        mTimePicker.show();
    }

    /**
     * End counterpart: validates the current start label against the picked end before writing the
     * end label.
     */
    private void showTimePickerDialogEnd(Calendar calendar) {
        TimePickerDialog.OnTimeSetListener listener = (timePicker, hourOfDay, minute) -> {
            strBufEnd = new StringBuilder();
            strBufEnd.append(String.format("%02d", hourOfDay));
            strBufEnd.append(":");
            strBufEnd.append(String.format("%02d", minute));
            if (checkDateValidation(mBinding.lldateroute.tvStartDate.getText().toString(), Utils.getDateFormat(calendar, Constants.DATE_FORMATE_DISPLAY) + " " + strBufEnd.toString())) {
                mBinding.lldateroute.tvEndDate.setText(Utils.getDateFormat(calendar, Constants.DATE_FORMATE_DISPLAY) + " " + strBufEnd.toString());
            }
        };

        Calendar c = Calendar.getInstance();
        DateFormat sdf = new SimpleDateFormat(getString(R.string.time_hhmm));
        int hour, min;
        if (mBinding.lldateroute.tvEndDate.getText().toString() != null) {
            try {
                c.setTime(sdf.parse(mBinding.lldateroute.tvEndDate.getText().toString().substring(mBinding.lldateroute.tvEndDate.getText().toString().indexOf(' ') + 1)));

            } catch (ParseException e) {
                Logger.printLog("log", e.getMessage());
            }
            hour = c.get(Calendar.HOUR_OF_DAY);
            min = c.get(Calendar.MINUTE);
        } else {
            hour = c.get(Calendar.HOUR_OF_DAY);
            min = c.get(Calendar.MINUTE);
        }
        TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(), listener, hour, min, true);
        mTimePicker.setIcon(R.drawable.map_pop_up);
        mTimePicker.setTitle("Please select time.");
        mTimePicker.show();
    }

    /**
     * Parses both strings with the date-and-time pattern and accepts equal or ascending pairs,
     * recording the whole-day gap in dayDiffNo. TimeUnit.convert truncates, so a 36-hour gap gives
     * 1. A start after the end returns false. If either string fails to parse, the exception is
     * logged and the method returns true, so the pickers accept the text.
     */
    boolean checkDateValidation(String date1, String date2) {
        try {
            SimpleDateFormat dates = new SimpleDateFormat(getString(R.string.ddmmyyyyformat));
            Date startDate, endDate;
            startDate = dates.parse(date1);
            endDate = dates.parse(date2);

            if (startDate.equals(endDate)) {
                dayDiffNo = 0;
                return true;
            } else if (startDate.before(endDate)) {
                long diff = endDate.getTime() - startDate.getTime();
                dayDiffNo = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                return true;
            }
            dayDiffNo = 0;
            return false;
        } catch (ParseException e) {
            Logger.printLog("log", e.getMessage());
        }
        return true;
    }
}
