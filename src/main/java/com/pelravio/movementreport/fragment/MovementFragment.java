/*
 * Shows a movement report for one vehicle between a start and an end date picked on screen. The
 * report type is chosen through an area-type dialog. onCreateView sets up the date row, the swipe
 * refresh and the list, then fetches at once when a vehicle id comes from the arguments or from
 * preferences. Every fetch goes through callMovementReport, which reads both date views and typeId
 * and hands callBack to APIRequest. callBack maps each server row to a MovementBean and fills
 * MovementAdapter. A row's summary tap returns to onItemSummaryClick, which lists city and time
 * pairs in a dialog.
 */
package com.pelravio.movementreport.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.pelravio.R;
import com.pelravio.api.APIRequest;
import com.pelravio.api.Request.MovementReportRequest;
import com.pelravio.api.Response.MovementDataResponse;
import com.pelravio.api.Response.MovementReportResponse;
import com.pelravio.api.ResponseCallback;
import com.pelravio.base.BaseFragment;
import com.pelravio.common.Constants;
import com.pelravio.common.Preferences;
import com.pelravio.common.Utils;
import com.pelravio.databinding.FragmentMovementReportBinding;
import com.pelravio.home.activities.HomeActivity;
import com.pelravio.home.activities.HomeMoreDialogActivity;
import com.pelravio.movementreport.adapter.MovementAdapter;
import com.pelravio.movementreport.adapter.SummaryAdapter;
import com.pelravio.movementreport.listener.onsummaryclicklistener;
import com.pelravio.movementreport.model.MovementBean;
import com.pelravio.utils.AppUtil;
import com.pelravio.utils.Logger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The fragment is both the swipe-refresh listener and the summary-click listener passed to
 * MovementAdapter, so both callbacks land here.
 */
public class MovementFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, onsummaryclicklistener {
    private MovementAdapter adapter;
    FragmentMovementReportBinding mBinding;
    /**
     * Holds today's date, set by initCalender, and is passed to both date pickers.
     */
    Calendar currentCal;
    Dialog dialog;
    private String selectedVehicleId;
    /**
     * mYear, mMonth and mDay are shared by both pickers. The onClick methods load them from the
     * view text before opening a picker, and both set listeners overwrite them with the picked
     * day. Months are zero-based, as Calendar gives them.
     */
    int cyear, cmonth, cday;
    int mYear, mMonth, mDay;
    boolean isLoadMore = false;
    boolean showFirsttimeDialog = false;
    /**
     * Sent as type_id. It starts at "1", and the area-type dialog sets it to "1" or "2". It
     * persists across later fetches, including refresh and submit.
     */
    private String typeId = "1";
    /**
     * The host activity's area-type icon. It stays null unless the host is HomeActivity or
     * HomeMoreDialogActivity, and setClickListner attaches a listener to it.
     */
    ImageView ivAreaType;

