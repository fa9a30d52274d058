/*
 * Shows a vehicle's recorded track on a Google Map between a start and an end date-time chosen by
 * the user, together with four event counts from the same server reply. On creation the two date
 * fields are prefilled with yesterday and today at the current time. The embedded map is then
 * requested asynchronously, and a route request is sent at once if a vehicle id comes from the
 * arguments or from stored preferences. The date and time pickers are chained: picking a date
 * opens a time picker, and the chosen time is checked against the other field before it is written
 * back. Submitting clears the map and resends the request built from the field texts; the callback
 * fills the shared static route list and draws one marker per point joined by a polyline.
 */
package com.pelravio.map.fragment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RadioGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.pelravio.R;
import com.pelravio.api.APIRequest;
import com.pelravio.api.Request.RouteReplayRequest;
import com.pelravio.api.Response.RouteReplayResponse;
import com.pelravio.api.Response.VehicleDetailsResponse;
import com.pelravio.api.ResponseCallback;
import com.pelravio.base.BaseFragment;
import com.pelravio.common.Constants;
import com.pelravio.common.Preferences;
import com.pelravio.common.Utils;
import com.pelravio.databinding.FragmentRouteReplayBinding;
import com.pelravio.home.activities.HomeActivity;
import com.pelravio.utils.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Implements OnMapReadyCallback so that getMapAsync in setUpMapIfNeeded delivers the map to
 * onMapReady; until that happens map is null.
 */
public class RouteReplayFragment extends BaseFragment implements OnMapReadyCallback {

    /**
     * Inflated in onCreateView; every view read or written here goes through it, including the
     * start and end field texts that the request is built from.
     */
    FragmentRouteReplayBinding mBinding;

    SupportMapFragment mapView;
    GoogleMap map;
    int cyear, cday;
    /**
     * currentCalPrevious ends up one day before now and calenderCurrent stays at now, both set in
     * initCalender; calenderCurrent is also handed to the date picker helpers.
     */
    Calendar currentCalPrevious;
    Calendar calenderCurrent;
    RadioGroup rgViews;
    private TimerTask timerTask;

    int cmonth;
    int mYear;
    int mMonth;
    private StringBuilder strBufStart;
    private StringBuilder strBufEnd;
    int mDay;
    /**
     * Whole-day gap computed by the last checkDateValidation call; the time listeners read it
     * right after validating to choose between the range-too-long alert (over 90) and the
     * wrong-order alert.
     */
    private long dayDiffNo;
    String selectedVehicleId = "";
    String vehicleNo = "";
    /**
     * Static, so one list is shared by every instance of this fragment; each successful reply
     * replaces its contents, and drawMarker reads marker snippets from it by the same index as the
     * point list.
     */
    public static ArrayList<VehicleDetailsResponse.VehicleInfo> routeList = new ArrayList<>();
    /**
     * Event counts from the last successful reply, shown by setBottomData; they start at zero so
     * the labels show 0 before any reply arrives.
     */
    int harshaccelationcount = 0;
    int harshbreakcount = 0;
    int harshmaneuveringcount = 0;
    int overspeedcount = 0;
    boolean isPaused = false;
    private int fastForwardNo = 4;
    private int noOfInterval;
    private boolean isFastForwardClick;

    /**
     * countLoop and routeCount are reset to zero at the start of every request.
     */
    int countLoop = 0;
    Polyline line;
    ArrayList<LatLng> points;
    private int routeCount;

    public RouteReplayFragment() {

    }


    /**
     * Puts the vehicle id into the arguments bundle under Constants.SELECTED_VEHICLE_ID, which
     * setUpMapIfNeeded reads back to send the first request without user action.
     */
    public static RouteReplayFragment newInstance(String selectedVehicleId) {
        RouteReplayFragment fragment = new RouteReplayFragment();
        Bundle args = new Bundle();
        args.putString(Constants.SELECTED_VEHICLE_ID, selectedVehicleId);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_route_replay, container, false);

        // Must run before setUpMapIfNeeded, because the request that may be sent from there builds
        // its dates and times from the start and end field texts set here.
        initCalender();

