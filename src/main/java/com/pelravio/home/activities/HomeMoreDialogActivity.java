/*
 * Hosts one vehicle report screen. The report title in the launching intent picks which report
 * fragment fills the container, and a search picker lets the user switch vehicles. onCreate
 * requests the user's vehicle list in the background, reads the intent, builds the fragment and
 * opens a WebSocket. Choosing a vehicle stores its id and title in Preferences and asks the
 * current fragment to clear and reload, casting selectedFragment to the type chosen at start. Each
 * text message from the socket is parsed as a position and opens LivetrackingActivity with its
 * coordinates.
 */
package com.pelravio.home.activities;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelravio.R;
import com.pelravio.api.APIRequest;
import com.pelravio.api.Request.UserVehicleDialogRequest;
import com.pelravio.api.Response.UserVehiclesDialogResponse;
import com.pelravio.api.ResponseCallback;
import com.pelravio.base.BaseActivity;
import com.pelravio.common.Constants;
import com.pelravio.common.Preferences;
import com.pelravio.common.Utils;
import com.pelravio.databinding.ActivityHomeMoreDialogBinding;
import com.pelravio.distancereport.fragment.DistanceFragment;
import com.pelravio.home.model.Data;
import com.pelravio.home.model.SearchDialogBean;
import com.pelravio.map.activity.LivetrackingActivity;
import com.pelravio.map.fragment.LivetrackingFragment;
import com.pelravio.map.fragment.RouteReplayFragment;
import com.pelravio.movementreport.fragment.MovementFragment;
import com.pelravio.speedmonitorreport.fragment.SpeedMonitorFragment;
import com.pelravio.stoppagereport.fragment.StoppageFragment;
import com.pelravio.trackinglogs.fragment.TrackinglogsFragment;
import com.pelravio.travelhistory.fragment.TravelHistoryFragment;
import com.pelravio.utils.Logger;