    /**
     * Handles a picked start date. The day is formatted in the display format and checked against
     * the end date text before it replaces the start view. A rejected day leaves the view
     * unchanged, but mYear, mMonth and mDay already hold it.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListenersFromdate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            mYear = year;
            mMonth = month;
            mDay = day;
            Calendar cal = Calendar.getInstance();
            // Calendar.getInstance starts at now, so only year, month and day change here.
            cal.set(mYear, mMonth, mDay);


            boolean validateStartDate = Utils.isAfterDate(mBinding.dateselectmove.tvEndDate.getText().toString(), Utils.getDateFormat(cal, Constants.DATE_FORMATE_DISPLAY));

            // Start Date Should be less than or equal to End Date
            if (!validateStartDate) {
                Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.alert_startdate_selection));
            } else {
                mBinding.dateselectmove.tvStartDate.setText(Utils.getDateFormat(cal, Constants.DATE_FORMATE_DISPLAY));
            }
        }
    };

    /**
     * Mirrors the start-date listener for the end date. Utils.checkDates receives the current
     * start text first and the candidate end date second.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListenersTodate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            mYear = year;
            mMonth = month;
            mDay = day;
            Calendar cal = Calendar.getInstance();
            cal.set(mYear, mMonth, mDay);
            boolean validateEndDate = Utils.checkDates(mBinding.dateselectmove.tvStartDate.getText().toString(), Utils.getDateFormat(cal, Constants.DATE_FORMATE_DISPLAY));


            // Start Date Should be less than or equal to End Date
            if (!validateEndDate) {
                Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.alert_enddate_selection));
            } else {
                mBinding.dateselectmove.tvEndDate.setText(Utils.getDateFormat(cal, Constants.DATE_FORMATE_DISPLAY));
            }
        }
    };


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment returns the root view itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_movement_report, container, false);

        // Shows the host's area-type icon and keeps a reference for setClickListner. Any other
        // host leaves the field null.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).getmBinding().rlMain.ivAreaType.setVisibility(View.VISIBLE);
            ivAreaType = ((HomeActivity) getActivity()).getmBinding().rlMain.ivAreaType;
        } else if (getActivity() instanceof HomeMoreDialogActivity) {
            ((HomeMoreDialogActivity) getActivity()).getmBinding().rlMain.ivAreaType.setVisibility(View.VISIBLE);
            ivAreaType = ((HomeMoreDialogActivity) getActivity()).getmBinding().rlMain.ivAreaType;
        }


        // Only a HomeActivity host has its vehicle title refreshed from the stored dialog title.
        if (getActivity() instanceof HomeActivity) {
            Utils.getDialogTitle(((HomeActivity) getActivity()).getmBinding().tvSelectVehicle, Preferences.getVehicleDialogTitle());
        }

        // This has to run once the binding exists. It writes today into both date views, which
        // callMovementReport later reads.
        initCalender();


        if (mBinding.swipeRefreshLayout != null) {
            // Moves the spinner's end position 48 dp down, converted to pixels for this screen.
            mBinding.swipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(getContext(), 48));
            mBinding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
            mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        }
        // The adapter must exist before any fetch, because callBack writes into it.
        setupRecyclerView();
        // A vehicle id from the newInstance arguments wins. Without arguments, a non-blank stored
        // dialog vehicle id is used. With neither, the screen waits for a submit. Either fetch
        // here shows the progress dialog.
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectedVehicleId = bundle.getString(Constants.SELECTED_VEHICLE_ID);
            if (Utils.isNetworkAvailable(getActivity(), true, false)) {
                callMovementReport(true, selectedVehicleId);
            }
        } else {
            if (!Utils.getTrimmedString(Preferences.getDialogVehicelId()).equals("")) {
                selectedVehicleId = Preferences.getDialogVehicelId();
                if (Utils.isNetworkAvailable(getActivity(), true, false)) {
                    callMovementReport(true, selectedVehicleId);
                }
            }
        }

        // This runs after ivAreaType is resolved above, because it attaches a listener to that
        // view.
        setClickListner();

        return mBinding.getRoot();
    }

    /**
     * Puts today's date, in the display format, into both date views, so the first fetch covers a
     * single day.
     */
    public void initCalender() {

        currentCal = Calendar.getInstance();
        cyear = currentCal.get(Calendar.YEAR);
        // The minus one here and the plus one below cancel out. For example, Calendar.MONTH 4
        // becomes 3 and then 4 again, so cmonth is the current zero-based month.
        cmonth = currentCal.get(Calendar.MONTH) - 1;
        cday = currentCal.get(Calendar.DAY_OF_MONTH);
        cmonth = cmonth + 1;


        // Setting the same year, month and day again leaves currentCal at today.
        currentCal.set(cyear, cmonth, cday);
        mBinding.dateselectmove.tvStartDate.setText(Utils.getDateFormat(currentCal, Constants.DATE_FORMATE_DISPLAY));
        mBinding.dateselectmove.tvEndDate.setText(Utils.getDateFormat(currentCal, Constants.DATE_FORMATE_DISPLAY));
    }