        if (getActivity() instanceof HomeActivity) {
            Utils.getDialogTitle(((HomeActivity) getActivity()).getmBinding().tvSelectVehicle, Preferences.getVehicleDialogTitle());

        }
        // Initializes the Maps API so factory classes such as BitmapDescriptorFactory and
        // CameraUpdateFactory can be used even though the map object itself arrives later.
        MapsInitializer.initialize(getActivity());
        setUpMapIfNeeded();
        setClickListner();
        // Writes the initial counts, which are zero unless a reply has already arrived.
        setBottomData();

        return mBinding.getRoot();
    }

    private void setBottomData() {
        // Each label is its string resource followed directly by the number with no separator, so
        // a count of 3 is appended as the character 3 right after the label text.
        mBinding.tvharshaccelation.setText(getString(R.string.harsh_accelatom) + harshaccelationcount);
        mBinding.tvharshbreak.setText(getString(R.string.harsh_break) + harshbreakcount);
        mBinding.tvharshmanuevering.setText(getString(R.string.harsh_maneuvering) + harshmaneuveringcount);
        mBinding.tvharshoverspeed.setText(getString(R.string.over_speed) + overspeedcount);
    }

    private void setClickListner() {
        // The start and end fields open the date-then-time picker chain; the submit icon resends
        // the route request with whatever the fields hold.
        mBinding.dateselectroute.llStartDate.setOnClickListener(view -> onClickStartDate());

        mBinding.dateselectroute.llEndDate.setOnClickListener(view -> onClickEndDate());

        mBinding.dateselectroute.ivSubmit.setOnClickListener(view -> onSubmitClick());


    }


    /**
     * Does its work only while mapView is still null: it looks up the child SupportMapFragment
     * with id map and registers this fragment for onMapReady.
     */
    private void setUpMapIfNeeded() {


        if (mapView == null) {

            mapView = ((SupportMapFragment) (getChildFragmentManager().findFragmentById(R.id.map)));

            mapView.getMapAsync(this);

            if (mapView != null) {
                // Arguments take priority: when they exist only their vehicle id is used, so an
                // empty id there sends nothing and the stored preference is not consulted.
                Bundle data = getArguments();

                if (data != null && getActivity() != null) {
                    selectedVehicleId = data.getString(Constants.SELECTED_VEHICLE_ID);


                    if (!selectedVehicleId.isEmpty() && Utils.isNetworkAvailable(getActivity(), true, false)) {
                        callRouteReplayRequest(true, selectedVehicleId);

                    }
                } else {
                    // Without arguments, the vehicle id last stored in preferences is used if it
                    // is non-blank after trimming.
                    if (!Utils.getTrimmedString(Preferences.getDialogVehicelId()).equals("")) {
                        selectedVehicleId = Preferences.getDialogVehicelId();
                        if (Utils.isNetworkAvailable(getActivity(), true, false)) {
                            callRouteReplayRequest(true, selectedVehicleId);

                        }
                    }
                }
            }
        }
    }


    /**
     * Opens a 24-hour time picker prefilled from the time part of the start field; on selection it
     * builds the full start text from calDate plus the picked time and keeps it only if it still
     * passes checkDateValidation against the end field.
     */
    private void showTimePickerDialogStart(final Calendar calDate) {
        final TimePickerDialog.OnTimeSetListener mTimeSetListener =
                (view, hourOfDay, minute) -> {
                    // Hours and minutes are zero-padded to two digits, so 7 and 5 become 07:05,
                    // matching the time part initCalender writes.
                    strBufStart = new StringBuilder();
                    strBufStart.append(String.format("%02d", hourOfDay)).append(":")
                            .append(String.format("%02d", minute));

                    boolean isvaldate = checkDateValidation(Utils.getDateFormat(calDate, Constants.DATE_FORMATE_DISPLAY) + " " + strBufStart.toString(), mBinding.dateselectroute.tvEndDate.getText().toString());
                    if (isvaldate) {
                        mBinding.dateselectroute.tvStartDate.setText(Utils.getDateFormat(calDate, Constants.DATE_FORMATE_DISPLAY) + " " + strBufStart.toString());

                    } else {
                        // dayDiffNo was just set by checkDateValidation; above 90 means the range
                        // is too long, otherwise the start came after the end.
                        if (dayDiffNo > 90) {
                            Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.dateselectiongap));
                        } else {
                            Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.startdatevalid));
                        }
                    }
                };
        // Create DateFormat object with desired format
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat displayFormat = new SimpleDateFormat(getString(R.string.time_hhmm));
        int hour, min;
        if (mBinding.dateselectroute.tvStartDate.getText().toString() != null) {
            try {
                // Only the text after the first space is parsed as a time; if parsing fails the
                // picker opens at the current hour and minute instead.
                calendar.setTime(displayFormat.parse(mBinding.dateselectroute.tvStartDate.getText().toString().substring(mBinding.dateselectroute.tvStartDate.getText().toString().indexOf(' ') + 1)));
                hour = calendar.get(Calendar.HOUR_OF_DAY);
                min = calendar.get(Calendar.MINUTE);
            } catch (ParseException e) {
                Logger.printLog("log", e.getMessage());
                hour = calendar.get(Calendar.HOUR_OF_DAY);
                min = calendar.get(Calendar.MINUTE);
            }


        } else {
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            min = calendar.get(Calendar.MINUTE);

        }

        TimePickerDialog dialog = new TimePickerDialog(getActivity(),
                mTimeSetListener,
                hour,
                min, true);
        dialog.setIcon(R.drawable.map_pop_up);
        dialog.setTitle("Please select time.");
        dialog.show();
    }

    /**
     * Mirror of showTimePickerDialogStart for the end field: the candidate end text is validated
     * against the current start text, and the end-specific alert is shown when the order is wrong.
     */
    private void showTimePickerDialogEnd(final Calendar calDate) {
        final TimePickerDialog.OnTimeSetListener mTimeSetListener =
                (view, hourOfDay, minute) -> {
                    strBufEnd = new StringBuilder();
                    strBufEnd.append(String.format("%02d", hourOfDay)).append(":")
                            .append(String.format("%02d", minute));

                    // Start stays the first argument here as well, so the order check in
                    // checkDateValidation still compares start against end.
                    boolean isvaldate = checkDateValidation(mBinding.dateselectroute.tvStartDate.getText().toString(), Utils.getDateFormat(calDate, Constants.DATE_FORMATE_DISPLAY) + " " + strBufEnd.toString());
                    if (isvaldate) {
                        mBinding.dateselectroute.tvEndDate.setText(Utils.getDateFormat(calDate, Constants.DATE_FORMATE_DISPLAY) + " " + strBufEnd.toString());

                    } else {
                        if (dayDiffNo > 90) {
                            Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.dateselectiongap));
                        } else {

                            Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.enddatevalid));
                        }
                    }


                };
        // Create DateFormat object with desired format

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat displayFormat = new SimpleDateFormat(getString(R.string.time_hhmm));
        int hour, min;
        if (mBinding.dateselectroute.tvEndDate.getText().toString() != null) {
            try {
                calendar.setTime(displayFormat.parse(mBinding.dateselectroute.tvEndDate.getText().toString().substring(mBinding.dateselectroute.tvEndDate.getText().toString().indexOf(' ') + 1)));
                hour = calendar.get(Calendar.HOUR_OF_DAY);
                min = calendar.get(Calendar.MINUTE);
            } catch (ParseException e) {
                Logger.printLog("log", e.getMessage());
                hour = calendar.get(Calendar.HOUR_OF_DAY);
                min = calendar.get(Calendar.MINUTE);
            }

        } else {
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            min = calendar.get(Calendar.MINUTE);

        }

        TimePickerDialog dialog = new TimePickerDialog(getActivity(),
                mTimeSetListener,
                hour,
                min, true);
        dialog.setIcon(R.drawable.map_pop_up);
        dialog.setTitle("Please select time.");
        dialog.show();
    }

    /**
     * Returns true when start equals end or precedes it by at most 90 whole days, and records the
     * gap in dayDiffNo for the callers' alert choice. Both strings are parsed with the
     * ddmmyyyyformat pattern, so the comparison covers whatever fields that pattern reads.
     */
    boolean checkDateValidation(String startDate, String endDate) {

        Date date1, date2;
        boolean isValidate = true;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.ddmmyyyyformat));
            date1 = sdf.parse(startDate);
            date2 = sdf.parse(endDate);
            if (date1.equals(date2)) {
                isValidate = true;


                dayDiffNo = 0;
            } else if (date1.before(date2)) {
                long diff = date2.getTime() - date1.getTime();
                isValidate = true;


                // TimeUnit.DAYS.convert truncates, so a gap of 90 days and 23 hours gives 90 and
                // passes, while exactly 91 days gives 91 and fails.
                dayDiffNo = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                if (dayDiffNo > 90) {

                    isValidate = false;

                }

            } else {

                // End before start is invalid, and dayDiffNo is zeroed so callers pick the order
                // alert rather than the range alert.
                dayDiffNo = 0;
                isValidate = false;
            }
        } catch (ParseException e) {
            Logger.printLog("log", e.getMessage());
            // A text that cannot be parsed counts as valid and leaves dayDiffNo as it was.
            isValidate = true;
        }
        return isValidate;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // Stores the map for drawMarker and ClearMapTimerTask; the my-location button is hidden
        // even when the location layer is turned on below.
        map = googleMap;
        map.getUiSettings().setMyLocationButtonEnabled(false);
        // Without a location permission only the my-location layer stays off; the map-type radio
        // listener below is registered either way.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            map.setMyLocationEnabled(true);
        }

        // Switches the map type between normal, satellite and terrain; any other checked id leaves
        // the type unchanged.
        mBinding.rgViews.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Check which radio button has been clicked
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_normal) {
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                } else if (checkedId == R.id.rb_satellite) {
                    googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                } else if (checkedId == R.id.rb_terrain) {
                    googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                }
            }

        });

    }

    /**
     * Fills the end field with today and the start field with yesterday, both at the current hour
     * and minute, and hides the idle-time field.
     */
    public void initCalender() {
        mBinding.dateselectroute.edtidletime.setVisibility(View.GONE);
        calenderCurrent = Calendar.getInstance();
        currentCalPrevious = Calendar.getInstance();
        cyear = calenderCurrent.get(Calendar.YEAR);
        // Subtracting one and adding one back cancels out, so the month set below is the current
        // month.
        cmonth = calenderCurrent.get(Calendar.MONTH) - 1;
        cday = calenderCurrent.get(Calendar.DAY_OF_MONTH);
        cmonth++;
        // set(year, month, day) leaves hour and minute untouched, so the time read next is still
        // the current time.
        calenderCurrent.set(cyear, cmonth, cday);


        int mHour = calenderCurrent.get(Calendar.HOUR_OF_DAY);
        int min = calenderCurrent.get(Calendar.MINUTE);

        String time = String.format("%02d", mHour) + ":" + String.format("%02d", min);

        mBinding.dateselectroute.tvEndDate.setText(Utils.getDateFormat(calenderCurrent, Constants.DATE_FORMATE_DISPLAY) + " " + time);

        cyear = currentCalPrevious.get(Calendar.YEAR);
        cmonth = currentCalPrevious.get(Calendar.MONTH) - 1;
        cday = currentCalPrevious.get(Calendar.DAY_OF_MONTH);
        cmonth++;
        // Calendar is lenient by default, so day minus one on the first of a month rolls back to
        // the last day of the previous month, e.g. the 1st of March becomes the last day of
        // February.
        currentCalPrevious.set(cyear, cmonth, cday - 1);


        mBinding.dateselectroute.tvStartDate.setText(Utils.getDateFormat(currentCalPrevious, Constants.DATE_FORMATE_DISPLAY) + " " + time);


    }


    /**
     * Clears the previous drawing first, then, with network available, requests the route for the
     * current vehicle or alerts that none is selected.
     */
    public void onSubmitClick() {
        ClearMapTimerTask();
        if (getActivity() != null && Utils.isNetworkAvailable(getActivity(), true, false)) {
            if (selectedVehicleId != null && !selectedVehicleId.isEmpty()) {
                callRouteReplayRequest(true, selectedVehicleId);
            } else {


                Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.alert_vehicle_selection));
            }


        }
    }


    /**
     * Removes every marker and polyline from the map and cancels any scheduled timer task; each
     * step is skipped when its target is null, so this may run before the map is ready.
     */
    public void ClearMapTimerTask() {
        if (map != null) {
            map.clear();
        }

        if (timerTask != null) {
            timerTask.cancel();
        }

    }

    /**
     * Sends the route request only when a user id and a profile are stored; otherwise it returns
     * with no alert and no progress dialog.
     */
    public void callRouteReplayRequest(boolean show, String vehicleId) {


        try {
            // Replay state is reset before each request.
            isFastForwardClick = false;


            countLoop = 0;
            routeCount = 0;
            if (!Utils.getTrimmedString(Preferences.getUserId()).equals("") && Preferences.getUserProfile() != null) {

                // Stores the id so a later submit reuses it.
                selectedVehicleId = vehicleId;

                if (show && getActivity() != null) {
                    ShowProgressDialog(getActivity(), getString(R.string.please_wait));
                }

                RouteReplayRequest request = new RouteReplayRequest();
                request.setUser_id(Preferences.getUserId());
                request.setReply_speed("0");
                request.setVehicle_id(selectedVehicleId);
                // Dates are converted from the display format shown in the fields to the request
                // format, and the times are the text after the first space; with no space, indexOf
                // gives -1 and the whole text is sent as the time.
                request.setStart_date(Utils.getDateFormatData(mBinding.dateselectroute.tvStartDate.getText().toString(), Constants.DATE_FORMATE_DISPLAY, Constants.DATE_FORMATE));
                request.setEnd_date(Utils.getDateFormatData(mBinding.dateselectroute.tvEndDate.getText().toString(), Constants.DATE_FORMATE_DISPLAY, Constants.DATE_FORMATE));
                request.setFrom_time(mBinding.dateselectroute.tvStartDate.getText().toString().substring(mBinding.dateselectroute.tvStartDate.getText().toString().indexOf(' ') + 1));
                request.setTo_time(mBinding.dateselectroute.tvEndDate.getText().toString().substring(mBinding.dateselectroute.tvEndDate.getText().toString().indexOf(' ') + 1));

                APIRequest tranksData = new APIRequest();
                tranksData.getRouteReplayData(request, callBack);
            }

        } catch (Exception e) {
            // Any exception while building or sending the request is only logged.
            Logger.printLog("log", e.getMessage());
        }
    }


    /**
     * Both branches hide the progress dialog first, so it closes whatever the outcome.
     */
    ResponseCallback callBack = new ResponseCallback() {
        @Override
        public void responseSuccessCallBack(Object response) {

            hideProgressDialog();
            if (response instanceof RouteReplayResponse) {


                try {
                    RouteReplayResponse mResponse = (RouteReplayResponse) response;
                    // Only status 1 with a non-null data block updates the list and counts; status
                    // 1 with null data changes nothing visible.
                    if (mResponse.getStatus() == 1) {
                        if (mResponse.getData() != null) {
                            routeList.clear();
                            routeList.addAll(mResponse.getData().getVehicle_details());
                            vehicleNo = mResponse.getData().getVehicle_no();
                            harshaccelationcount = mResponse.getData().getHarshaccelationcount();
                            harshbreakcount = mResponse.getData().getHarshbreakcount();
                            overspeedcount = mResponse.getData().getOverspeedcount();
                            harshmaneuveringcount = mResponse.getData().getHarshmaneuveringcount();
                            setBottomData();

                            Log.e("log", "responseSuccessCallBackrouteList==" + routeList.size());
                            routeCount = 0;
                            points = new ArrayList<>();
                            // Points are built in the same order as routeList, which drawMarker
                            // relies on to pair each point with its record. A latitude or
                            // longitude that is not a number throws, and the outer catch only logs
                            // it, so nothing is drawn.
                            for (int i = 0; i < routeList.size(); i++) {

                                LatLng point = new LatLng(Double.parseDouble(routeList.get(i).getLatitude()), Double.parseDouble(routeList.get(i).getLongitude()));
                                points.add(point);

                            }
                            // An empty list shows the no-record alert instead of drawing, which
                            // also keeps drawMarker from reading a first point that does not
                            // exist.
                            if (points.isEmpty()) {
                                Utils.showAlert(getActivity(), getString(R.string.app_name), getString(R.string.no_record));
                            } else {
                                drawMarker(points);
                            }
                        }
                    } else {

                        Utils.showAlert(getActivity(), getString(R.string.app_name), "" + mResponse.getMessage());
                    }

                } catch (Exception e) {
                    Logger.printLog("log", e.getMessage());

                }
            }
        }

        @Override
        public void responseFailCallBack(Object response) {

            hideProgressDialog();

            // Shows the server's own message when the failure carries a RouteReplayResponse,
            // otherwise a generic error text.
            if (response instanceof RouteReplayResponse) {
                RouteReplayResponse mResponse = (RouteReplayResponse) response;
                Utils.showAlert(getActivity(), getString(R.string.app_name), "" + mResponse.getMessage());

            } else {
                Utils.showAlert(getActivity(), getString(R.string.app_name), "" + getString(R.string.message_something_wrong));
            }

        }
    };

    /**
     * Draws one marker per point, titled with the vehicle number and with a snippet holding the
     * record's converted timestamp and speed, then joins all points with a blue polyline in list
     * order and centers the camera on the first point at zoom 18. The map must be non-null and
     * latLngs non-empty.
     */
    private void drawMarker(ArrayList<LatLng> latLngs) {
        PolylineOptions polylineoptions = new PolylineOptions().color(Color.BLUE);


        for (int i = 0; i < latLngs.size(); i++) {
            polylineoptions.add(latLngs.get(i));

            double latitude = latLngs.get(i).latitude;
            double longitude = latLngs.get(i).longitude;


            MarkerOptions markerOptions = new MarkerOptions().position(latLngs.get(i)).title("Bus")
                    .snippet(latitude + "").icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ROSE));


            Marker busmarker = map.addMarker(new MarkerOptions().
                    position(new LatLng(latitude, longitude)).
                    title(vehicleNo).
                    snippet(Utils.getDateFormatData(routeList.get(i).getTrackdatetime(), Constants.FORMATE, Constants.CONVERT_DISPLAY_FORMATE) + "      Speed : " + routeList.get(i).getSpeed()));
            // Google Maps keeps only one info window open at a time, so after the loop only the
            // last marker's window stays open.
            busmarker.showInfoWindow();
            // Speed is parsed as an integer: above zero gives a green dot, zero or below a red
            // one; a non-integer speed throws out of the loop.
            if (Integer.parseInt(routeList.get(i).getSpeed()) > 0) {
                busmarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.green_dot));
            } else {
                busmarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.red_dot));

            }

        }


        Polyline line = map.addPolyline(polylineoptions);

        // The camera targets the first point, the start of the recorded route.
        CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(latLngs.get(0).latitude, latLngs.get(0).longitude)).zoom(18).build();

        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any scheduled timer task is cancelled when the fragment pauses.
        if (timerTask != null) {
            timerTask.cancel();
        }

    }


    /**
     * Prefills the date picker from the start field parsed with the ddmmyyyyformat pattern; if
     * parsing fails the calendar stays at today. The chosen date goes to
     * mDateSetListenersFromdateStart.
     */
    public void onClickStartDate() {

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat displayFormat = new SimpleDateFormat(getString(R.string.ddmmyyyyformat));
        if (mBinding.dateselectroute.tvStartDate.getText().toString() != null) {
            try {
                calendar.setTime(displayFormat.parse(mBinding.dateselectroute.tvStartDate.getText().toString()));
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
        Utils.showDatePickerDialogStart(getContext(), mDateSetListenersFromdateStart, mYear, mMonth, mDay, calenderCurrent);

    }

    /**
     * Same as onClickStartDate but for the end field, and the chosen date goes to the end
     * listener.
     */
    public void onClickEndDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat displayFormat = new SimpleDateFormat(getString(R.string.ddmmyyyyformat));
        if (mBinding.dateselectroute.tvEndDate.getText().toString() != null) {
            try {
                calendar.setTime(displayFormat.parse(mBinding.dateselectroute.tvEndDate.getText().toString()));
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

        Utils.showDatePickerDialogEnd(getContext(), mDateSetListenersFromdateEnd, mYear, mMonth, mDay, calenderCurrent);



    }

    /**
     * Records the picked date in mYear, mMonth and mDay, then opens the start time picker; calDate
     * keeps the current time of day, and only its date part goes into the field text.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListenersFromdateStart =
            new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    Calendar calDate = Calendar.getInstance();
                    calDate.set(year, monthOfYear, dayOfMonth);
                    showTimePickerDialogStart(calDate);
                }
            };
    /**
     * End counterpart: records the picked date and opens the end time picker with it.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListenersFromdateEnd =
            new DatePickerDialog.OnDateSetListener() {


                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    Calendar calDate = Calendar.getInstance();
                    calDate.set(mYear, mMonth, mDay);
                    showTimePickerDialogEnd(calDate);
                }
            };


}