import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class HomeMoreDialogActivity extends BaseActivity {
    ActivityHomeMoreDialogBinding mBinding;
    /**
     * The single fragment placed in the container by intitData. The refresh helpers cast it to the
     * type that matches the report title, so it must stay in step with fragment.
     */
    Fragment selectedFragment = null;
    private Activity mActivity;
    Data data;
    /**
     * Set by start() and cancelled in onDestroy.
     */
    WebSocket ws;
    private OkHttpClient client;

    /**
     * fragment holds the report title from the intent, not a Fragment. It is compared against
     * title string resources both when the screen is built and when a vehicle is picked.
     */
    private String vehicleid, fragment;
    /**
     * Stays null until a successful vehicle list response arrives. While it is null the picker
     * does not open.
     */
    private ArrayList<SearchDialogBean> vehicleList;
    SimpleSearchDialogCompat<SearchDialogBean> dialog;
    Request request;
    FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_home_more_dialog);
        mActivity = this;
        // The vehicle list request runs asynchronously, and its result reaches callBack, possibly
        // after the screen is built.
        if (Utils.isNetworkAvailable(mActivity, true, false)) {
            callUserVehicleDialogRequest();

        }
        // Created before start(), which opens the WebSocket through this client.
        client = new OkHttpClient();
        intitData();
        start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the socket immediately rather than going through a close handshake.
        ws.cancel();
    }

    private void intitData() {
        Intent intent = getIntent();
        // Without an intent, nothing is read and no fragment is shown, but the vehicle picker is
        // still wired up below.
        if (intent != null) {
            vehicleid = intent.getStringExtra(Constants.SELECTED_VEHICLE_ID);
            fragment = intent.getStringExtra(Constants.FRAGMENT);
            String vehicle_title = intent.getStringExtra(Constants.VEHICLE_TITLE);
            mBinding.tvSelectVehicle.setText(Utils.getTrimmedString(vehicle_title));
            // The report title doubles as the toolbar title.
            setupToolbar(fragment);

            // Titles are matched case-insensitively against string resources. For example, an
            // intent carrying the distance title creates a DistanceFragment for vehicleid. A title
            // that matches none of the eight branches leaves the container empty.
            if (fragment.equalsIgnoreCase(getString(R.string.title_stoppage))) {
                selectedFragment = StoppageFragment.newInstance(vehicleid);
                fragmentManager = getSupportFragmentManager();
                // replace leaves this as the only fragment in the container, and commit schedules
                // the transaction rather than running it at once.
                fragmentManager.beginTransaction().replace(R.id.container, selectedFragment).commit();
            } else if (fragment.equalsIgnoreCase(getString(R.string.title_distance))) {
                selectedFragment = DistanceFragment.newInstance(vehicleid);
                fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.container, selectedFragment).commit();
            } else if (fragment.equalsIgnoreCase(getString(R.string.title_speedmonitor))) {
                selectedFragment = SpeedMonitorFragment.newInstance(vehicleid);
                fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.container, selectedFragment).commit();
            } else if (fragment.equalsIgnoreCase(getString(R.string.title_movement))) {
                selectedFragment = MovementFragment.newInstance(vehicleid);
                fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.container, selectedFragment).commit();
            } else if (fragment.equalsIgnoreCase(getString(R.string.title_travel))) {
                selectedFragment = TravelHistoryFragment.newInstance(vehicleid);
                fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.container, selectedFragment).commit();
            } else if (fragment.equalsIgnoreCase(getString(R.string.title_trackinglog))) {
                selectedFragment = TrackinglogsFragment.newInstance(vehicleid);
                fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.container, selectedFragment).commit();
            } else if (fragment.equalsIgnoreCase(getString(R.string.title_route))) {
                selectedFragment = RouteReplayFragment.newInstance(vehicleid);
                fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.container, selectedFragment).commit();
            } else if (fragment.equalsIgnoreCase(getString(R.string.title_tracking))) {
                // On a later vehicle pick, this branch only updates Preferences, through
                // callTrackingFragment.
                selectedFragment = LivetrackingFragment.newInstance(vehicleid);
                fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.container, selectedFragment).commit();
            }
        }
        // Opens the vehicle picker, which does nothing until vehicleList has been loaded.
        mBinding.llSelectVehicle.setOnClickListener(view -> searchVehicleDialog());


    }

    /**
     * The title goes into the layout's own text view and the built-in action bar title is hidden,
     * so it shows once. The back icon just finishes the activity.
     */
    public void setupToolbar(String title) {
        setSupportActionBar(mBinding.rlMain.toolbar);
        mBinding.rlMain.tvTitle.setText(title);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mBinding.rlMain.toolbar.setNavigationIcon(R.drawable.ic_back);
        mBinding.rlMain.toolbar.setNavigationOnClickListener(view -> finish());
    }

    public void callUserVehicleDialogRequest() {
        // Needs a non-empty user id and a stored profile, whose company and group ids go into the
        // request. Without them no request is made and vehicleList stays null.
        if (!Utils.getTrimmedString(Preferences.getUserId()).equals("") && Preferences.getUserProfile() != null) {
            UserVehicleDialogRequest userVehicleDialogRequest = new UserVehicleDialogRequest();
            userVehicleDialogRequest.setUser_id(Preferences.getUserId());
            userVehicleDialogRequest.setCompany_id(Preferences.getUserProfile().getCompanyid());
            userVehicleDialogRequest.setGroup_id(Preferences.getUserProfile().getGroupid());
            new APIRequest().getUserVehicle(userVehicleDialogRequest, callBack);
        }
    }

    /**
     * Shared handler for both outcomes of the vehicle list request. Either path hides the progress
     * dialog first.
     */
    ResponseCallback callBack = new ResponseCallback() {

        @Override
        public void responseSuccessCallBack(Object object) {
            hideProgressDialog();
            Log.e("Object::", "" + object);
            if (object instanceof UserVehiclesDialogResponse) {
                try {
                    UserVehiclesDialogResponse response = (UserVehiclesDialogResponse) object;

                    // Status 1 counts as success, and any other value shows the server message in
                    // an alert. Each success rebuilds vehicleList from scratch, with one
                    // SearchDialogBean per vehicle made from its vehicle number and vehicle id.
                    if (response.getStatus() == 1) {
                        if (response.getData() != null) {
                            vehicleList = new ArrayList<>();
                            for (int i = 0; i < response.getData().size(); i++) {
                                vehicleList.add(new SearchDialogBean(response.getData().get(i).getVehicleno(), response.getData().get(i).getVehicleid()));
                            }
                        }
                    } else {
                        Utils.showAlert(mActivity, getString(R.string.app_name), response.getMessage());
                    }
                } catch (Exception e) {
                    // Errors while reading the response are only logged. vehicleList keeps its
                    // earlier value, or a partly filled list if building it failed midway.
                    Logger.printLog("log", e.getMessage());
                }
            }
        }

        @Override
        public void responseFailCallBack(Object object) {
            hideProgressDialog();
            // A failure carrying any other object type only hides the progress dialog, with no
            // alert.
            if (object instanceof UserVehiclesDialogResponse) {
                UserVehiclesDialogResponse response = (UserVehiclesDialogResponse) object;
                Utils.showAlert(mActivity, getString(R.string.app_name), "" + response.getMessage());
            }
        }
    };

    //Search Vehicle Dialog
    void searchVehicleDialog() {
        // Null until a successful vehicle response, so taps before then are ignored.
        if (vehicleList != null) {
            dialog = new SimpleSearchDialogCompat<>(HomeMoreDialogActivity.this, getString(R.string.title_vehicle),
                    "Search...", null, vehicleList,
                    (searchDialog, item, position) -> {
                        // The selected bean's getGroup_id value becomes the new vehicleid and is
                        // what every refresh helper passes on.
                        vehicleid = item.getGroup_id();
                        mBinding.tvSelectVehicle.setText(item.getTitle());
                        // Uses the same title test as intitData, so each branch's helper casts
                        // selectedFragment to the type created there.
                        if (fragment.equalsIgnoreCase(getString(R.string.title_stoppage))) {
                            callStopagefragment(item);
                        } else if (fragment.equalsIgnoreCase(getString(R.string.title_distance))) {
                            callDistanceFragment(item);
                        } else if (fragment.equalsIgnoreCase(getString(R.string.title_speedmonitor))) {
                            callspeedmonitorFragment(item);
                        } else if (fragment.equalsIgnoreCase(getString(R.string.title_movement))) {
                            callTitleMoveMentFragment(item);
                        } else if (fragment.equalsIgnoreCase(getString(R.string.title_travel))) {
                            callTravelFragment(item);
                        }else if (fragment.equalsIgnoreCase(getString(R.string.title_trackinglog))) {
                            callTracklogFragment(item);
                        }else if (fragment.equalsIgnoreCase(getString(R.string.title_route))) {
                            callRouteFragment(item);
                        }else if (fragment.equalsIgnoreCase(getString(R.string.title_tracking))) {
                           callTrackingFragment(item);
                        }

                        // The dialog field is replaced each time the picker is opened.
                        dialog.dismiss();
                    });
            dialog.show();
            dialog.getSearchBox().setTypeface(Typeface.SERIF);
        }
    }

    /**
     * Only records the chosen vehicle's id and title in Preferences. Unlike the other helpers, it
     * makes no call on the fragment.
     */
    private void callTrackingFragment(SearchDialogBean bean) {
        Preferences.setDialogVehicleId(bean.getGroup_id());
        Preferences.setVehicleDialogTitle(bean.getTitle());

    }

    /**
     * Stores the selection, stops the map timer task, then asks the replay fragment to load the
     * new vehicle's route.
     */
    private void callRouteFragment(SearchDialogBean item) {
        Preferences.setDialogVehicleId(item.getGroup_id());
        Preferences.setVehicleDialogTitle(item.getTitle());
        ((RouteReplayFragment) selectedFragment).ClearMapTimerTask();
        ((RouteReplayFragment) selectedFragment).callRouteReplayRequest(true, item.getGroup_id());
    }

    /**
     * Stores the selection and clears the shown rows before requesting the new vehicle's travel
     * history.
     */
    private void callTravelFragment(SearchDialogBean item) {
        Preferences.setDialogVehicleId(item.getGroup_id());
        Preferences.setVehicleDialogTitle(item.getTitle());
        ((TravelHistoryFragment) selectedFragment).clearAdapterData();
        ((TravelHistoryFragment) selectedFragment).callTrackingLogsRequest(true, item.getGroup_id());
    }

    /**
     * Same sequence for the distance report: store, clear, then request for the new vehicle.
     */
    private void callDistanceFragment(SearchDialogBean item) {
        Preferences.setDialogVehicleId(item.getGroup_id());
        Preferences.setVehicleDialogTitle(item.getTitle());
        ((DistanceFragment) selectedFragment).clearAdapterData();
        ((DistanceFragment) selectedFragment).callDistanceRequest(true, item.getGroup_id());
    }

    /**
     * Same sequence for the speed monitor report.
     */
    private void callspeedmonitorFragment(SearchDialogBean item) {
        Preferences.setDialogVehicleId(item.getGroup_id());
        Preferences.setVehicleDialogTitle(item.getTitle());
        ((SpeedMonitorFragment) selectedFragment).clearAdapterData();
        ((SpeedMonitorFragment) selectedFragment).callSpeedMonitorRequest(true, item.getGroup_id());
    }

    /**
     * Same sequence for the tracking log.
     */
    private void callTracklogFragment(SearchDialogBean item) {
        Preferences.setDialogVehicleId(item.getGroup_id());
        Preferences.setVehicleDialogTitle(item.getTitle());
        ((TrackinglogsFragment) selectedFragment).clearAdapterData();
        ((TrackinglogsFragment) selectedFragment).callTrackingLogsRequest(true, item.getGroup_id());
    }

    /**
     * Same sequence for the movement report.
     */
    private void callTitleMoveMentFragment(SearchDialogBean item) {
        Preferences.setDialogVehicleId(item.getGroup_id());
        Preferences.setVehicleDialogTitle(item.getTitle());
        ((MovementFragment) selectedFragment).clearAdapterData();
        ((MovementFragment) selectedFragment).callMovementReport(true, item.getGroup_id());
    }

    /**
     * Same sequence for the stoppage report.
     */
    private void callStopagefragment(SearchDialogBean item) {
        Preferences.setDialogVehicleId(item.getGroup_id());
        Preferences.setVehicleDialogTitle(item.getTitle());
        ((StoppageFragment) selectedFragment).clearAdapterData();
        ((StoppageFragment) selectedFragment).callStoppageReportRequest(true, item.getGroup_id());
    }

    /**
     * Exposes the activity's layout binding to other classes.
     */
    public ActivityHomeMoreDialogBinding getmBinding() {
        return mBinding;
    }

    /**
     * OkHttp runs these callbacks off the main thread, so each reaction that touches the activity
     * goes through output, which moves to the UI thread.
     */
    private final class EchoWebSocketListener extends WebSocketListener {
        /**
         * 1000 is the normal closure code defined by the WebSocket standard.
         */
        private static final int NORMAL_CLOSURE_STATUS = 1000;

        @Override
        public void onOpen(WebSocket webSocket, Response response) {

        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            // Each text frame is handed to output, which treats it as a JSON position.
            output("" + text);
            Log.e("text", text);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {

        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // Answers the peer's close frame with a normal closure, then reports the code and
            // reason through output.
            webSocket.close(NORMAL_CLOSURE_STATUS, null);
            output("Closing : " + code + " / " + reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            // Errors also pass through output. That text is not a JSON object, so parsing throws
            // inside output's catch and no activity starts.
            output("Error : " + t.getMessage());
        }
    }

    /**
     * Opens the socket to a fixed endpoint once, from onCreate. The returned socket is kept in ws
     * so onDestroy can cancel it.
     */
    private void start() {
        request = new Request.Builder().url("wss://vts.tracker.example:9092/WebSocket1_0_0/endpoint").build();
        EchoWebSocketListener listener = new EchoWebSocketListener();
        ws = client.newWebSocket(request, listener);
    }


    /**
     * Runs on the UI thread because it writes the data field and starts an activity from socket
     * callbacks.
     */
    private void output(final String txt) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("data=", txt);
                try {
                    Gson gson = new GsonBuilder().create();
                    ArrayList<Data> playlistData = new ArrayList<>();
                    // Expects a JSON object whose latitude and longitude strings are read through
                    // getLt and getLg.
                    data = gson.fromJson(txt, Data.class);
                    String lt = data.getLt();
                    String lg = data.getLg();
                    String speed = data.getSpeed();
                    String dateTime = data.getDateTime();

                    // parseDouble throws on null or non-numeric text, which jumps to the catch, so
                    // only messages with both coordinates numeric open the map. The parsed doubles
                    // only serve as this check, and the extras carry the original strings.
                    double latitude = Double.parseDouble(lt);
                    double longitude = Double.parseDouble(lg);

                    // Every valid message starts LivetrackingActivity again, passing lt and lg as
                    // string extras.
                    Intent intent = new Intent(HomeMoreDialogActivity.this, LivetrackingActivity.class);
                    intent.putExtra("lt", lt);
                    Log.e("lt=", "" + intent.putExtra("lt", lt));
                    intent.putExtra("lg", lg);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
    }
}