    private void setClickListner() {


        mBinding.dateselectmove.llStartDate.setOnClickListener(v -> {
            onClickStartDate();
        });

        mBinding.dateselectmove.llEndDate.setOnClickListener(v -> {
            onClickEndDate();
        });

        mBinding.dateselectmove.ivSubmit.setOnClickListener(v -> {
            onSubmitClick();
        });

        // Each tap builds a fresh dialog through initDialog and wires its two choices. Both
        // choices set typeId, clear the list and refetch with the progress dialog, or show an
        // alert when no vehicle is set.
        ivAreaType.setOnClickListener(v -> {
            initDialog(R.layout.dialog_area_type);
            TextView tvTitle = dialog.findViewById(R.id.tvTitle);
            TextView tvAreawise = dialog.findViewById(R.id.tvAreawise);
            TextView tvWaypointwise = dialog.findViewById(R.id.tvWaypointwise);

            tvAreawise.setOnClickListener(v1 -> {
                typeId = "1";
                dialog.dismiss();
                // Only a null id triggers the alert here. An empty id still goes on to
                // callMovementReport.
                if (selectedVehicleId != null) {
                    clearAdapterData();
                    callMovementReport(true, selectedVehicleId);
                } else {
                    Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.alert_select_id));
                }
            });
            tvWaypointwise.setOnClickListener(v1 -> {
                typeId = "2";
                dialog.dismiss();
                if (selectedVehicleId != null) {
                    clearAdapterData();
                    callMovementReport(true, selectedVehicleId);
                } else {
                    Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.alert_select_id));
                }
            });
            tvTitle.setText(getString(R.string.title_area_selection));
            ImageButton ibtnClose = dialog.findViewById(R.id.ibtnClose);
            ibtnClose.setOnClickListener(v1 -> {
                dialog.dismiss();
            });
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Clears the list before refetching for the current dates and typeId, so old rows are not
     * shown while the request runs. A null or empty vehicle id gets an alert instead.
     */
    public void onSubmitClick() {
        if (Utils.isNetworkAvailable(getActivity(), true, false)) {
            if (selectedVehicleId == null || selectedVehicleId.isEmpty()) {
                Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.alert_vehicle_selection));
            } else {
                clearAdapterData();
                callMovementReport(true, selectedVehicleId);
            }
        }
    }

    /**
     * Opens the start-date picker at the date now shown in the start view. The text is parsed with
     * the ddmmyyyyformatnotime string pattern. If parsing fails, the error is logged and the
     * calendar stays at today.
     */
    public void onClickStartDate() {
        Calendar calendar = Calendar.getInstance();
        DateFormat simpleDateFormat = new SimpleDateFormat(getString(R.string.ddmmyyyyformatnotime));
        if (mBinding.dateselectmove.tvStartDate.getText().toString() != null) {
            try {
                Date date = simpleDateFormat.parse(mBinding.dateselectmove.tvStartDate.getText().toString());
                calendar.setTime(date);
            } catch (ParseException e) {
                Logger.printLog("log", e.getMessage());
            }
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
        }
        Utils.showDatePickerDialog(getContext(), mDateSetListenersFromdate, mYear, mMonth, mDay, currentCal);
    }

    /**
     * Same flow for the end date: it reads the end view and answers through the end-date listener.
     */
    public void onClickEndDate() {
        Calendar calendar = Calendar.getInstance();
        DateFormat simpleDateFormat = new SimpleDateFormat(getString(R.string.ddmmyyyyformatnotime));
        if (mBinding.dateselectmove.tvEndDate.getText().toString() != null) {
            try {
                Date date = simpleDateFormat.parse(mBinding.dateselectmove.tvEndDate.getText().toString());
                calendar.setTime(date);
            } catch (ParseException e) {
                Logger.printLog("log", e.getMessage());
            }
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
        }
        Utils.showDatePickerDialog(getContext(), mDateSetListenersTodate, mYear, mMonth, mDay, currentCal);
    }

    /**
     * Wraps MovementAdapter in a LuRecyclerViewAdapter, which the report list takes as its
     * adapter. Item clicks are registered on that wrapper, not on MovementAdapter.
     */
    public void setupRecyclerView() {
        adapter = new MovementAdapter(getContext(), this);
        mBinding.rvMovementReport.setLayoutManager(new LinearLayoutManager(getContext()));
        LuRecyclerViewAdapter lAdapter = new LuRecyclerViewAdapter(adapter);
        mBinding.rvMovementReport.setAdapter(lAdapter);
        mBinding.rvMovementReport.setHasFixedSize(true);
        // Load-more starts off here, and onRefresh turns it on.
        mBinding.rvMovementReport.setLoadMoreEnabled(false);
        lAdapter.setOnItemClickListener((view, position) -> {
            MovementBean item = adapter.getDataList().get(position);

        });
    }

    /**
     * Passes the vehicle id through the arguments, so onCreateView can read it and fetch at once.
     */
    public static MovementFragment newInstance(String selectedVehicleId) {
        MovementFragment fragment = new MovementFragment();
        Bundle args = new Bundle();
        args.putString(Constants.SELECTED_VEHICLE_ID, selectedVehicleId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pull-to-refresh refetches without the progress dialog and without clearing the list first.
     * With no vehicle, or no network, the swipe spinner is stopped here; otherwise callBack stops
     * it when the answer arrives.
     */
    @Override
    public void onRefresh() {
        mBinding.swipeRefreshLayout.setRefreshing(true);
        mBinding.rvMovementReport.setRefreshing(true);
        mBinding.rvMovementReport.setLoadMoreEnabled(true);
        if (Utils.isNetworkAvailable(getActivity(), true, false)) {
            if (selectedVehicleId == null || selectedVehicleId.isEmpty()) {
                if (mBinding.swipeRefreshLayout.isRefreshing()) {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                }

                Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.alert_vehicle_selection));
            } else {
                callMovementReport(false, selectedVehicleId);
            }
        } else {
            mBinding.swipeRefreshLayout.setRefreshing(false);
        }
    }


    public void clearAdapterData() {
        adapter.clear();
    }


    /**
     * Sends one report request, but only when a non-blank user id and a user profile are stored.
     * Otherwise it returns without a request or a progress dialog. The passed id also becomes the
     * selected vehicle. Both dates are read from the views and converted from the display format
     * to Constants.DATE_FORMATE for the server.
     */
    public void callMovementReport(boolean showFirsttimeDialog, String selectedVehicleId) {
        if (!Utils.getTrimmedString(Preferences.getUserId()).equals("")) {
            if (Preferences.getUserProfile() != null) {
                // Keeps the last request's choice in the field.
                this.showFirsttimeDialog = showFirsttimeDialog;
                if (this.showFirsttimeDialog) {
                    ShowProgressDialog(getActivity(), getString(R.string.please_wait));
                }

                this.selectedVehicleId = selectedVehicleId;

                MovementReportRequest request = new MovementReportRequest();
                request.setUser_id(Preferences.getUserId());
                request.setCompany_id(Preferences.getUserProfile().getCompanyid());
                request.setVehicle_id(this.selectedVehicleId);
                request.setStart_date(Utils.getDateFormatData(mBinding.dateselectmove.tvStartDate.getText().toString(), Constants.DATE_FORMATE_DISPLAY, Constants.DATE_FORMATE));
                request.setEnd_date(Utils.getDateFormatData(mBinding.dateselectmove.tvEndDate.getText().toString(), Constants.DATE_FORMATE_DISPLAY, Constants.DATE_FORMATE));
                request.setType_id(typeId);

                new APIRequest().getMovementReport(request, callBack);
            }
        }
    }

    /**
     * Handles the answer to every fetch. Both paths hide the progress dialog first, whether or not
     * that fetch opened one.
     */
    ResponseCallback callBack = new ResponseCallback() {
        @Override
        public void responseSuccessCallBack(Object response) {
            hideProgressDialog();

            // A success object of any other type only hides the progress dialog.
            if (response instanceof MovementDataResponse) {
                try {
                    MovementDataResponse movementDataResponse = (MovementDataResponse) response;
                    // Only status 1 with non-null data updates the list. Any other status hides the
                    // report and shows the server message. Every path stops the swipe spinner.
                    if (movementDataResponse.getStatus() == 1) {
                        if (movementDataResponse.getData() != null) {
                            mBinding.llMovementReport.setVisibility(View.VISIBLE);
                            mBinding.llNorecords.norecords.setVisibility(View.GONE);
                            isLoadMore = true;
                            ArrayList<MovementReportResponse> data = movementDataResponse.getData();
                            ArrayList<MovementBean> movementBeans = new ArrayList<>();
                            // Copies the nine fields each row needs from the server row into a
                            // MovementBean.
                            for (int i = 0; i < data.size(); i++) {
                                MovementBean movementBean = new MovementBean();
                                movementBean.setVehicle_no(data.get(i).getVehicle_no());
                                movementBean.setVehicle_image(data.get(i).getVehicle_image());
                                movementBean.setTracking_date(data.get(i).getTracking_date());
                                movementBean.setMax_speed(data.get(i).getMax_speed());
                                movementBean.setAverage(data.get(i).getAverage());
                                movementBean.setTravel_time(data.get(i).getTravel_time());
                                movementBean.setDistance(data.get(i).getDistance());
                                movementBean.setStop_time(data.get(i).getStop_time());
                                movementBean.setTravel_city_time_summary(data.get(i).getTravel_city_time_summary());
                                movementBeans.add(movementBean);
                            }

                            // Hands the new rows to MovementAdapter. With status 1 and null data,
                            // the list and the visibility stay as they were.
                            adapter.setDataList(movementBeans, "");

                        }
                        if (mBinding.swipeRefreshLayout.isRefreshing()) {
                            mBinding.swipeRefreshLayout.setRefreshing(false);
                        }
                    } else {
                        mBinding.llMovementReport.setVisibility(View.GONE);
                        mBinding.llNorecords.norecords.setVisibility(View.VISIBLE);
                        if (mBinding.swipeRefreshLayout.isRefreshing()) {
                            mBinding.swipeRefreshLayout.setRefreshing(false);
                        }
                        Utils.showAlert(getActivity(), getString(R.string.app_name), "" + movementDataResponse.getMessage());
                    }
                } catch (Exception e1) {
                    Logger.printLog("log", e1.getMessage());

                }
            }
        }

        @Override
        public void responseFailCallBack(Object response) {
            hideProgressDialog();
            if (mBinding.swipeRefreshLayout.isRefreshing()) {
                mBinding.swipeRefreshLayout.setRefreshing(false);
            }
            // Only a MovementDataResponse carries a message to show. Other failure objects close
            // the progress dialog and stop the swipe spinner, and nothing more.
            if (response instanceof MovementDataResponse) {
                MovementDataResponse movementDataResponse = (MovementDataResponse) response;
                Utils.showAlert(getActivity(), getString(R.string.app_name), "" + movementDataResponse.getMessage());
            }
        }
    };


    /**
     * Opens a dialog with one entry per summary item, each showing "City : <city>" above "Time :
     * <time>". For two items, the list gets two rows of two lines each. A null or empty list shows
     * the no-record alert instead.
     */
    @Override
    public void onItemSummaryClick(ArrayList<MovementReportResponse.SummaryData> travel_city_time_summary) {
        if (travel_city_time_summary != null && !travel_city_time_summary.isEmpty()) {
            initDialog(R.layout.dialog_movement);
            TextView tvTitle = dialog.findViewById(R.id.tvTitle);
            // A new SummaryAdapter is built for each dialog. Inside this method its name hides the
            // adapter field.
            final SummaryAdapter adapter = new SummaryAdapter(getContext());
            RecyclerView rvSummary = dialog.findViewById(R.id.rvSummary);
            rvSummary.setLayoutManager(new LinearLayoutManager(getContext()));

            tvTitle.setText(getString(R.string.title_summary));
            ImageButton ibtnClose = dialog.findViewById(R.id.ibtnClose);
            ArrayList<String> summaryList = new ArrayList<>();
            for (int i = 0; i < travel_city_time_summary.size(); i++) {
                summaryList.add("City : " + travel_city_time_summary.get(i).getCity() + "\nTime : " + travel_city_time_summary.get(i).getTime());
            }
            // The rows are added before the adapter is attached to the list.
            adapter.addAll(summaryList, "");
            rvSummary.setAdapter(adapter);
            // dismiss acts on the field, which holds this dialog until initDialog builds another.
            ibtnClose.setOnClickListener(v -> {
                dialog.dismiss();
            });
        } else {
            Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.no_record));
        }
    }


    /**
     * Builds and shows a dialog with the given layout, 90% of the screen width wide and wrapping
     * its height. On a 1080 px wide screen, for example, the window is 972 px wide. The new dialog
     * replaces the field, so callers find views on the dialog just built.
     */
    public void initDialog(@LayoutRes int layout) {
        double screenwidth = getActivity().getResources().getDisplayMetrics().widthPixels;
        dialog = new Dialog(getActivity(), R.style.dialog_theme);

        // Android requires requestWindowFeature to be called before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With a transparent window background, only the layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(layout);
        dialog.getWindow().setLayout((int) (screenwidth * 0.90), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // A back press and a touch outside both close the dialog.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

    }
}
