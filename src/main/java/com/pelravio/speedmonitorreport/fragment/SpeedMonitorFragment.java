/*
 * Shows a list of speed reports, one page at a time, for one vehicle between a start date and an
 * end date. onCreateView inflates the binding, fills the dates with yesterday and today, and wires
 * the pickers, the submit button, pull-to-refresh and the load-more list. onViewCreated then sends
 * the first request when a vehicle and a network are available. callSpeedMonitorRequest builds
 * every request from the date texts, offset and limit. The shared callBack replaces the rows, or
 * appends a page when isMoreLoad is set. mBinding and adapter come from onCreateView, so the other
 * methods need it to have run first.
 */
package com.pelravio.speedmonitorreport.fragment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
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

import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.pelravio.R;
import com.pelravio.api.APIRequest;
import com.pelravio.api.Request.SpeedReportRequest;
import com.pelravio.api.ResponseCallback;
import com.pelravio.base.BaseFragment;
import com.pelravio.common.Constants;
import com.pelravio.common.Preferences;
import com.pelravio.common.Utils;
import com.pelravio.databinding.FragmentSpeedmonitorBinding;
import com.pelravio.home.activities.HomeActivity;
import com.pelravio.speedmonitorreport.adapter.SpeedReportAdapter;
import com.pelravio.speedmonitorreport.model.SpeedReportData;
import com.pelravio.speedmonitorreport.model.SpeedReportMain;
import com.pelravio.utils.AppUtil;
import com.pelravio.utils.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class SpeedMonitorFragment extends BaseFragment  implements SwipeRefreshLayout.OnRefreshListener {

    FragmentSpeedmonitorBinding mBinding;
    /**
     * Holds the rows. It is wrapped in a LuRecyclerViewAdapter in setupRecyclerView and filled
     * only by callBack.
     */
    private SpeedReportAdapter adapter = null;
    /**
     * Row offset of the next page sent to the server. A refresh, first load or submit resets it to
     * 0, and each load-more advances it by limit, e.g. 0, 10, 20.
     */
    int offset =0;
    /**
     * mYear, mMonth and mDay hold the date last opened in or picked from a date picker. mMonth is
     * zero-based, as Calendar and DatePickerDialog use it.
     */
    int mYear;
    int mMonth;
    int mDay;
    /**
     * Rows per page. It is sent with each request and added to offset on load-more.
     */
    int limit = 10;
    /**
     * The load-more listener sets this, and a refresh, first load or submit clears it. While it is
     * true, callBack appends the page instead of replacing the list.
     */
    private boolean isMoreLoad = false;
    boolean isLoadMore=false;
    /**
     * Scratch values used only inside initCalender.
     */
    int cyear;
    int cmonth;
    int cday;
    /**
     * Vehicle whose report is requested. It stays null until taken from the arguments or
     * Preferences, and every request rewrites it.
     */
    private String selectedVehicleId=null;;
    /**
     * Copy of the last isFirst_Call flag. When true, that request showed a progress dialog and
     * started from offset 0.
     */
    private boolean showFirsttimeDialog=false;
    /**
     * currentCal is now and is passed to both date picker helpers. currentCalPrevious is the same
     * moment one day earlier and gives the initial start date.
     */
    Calendar currentCal,currentCalPrevious;
    private StringBuilder strBufStart,strBufEnd;
    /**
     * Whole days from start to end, set by checkDateValidation. It keeps its old value when
     * parsing fails.
     */
    private long dayDiffNo;
    SimpleDateFormat sdf;

    /**
     * Order matters here: mBinding must exist before initCalender writes the date texts, and
     * setupRecyclerView creates the adapter that the callbacks later fill.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_speedmonitor, container, false);
        initCalender();
        setClickListner();
        if (getActivity() instanceof HomeActivity) {
            // The activity's vehicle selector gets the saved dialog title from Preferences only
            // when the fragment is hosted by HomeActivity.
            Utils.getDialogTitle(((HomeActivity)getActivity()).getmBinding().tvSelectVehicle,Preferences.getVehicleDialogTitle()) ;
        }

        //update UI
        if (mBinding.swipeRefreshLayout != null) {
            // The refresh spinner is drawn 48dp down, converted to pixels for this device.
            mBinding.swipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(getContext(), 48));
            mBinding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
            mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        }
        setupRecyclerView();
        return mBinding.getRoot();
    }

    /**
     * The id is stored under Constants.SELECTED_VEHICLE_ID. onViewCreated reads it from there and
     * sends the first request for that vehicle.
     */
    public static SpeedMonitorFragment newInstance(String id) {

        Bundle args = new Bundle();
        SpeedMonitorFragment fragment = new SpeedMonitorFragment();
        args.putString(Constants.SELECTED_VEHICLE_ID,id);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Both calendars keep the current time of day. The -1 and +1 on the month cancel out, so
     * currentCal stays today. The start date is set with day-1 and relies on Calendar's default
     * leniency to roll back, e.g. day 0 of 1 March becomes the last day of February.
     */
    public void initCalender() {
        currentCalPrevious = Calendar.getInstance();
        currentCal = Calendar.getInstance();
        cyear = currentCal.get(Calendar.YEAR);
        cmonth = currentCal.get(Calendar.MONTH)-1;
        cday = currentCal.get(Calendar.DAY_OF_MONTH);
        cmonth=cmonth+1;
        currentCal.set(cyear,cmonth,cday);
        int hour = currentCal.get(Calendar.HOUR_OF_DAY);
        int min = currentCal.get(Calendar.MINUTE);
        String timeTodate = String.format("%02d", hour) + ":" + String.format("%02d", min);
        // The end date text is today in DATE_FORMATE_DISPLAY. callSpeedMonitorRequest later
        // converts it from that format for the server.
        mBinding.tvEndDate.setText(Utils.getDateFormat(currentCal, Constants.DATE_FORMATE_DISPLAY));

        cyear = currentCalPrevious.get(Calendar.YEAR);
        cmonth = currentCalPrevious.get(Calendar.MONTH)-1;
        cday = currentCalPrevious.get(Calendar.DAY_OF_MONTH);
        cmonth=cmonth+1;
        currentCalPrevious.set(cyear,cmonth,cday-1);
        mBinding.tvStartDate.setText(Utils.getDateFormat(currentCalPrevious, Constants.DATE_FORMATE_DISPLAY));
    }

    /**
     * The date rows open pickers, and the submit icon reloads from the first page.
     */
    private void setClickListner() {
        mBinding.llStartDate.setOnClickListener(v -> onClickStartDate());
        mBinding.llEndDate.setOnClickListener(v -> onClickEndDate());
        mBinding.ivSubmit.setOnClickListener(v -> onSubmitClick());
    }

    /**
     * The load-more listener stops the list's refresh state, advances offset by one page and sets
     * isMoreLoad. It then requests with isFirst_Call false, so no progress dialog appears and
     * offset is not reset to 0.
     */
    public void setupRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mBinding.rvspeedHistory.setLayoutManager(mLayoutManager);
        adapter = new SpeedReportAdapter(getContext());
        // The list is given this wrapper, but rows are still changed through adapter.
        LuRecyclerViewAdapter mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(adapter);
        mBinding.rvspeedHistory.setAdapter(mLuRecyclerViewAdapter);
        mBinding.rvspeedHistory.setHasFixedSize(true);
        mBinding.rvspeedHistory.setLoadingMoreProgressStyle(0);
        mBinding.rvspeedHistory.setOnLoadMoreListener(() -> {
            mBinding.rvspeedHistory.setRefreshing(false);
            offset = offset + limit;
            isMoreLoad = true;
            callSpeedMonitorRequest(false,selectedVehicleId);
        });
        mBinding.rvspeedHistory.setFooterViewColor(R.color.colorPrimary, android.R.color.darker_gray, android.R.color.white);
        // Footer texts for loading, for the end of data and for a network error, in that order.
        mBinding.rvspeedHistory.setFooterViewHint("Loading...", "No More Data Found", getString(R.string.network_alert));

    }

    /**
     * Arguments from newInstance take priority. Without them, the vehicle id saved in Preferences
     * is used only if it is not blank after trimming. Either way the first load shows the progress
     * dialog, and it is sent only when Utils.isNetworkAvailable reports a network.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = this.getArguments();
        if(bundle!=null) {
            selectedVehicleId = bundle.getString(Constants.SELECTED_VEHICLE_ID);
            if (Utils.isNetworkAvailable(getActivity(), true, false)) {
                callSpeedMonitorRequest(true,selectedVehicleId);
            }

        }else{
            if(! Utils.getTrimmedString(Preferences.getDialogVehicelId()).equals("") ) {
                selectedVehicleId = Preferences.getDialogVehicelId();
                if (Utils.isNetworkAvailable(getActivity(), true, false)) {
                    callSpeedMonitorRequest(true, selectedVehicleId);
                }
            }
        }
    }

    /**
     * A null vehicle id and an empty one get the same alert. Otherwise the report is reloaded from
     * offset 0 with the dates now shown, under a progress dialog.
     */
    public void onSubmitClick() {
        if (Utils.isNetworkAvailable(getActivity(), true, false)) {
            if(selectedVehicleId!=null){
                if(!selectedVehicleId.isEmpty()) {
                    callSpeedMonitorRequest(true, selectedVehicleId);
                }else {
                    Utils.showAlert(getActivity(),getString(R.string.app_name),getString(R.string.alert_vehicle_selection));
                }
            }else {
                Utils.showAlert(getActivity(),getString(R.string.app_name),getString(R.string.alert_vehicle_selection));
            }

        }
    }

    /**
     * Opens the picker at the date now in the start field. If that text does not parse, the error
     * is logged and the picker opens at today.
     */
    public void onClickStartDate() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.ddmmyyyyformatnotime));
        if (mBinding.tvStartDate.getText().toString() != null) {
            try {
                c.setTime(sdf.parse(mBinding.tvStartDate.getText().toString()));
            } catch (ParseException e) {
                Logger.printLog("log",e.getMessage());
            }
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
        }else {
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
        }
        Utils.showDatePickerDialogStart(getContext(),mDateSetListenersFromdateStart,mYear,mMonth,mDay,currentCal);
    }

    /**
     * Works like onClickStartDate, but reads the end field and calls
     * Utils.showDatePickerDialogEnd.
     */
    public void onClickEndDate() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.ddmmyyyyformatnotime));
        if (mBinding.tvEndDate.getText().toString() != null) {
            try {
                c.setTime(sdf.parse(mBinding.tvEndDate.getText().toString()));
            } catch (ParseException e) {
                Logger.printLog("log",e.getMessage());
            }
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
        }else {
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
        }
        Utils.showDatePickerDialogEnd(getContext(),mDateSetListenersFromdateEnd,mYear,mMonth,mDay,currentCal);

    }

    /**
     * The picked month is zero-based, like Calendar's, so it goes to cal.set unchanged. cal keeps
     * the current time of day.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListenersFromdateStart = (view, year, month, dayOfMonth) -> {
        mYear = year;
        mMonth = month;
        mDay = dayOfMonth;
        Calendar cal=Calendar.getInstance();
        cal.set(mYear, mMonth, mDay);
        // The start text changes only if the new start is not after the end date. A rejected pick
        // leaves the text as it was and shows no alert.
        if(checkDateValidation(Utils.getDateFormat(cal, Constants.DATE_FORMATE_DISPLAY),mBinding.tvEndDate.getText().toString())){
            mBinding.tvStartDate.setText(Utils.getDateFormat(cal, Constants.DATE_FORMATE_DISPLAY));
        }

    };

    private DatePickerDialog.OnDateSetListener mDateSetListenersFromdateEnd = (view, year, month, dayOfMonth) -> {
        mYear = year;
        mMonth = month;
        mDay = dayOfMonth;
        Calendar cal = Calendar.getInstance();
        cal.set(mYear, mMonth, mDay);

        // A pick earlier than the start date is dropped with no alert. The same day or a later one
        // is shown.
        if(checkDateValidation(mBinding.tvStartDate.getText().toString(),Utils.getDateFormat(cal, Constants.DATE_FORMATE_DISPLAY))){
            mBinding.tvEndDate.setText(Utils.getDateFormat(cal, Constants.DATE_FORMATE_DISPLAY));
        }
    };

    /**
     * on Refresh
     */
    @Override
    public void onRefresh() {
        // Both spinners are switched on before the checks. They are switched back off on the
        // no-network and no-vehicle paths below or by the response. A refresh loads the first page
        // again.
        offset = 0;
        isMoreLoad = false;
        mBinding.swipeRefreshLayout.setRefreshing(true);
        mBinding.rvspeedHistory.setRefreshing(true);
        // Load-more is switched on again for the fresh first page.
        mBinding.rvspeedHistory.setLoadMoreEnabled(true);
        if (Utils.isNetworkAvailable(getActivity(), true, false)) {
            if(selectedVehicleId!=null){
                if(!selectedVehicleId.isEmpty()) {
                    // Passes false because the swipe spinner is already showing, so no progress
                    // dialog is needed, and offset was already reset above.
                    callSpeedMonitorRequest(false, selectedVehicleId);
                }else {
                    if(mBinding.swipeRefreshLayout.isRefreshing()){
                        mBinding.swipeRefreshLayout.setRefreshing(false);
                    }
                    Utils.showAlert(getActivity(),getString(R.string.app_name),getString(R.string.alert_vehicle_selection));
                }
            }else {
                if(mBinding.swipeRefreshLayout.isRefreshing()){
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                }
                Utils.showAlert(getActivity(),getString(R.string.app_name),getString(R.string.alert_vehicle_selection));
            }
        }else {
            mBinding.swipeRefreshLayout.setRefreshing(false);
            mBinding.rvspeedHistory.setRefreshing(false);
        }
    }
    public void clearAdapterData() {
        adapter.clear();
    }

    /**
     * Nothing is sent unless a non-blank user id and a user profile are stored. Otherwise it
     * returns with no request and no change to the screen.
     */
    public void callSpeedMonitorRequest(boolean isFirst_Call,String vehicleId) {

        if (!Utils.getTrimmedString(Preferences.getUserId()).equals("") && Preferences.getUserProfile() != null) {
            showFirsttimeDialog=isFirst_Call;
            if(showFirsttimeDialog) {
                // A first load or a submit starts again from the first page.
                offset = 0;
                isMoreLoad = false;
                ShowProgressDialog(getActivity(), getString(R.string.please_wait));
            }
            // The passed id replaces the field, so later load-more and refresh calls ask for the
            // same vehicle.
            selectedVehicleId=vehicleId;
            SpeedReportRequest speedReorReq=new SpeedReportRequest();
            speedReorReq.setUser_id(Preferences.getUserId());
            speedReorReq.setVehicle_id(selectedVehicleId);
            // Both dates are read from the text views and converted from DATE_FORMATE_DISPLAY to
            // DATE_FORMATE for the server.
            speedReorReq.setStart_date(Utils.getDateFormatData(mBinding.tvStartDate.getText().toString(),Constants.DATE_FORMATE_DISPLAY,Constants.DATE_FORMATE));
            speedReorReq.setEnd_date(Utils.getDateFormatData(mBinding.tvEndDate.getText().toString(),Constants.DATE_FORMATE_DISPLAY,Constants.DATE_FORMATE));
            // Offset and limit go as strings, e.g. the third page sends offset 20 and limit 10.
            speedReorReq.setOffset(String.valueOf(offset));
            speedReorReq.setLimit(String.valueOf(limit));
            // The reply comes back through callBack, which also closes any progress dialog.
            new APIRequest().getspeedReport(speedReorReq,callBack);

        }
    }
    /**
     * Shared by every request. The isMoreLoad it reads is the field's value when the reply
     * arrives, not when the request was sent.
     */
    ResponseCallback callBack = new ResponseCallback() {

        @Override
        public void responseSuccessCallBack(Object object) {
            // The dialog is hidden first, whatever type the reply is.
            hideProgressDialog();

            Log.e("Yes=","");
            // Replies of any other type are ignored apart from hiding the dialog.
            if (object instanceof SpeedReportMain) {
                try {
                    SpeedReportMain speedRreport = (SpeedReportMain) object;
                    if (speedRreport.getData() != null) {
                        mBinding.lldistance.setVisibility(View.VISIBLE);
                        mBinding.llNorecords.norecords.setVisibility(View.GONE);
                        isLoadMore=true;
                        ArrayList<SpeedReportData> MainlistData = speedRreport.getData();
                        Log.e("size=",""+MainlistData.size());
                        ArrayList<SpeedReportData> listData = new ArrayList<>();
                        // Each row is copied field by field into a new SpeedReportData: vehicle
                        // number, date, unique code and the three speed values.
                        for (int i = 0; i < MainlistData.size(); i++) {
                            SpeedReportData summaryData = new SpeedReportData();
                            summaryData.setVehicleno(MainlistData.get(i).getVehicleno());
                            summaryData.setTrack_date(MainlistData.get(i).getTrack_date());
                            summaryData.setUniquecode(MainlistData.get(i).getUniquecode());
                            summaryData.setTrack_date(MainlistData.get(i).getTrack_date());
                            summaryData.setMax_speed(MainlistData.get(i).getMax_speed());
                            summaryData.setAverage_speed(MainlistData.get(i).getAverage_speed());
                            summaryData.setTotal_exceed_speed(MainlistData.get(i).getTotal_exceed_speed());
                            summaryData.setMax_speed(MainlistData.get(i).getMax_speed());
                            listData.add(summaryData);
                        }
                        // A load-more page is added after the rows shown; any other response
                        // replaces them. refreshComplete also clears the list's own refreshing flag.
                        if(isMoreLoad) {
                            adapter.addAll(listData,"");
                        }else {
                            adapter.setDataList(listData,"");
                        }
                        mBinding.rvspeedHistory.refreshComplete(listData.size());
                        if(mBinding.swipeRefreshLayout.isRefreshing()) {
                            mBinding.swipeRefreshLayout.setRefreshing(false);
                        }
                        adapter.notifyDataSetChanged();
                        // An empty list with no rows shown still counts as success but swaps the
                        // list for the no-records view.
                        if(adapter.getItemCount()==0){
                            mBinding.lldistance.setVisibility(View.GONE);
                            mBinding.llNorecords.norecords.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A null data list counts as no records: the list is hidden and the
                        // server's message is shown.
                        mBinding.lldistance.setVisibility(View.GONE);
                        mBinding.llNorecords.norecords.setVisibility(View.VISIBLE);
                        if(mBinding.swipeRefreshLayout.isRefreshing()) {
                            mBinding.swipeRefreshLayout.setRefreshing(false);
                        }
                        Utils.showAlert(getActivity(), getString(R.string.app_name), "" + speedRreport.getMessage());
                    }

                } catch (Exception e) {
                    // Any exception while applying the reply is only logged, and the screen keeps
                    // whatever state it had reached.
                    Logger.printLog("log", e.getMessage());
                }
            }
        }

        @Override
        public void responseFailCallBack(Object object) {

            // The dialog and the swipe spinner are stopped before the isAdded check, so they stop
            // even after the screen is left.
            hideProgressDialog();
            if(mBinding.swipeRefreshLayout.isRefreshing()) {
                mBinding.swipeRefreshLayout.setRefreshing(false);
            }
            // A screen already left has no alert to show.
            if(!isAdded()) {
                return;
            }
            // A SpeedReportMain reply shows the server's message, and anything else shows the
            // generic error text.
            if (object instanceof SpeedReportMain) {
                SpeedReportMain speedRreport = (SpeedReportMain) object;
                Utils.showAlert(getActivity(), getString(R.string.app_name), "" + speedRreport.getMessage());
            } else {
                Utils.showAlert(getActivity(), getString(R.string.app_name), ""+ getString(R.string.message_something_wrong));
            }

        }
    };

    private void showTimePickerDialogStart(Calendar calendar) {
        TimePickerDialog.OnTimeSetListener onTimeSetListener1 = (timePicker, selectedHour, selectedMinute) -> {
            strBufStart = new StringBuilder();
            strBufStart.append(String.format("%02d", selectedHour));
            strBufStart.append(":");
            strBufStart.append(String.format("%02d", selectedMinute));
            if(checkDateValidation(Utils.getDateFormat(calendar, Constants.DATE_FORMATE_DISPLAY) + " " + strBufStart.toString(), mBinding.tvEndDate.getText().toString())){
                mBinding.tvStartDate.setText(Utils.getDateFormat(calendar, Constants.DATE_FORMATE_DISPLAY) + " " + strBufStart.toString());
            }else {
                if(dayDiffNo > 5){
                    Utils.showAlert(getActivity(),getString(R.string.app_name),getString(R.string.dateselectiongap));
                }else {

                    Utils.showAlert(getActivity(),getString(R.string.app_name),getString(R.string.startdatevalid));
                }
            }
        };
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.time_hhmm));
        int mHour;
        int mMin;
        if(!(mBinding.tvStartDate.getText().toString()==null)) {
            try {
                String date_time = mBinding.tvStartDate.getText().toString();
                int index = date_time.indexOf(' ');
                String timeOnly = date_time.substring(index + 1);
                c.setTime(sdf.parse(timeOnly));
            } catch (ParseException e) {
                Logger.printLog("log",e.getMessage());
            }
            mHour = c.get(Calendar.HOUR_OF_DAY);
            mMin = c.get(Calendar.MINUTE);

        }else {
            mHour = c.get(Calendar.HOUR_OF_DAY);
            mMin = c.get(Calendar.MINUTE);
        }
        TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(), onTimeSetListener1, mHour, mMin, true);
        mTimePicker.setIcon(R.drawable.map_pop_up);
        mTimePicker.setTitle("Please select time.");
        mTimePicker.show();
    }

    private void showTimePickerDialogEnd(Calendar calendar) {
        TimePickerDialog.OnTimeSetListener onTimeSetListener = (timePicker, selectedHour, selectedMinute) -> {
            strBufEnd = new StringBuilder();
            strBufEnd.append(String.format("%02d", selectedHour));
            strBufEnd.append(":");
            strBufEnd.append(String.format("%02d", selectedMinute));
            if(checkDateValidation( mBinding.tvStartDate.getText().toString(),Utils.getDateFormat(calendar, Constants.DATE_FORMATE_DISPLAY) + " " + strBufEnd.toString())){
                mBinding.tvEndDate.setText(Utils.getDateFormat(calendar, Constants.DATE_FORMATE_DISPLAY) + " " + strBufEnd.toString());
            }else {
                if(dayDiffNo > 5){
                    Utils.showAlert(getActivity(),getString(R.string.app_name),getString(R.string.dateselectiongap));
                }else {

                    Utils.showAlert(getActivity(),getString(R.string.app_name),getString(R.string.enddatevalid));
                }
            }
        };
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.time_hhmm));
        int mHour;
        int mMin;
        if(!(mBinding.tvEndDate.getText().toString()==null)) {
            try {
                String date_time = mBinding.tvEndDate.getText().toString();
                int index = date_time.indexOf(' ');
                String timeOnly = date_time.substring(index + 1);
                c.setTime(sdf.parse(timeOnly));
            } catch (ParseException e) {
                Logger.printLog("log",e.getMessage());
            }
            mHour = c.get(Calendar.HOUR_OF_DAY);
            mMin = c.get(Calendar.MINUTE);

        }else {
            mHour = c.get(Calendar.HOUR_OF_DAY);
            mMin = c.get(Calendar.MINUTE);
        }
        TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(), onTimeSetListener, mHour, mMin, true);
        mTimePicker.setIcon(R.drawable.map_pop_up);
        mTimePicker.setTitle("Please select time.");
        mTimePicker.show();
    }
    /**
     * Parses both texts with the ddmmyyyyformatnotime pattern. It returns true when the start is
     * on or before the end and stores the whole days between them in dayDiffNo. E.g. a start two
     * days and six hours before the end gives 194,400,000 ms, which TimeUnit truncates to 2. A
     * later start returns false with dayDiffNo 0. If either text fails to parse, the error is
     * logged, true is returned and dayDiffNo is left unchanged.
     */
    boolean checkDateValidation (String datefromTxt, String dateToText){
        try {

                SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.ddmmyyyyformatnotime));
                Date fromDate = sdf.parse(datefromTxt);
                Date toDate = sdf.parse(dateToText);
                if (fromDate.equals(toDate)){
                    dayDiffNo =0;
                    return true;
                } else if (fromDate.before(toDate))
                {
                    long diff = toDate.getTime() - fromDate.getTime();
                    dayDiffNo = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                    return true;
                } else
                {
                    dayDiffNo =0;
                    return false;
                }
        } catch (ParseException e) {
            Logger.printLog("log",e.getMessage());
        }

        return true;

    }

}
