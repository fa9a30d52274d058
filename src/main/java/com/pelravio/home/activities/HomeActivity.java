/*
 * Runs the main vehicle-monitoring screen. It has a six-tab ViewPager of vehicle-status lists, a
 * navigation drawer that swaps report screens into a container, a search box, and a group or
 * vehicle picker dialog. A Timer started from pagerSetup reloads the current tab every ten seconds
 * by posting work to the main thread. Every API reply comes back through the one shared callBack,
 * which branches on the reply's runtime class. The fields fragment (the drawer choice) and
 * fragmentViewpager (the current tab) are shared state that the search, picker, timer and callback
 * all read. A WebSocket opened in onCreate turns each parsable text message into a position and
 * opens the live tracking screen, and an AsyncTask compares the installed version name with one
 * read from the store page to offer an update.
 */
package com.pelravio.home.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelravio.R;
import com.pelravio.api.APIRequest;
import com.pelravio.api.Request.LogoutRequest;
import com.pelravio.api.Request.UserVehicleDialogRequest;
import com.pelravio.api.Request.VehicleDetailsRequest;
import com.pelravio.api.Response.LogoutResponse;
import com.pelravio.api.Response.UserVehiclesDialogResponse;
import com.pelravio.api.Response.VehicleDataResponse;
import com.pelravio.api.Response.VehicleDetailsResponse;
import com.pelravio.api.ResponseCallback;
import com.pelravio.base.BaseActivity;
import com.pelravio.common.Constants;
import com.pelravio.common.Preferences;
import com.pelravio.common.Utils;
import com.pelravio.databinding.ActivityHomeBinding;
import com.pelravio.distancereport.fragment.DistanceFragment;
import com.pelravio.home.adapter.ViewPagerAdapter;
import com.pelravio.home.fragment.DrawerFragment;
import com.pelravio.home.fragment.IdleFragment;
import com.pelravio.home.fragment.MaintananceFragment;
import com.pelravio.home.fragment.NoCommFragment;
import com.pelravio.home.fragment.PoweroffFragment;
import com.pelravio.home.fragment.RunningFragment;
import com.pelravio.home.fragment.TotalFragment;
import com.pelravio.home.listener.APICallListener;
import com.pelravio.home.model.Data;
import com.pelravio.home.model.DrawerItemBean;
import com.pelravio.home.model.SearchDialogBean;
import com.pelravio.login.activities.ChangePasswordFragment;
import com.pelravio.login.activities.LoginActivity;
import com.pelravio.map.activity.LivetrackingActivity;
import com.pelravio.map.fragment.LivetrackingFragment;
import com.pelravio.map.fragment.MapDashboardFrg;
import com.pelravio.map.fragment.RouteReplayFragment;
import com.pelravio.movementreport.fragment.MovementFragment;
import com.pelravio.speedmonitorreport.fragment.SpeedMonitorFragment;
import com.pelravio.stoppagereport.fragment.StoppageFragment;
import com.pelravio.trackinglogs.fragment.TrackinglogsFragment;
import com.pelravio.travelhistory.fragment.TravelHistoryFragment;
import com.pelravio.utils.Logger;

import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.jsoup.Jsoup;

/**
 * Implements the drawer listener so that menu picks go through displayView, and APICallListener so
 * that the tab fragments can ask this activity to fetch their data for first load, swipe refresh
 * and load more.
 */
public class HomeActivity extends BaseActivity implements DrawerFragment.FragmentDrawerListener, APICallListener {

    /**
     * Tab label views, filled in by setupTab and rewritten by setTabbarValue; they stay null until
     * setupTab has run on a non-null TabLayout.
     */
    public TextView tvIdle, tvRunning, tvNoComm, tvTotal, tvmaintanance, tvpoweroff;
    private InstallStateUpdatedListener installStateUpdatedListener;
    private static final int REQ_CODE_VERSION_UPDATE = 530;
    private AppUpdateManager appUpdateManager;
    /**
     * callVehicleDetailsRequest sends limit as a string in every vehicle request. The timer and
     * the picker pass this offset field, while fragment-driven calls pass their own offset.
     */
    int offset = 0, limit = 0;
    /**
     * Recycler of the current tab, looked up only while isLoadMore is set, so that refreshComplete
     * can end that list's load-more state with the new row count.
     */
    private LuRecyclerView homeRecycleview;
    /**
     * One list per tab status. Each successful reply for that tab replaces the list with a fresh
     * one rather than appending to it, and the timer reads their sizes for the tab labels.
     */
    ArrayList<VehicleDetailsResponse.VehicleInfo> totalVehicleList;
    ArrayList<VehicleDetailsResponse.VehicleInfo> runningList;
    ArrayList<VehicleDetailsResponse.VehicleInfo> idleList;
    ArrayList<VehicleDetailsResponse.VehicleInfo> noCommList;
    ArrayList<VehicleDetailsResponse.VehicleInfo> maintanancelist;
    ArrayList<VehicleDetailsResponse.VehicleInfo> powerofflist;
    /**
     * Tab counts kept as decimal strings. setTotalCount overwrites all six from the server's count
     * block, and Integer.parseInt turns them back into ints for the labels, so each must hold
     * digits by the time the labels are refreshed.
     */
    String total = "", runningValue = "", idleValue = "", noCommunValue = "", maintanancevalue = "", poweroffvalue = "";
    /**
     * The six tab fragments are created once in setupViewPager and kept here, so that search text
     * and new lists can be pushed to them directly without a lookup.
     */
    private TotalFragment fragmentTotal;
    private RunningFragment fragmentRunning;
    private IdleFragment fragmentIdle;
    private NoCommFragment fragmentNocomm;
    private SwipeRefreshLayout swipetoRefreshLayout;
    private MaintananceFragment fragmentMaintanance;
    private PoweroffFragment fragmentPoweroff;
    /**
     * Drawer rows built by setupMenus, one per title and img pair.
     */
    private ArrayList<DrawerItemBean> item = new ArrayList<>();
    /**
     * Titles and icons pair by index, and each title is also a case label in displayView, so
     * renaming an entry means renaming the matching case too. This full menu has eleven entries.
     */
    private String title[] = new String[]{"Home", "DashBoard", "Stoppage Report", "Distance Report", "Speed Monitor Report", "Travel History", "Tracking Logs", "Route Replay", "Live Tracking", "Change Password", "Logout"};
    /**
     * Must have the same length as title, because setupMenus reads img[i] for every title index.
     */
    private int[] img = {R.drawable.home_menu_selector, R.drawable.home_menu_selector, R.drawable.stoppage_menu_selector, R.drawable.stoppage_menu_selector, R.drawable.stoppage_menu_selector, R.drawable.travel_history_menu_selector, R.drawable.stoppage_menu_selector, R.drawable.route_replay_menu_selector, R.drawable.tracking_menu_selector, R.drawable.change_password_selector, R.drawable.logout_menu_selector};
    ActivityHomeBinding mBinding;
    /**
     * Picker entries rebuilt from each successful UserVehiclesDialogResponse; searchDialog shows
     * nothing while this is null.
     */
    private ArrayList<SearchDialogBean> dialogGroupList;
    private Activity mActivity;
    /**
     * dialogtitle is the picker heading; it switches to the vehicle title once a report screen is
     * opened. selectedId is the id of the last chosen group or vehicle.
     */
    private String dialogtitle, selectedId = "";
    /**
     * When true, callVehicleDetailsRequest hides the pager and shows the full-screen loader until
     * the reply arrives. The picker sets it; the timer always passes false.
     */
    private boolean showFirsttimeDialog = false;
    /**
     * Replaced with a new Timer on every autoApiCallwithTimer call, because a cancelled Timer
     * cannot schedule tasks again.
     */
    Timer timer;
    /**
     * The screen chosen most recently through displayView (or TotalFragment from onCreate).
     * searchDialog branches on its type to decide what a picked item reloads.
     */
    private Fragment fragment = null;
    /**
     * The fragment of the current tab, resolved by pager tag. In this class it is assigned only by
     * setSearchData, searchDialog and the vehicle-data callback.
     */
    Fragment fragmentViewpager = null;
    /**
     * Set by callVehicleAPI and kept until the next such call, so timer and swipe replies still
     * take the load-more path while it is true.
     */
    private boolean isLoadMore = false;
    /**
     * The live socket opened by start(); onDestroy cancels it.
     */
    WebSocket ws;
    /**
     * The last message parsed from the socket by output().
     */
    Data data;
    private OkHttpClient client;
    Request request;
    String currentVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("checkkk=");
        // Reduced menu without "Tracking Logs", used for transporter and field_officer users. The
        // swap has to happen before setupMenus builds the drawer rows from title and img.
        String title1[] = new String[]{"Home", "DashBoard", "Stoppage Report", "Distance Report", "Speed Monitor Report", "Travel History", "Route Replay", "Live Tracking", "Change Password", "Logout"};
        int img1[] = new int[]{R.drawable.home_menu_selector, R.drawable.home_menu_selector, R.drawable.stoppage_menu_selector, R.drawable.stoppage_menu_selector, R.drawable.stoppage_menu_selector, R.drawable.travel_history_menu_selector, R.drawable.route_replay_menu_selector, R.drawable.tracking_menu_selector, R.drawable.change_password_selector, R.drawable.logout_menu_selector};
        if (Preferences.getUsertype() != null)
            if (Preferences.getUsertype().equals("transporter") || Preferences.getUsertype().equals("field_officer")) {
                title = title1;
                img = img1;
            }
        // Inflates the layout and binds views; every later setup step reads mBinding, so this must
        // come first.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        mActivity = this;
        // The client must exist before start() opens the WebSocket with it.
        client = new OkHttpClient();
        // setupToolbar runs before setupMenus because the drawer is wired to this toolbar.
        // pagerSetup then builds the tabs and starts the refresh timer.
        setupToolbar();
        setupMenus();
        pagerSetup();

        //Start socket
        start();

        // The default picker heading is the group prompt, because the first screen is Home, where
        // the picker chooses groups.
        dialogtitle = getString(R.string.hint_select_group);
        try {
            // Restores the saved group choice only when both the id and its title are non-empty
            // after trimming, so a half-cleared preference leaves the default label.
            if (!Utils.getTrimmedString(Preferences.getDialogGroupId()).equals("") && !Utils.getTrimmedString(Preferences.getGroupDialogTitle()).equals("")) {
                selectedId = Preferences.getDialogGroupId();
                mBinding.tvSelectVehicle.setText(Preferences.getGroupDialogTitle());
            }
            // With a network, the toolbar is set to the short Home height and fragment becomes a
            // TotalFragment, so that picker choices take the Home branch in searchDialog.
            if (Utils.isNetworkAvailable(mActivity, true, false)) {
                setToolBarHeight(getResources().getDimension(R.dimen.margin_fifty));
                fragment = new TotalFragment();
            }
        } catch (Exception e) {
            // Any exception in the restore step is logged and startup continues with the defaults.
            Logger.printLog(getApplicationContext().getClass().getName(), e.getMessage());
        }

        try {
            // currentVersion is read before GetVersionCode starts, because onPostExecute compares
            // the store version against it.
            currentVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            new GetVersionCode().execute();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the action bar's own title so that only the custom tvTitle text shows, and puts the
     * menu icon on the toolbar for the drawer.
     */
    public void setupToolbar() {
        setSupportActionBar(mBinding.rlMain.toolbar);
        mBinding.rlMain.tvTitle.setText(getString(R.string.title_home));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mBinding.rlMain.toolbar.setNavigationIcon(R.drawable.icn_menu);
        mBinding.viewline.setVisibility(View.VISIBLE);
    }

    /**
     * setupWithViewPager has to come before setupTab, because getTabAt(0..5) only returns tabs
     * after they are created from the adapter's six pages. With six pages, an offscreen limit of 5
     * keeps every page retained whichever tab is current.
     */
    public void pagerSetup() {
        setupViewPager(mBinding.viewpager);
        mBinding.tabs.setupWithViewPager(mBinding.viewpager);
        mBinding.viewpager.setOffscreenPageLimit(5);
        setupTab();
        autoApiCallwithTimer();
        setListner();
    }

    /**
     * Stops the timer so it does not keep posting refreshes to a destroyed activity, and cancels
     * the socket so no further messages reach output().
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelTimer();
        ws.cancel();
    }

    /**
     * Wires the three ways search text reaches the current tab (keyboard search action, clear icon
     * and live typing) plus the picker opener.
     */
    private void setListner() {

        // The keyboard search action commits the trimmed text and consumes the event; any other
        // action returns false so the default handling still runs.
        mBinding.edtsearch.setOnEditorActionListener((v, actionId, event) -> {
            if ((actionId == EditorInfo.IME_ACTION_SEARCH)) {
                Utils.hideKeyBoard(mBinding.edtsearch, mActivity);
                setSearchData(mBinding.edtsearch.getText().toString().trim());
                return true;
            }
            return false;
        });

        // The clear icon empties the box and sends "" to the current tab, which resets its filter.
        mBinding.ivsearch.setOnClickListener(v -> {
            Utils.hideKeyBoard(mBinding.edtsearch, mActivity);
            mBinding.edtsearch.setText("");
            setSearchData("");
        });

        mBinding.edtsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing filters live on each change. Deleting down to empty only hides the clear
                // icon and does not call setSearchData.
                if (s.length() == 0)
                    mBinding.ivsearch.setVisibility(View.GONE);
                else {
                    mBinding.ivsearch.setVisibility(View.VISIBLE);
                    setSearchData(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.llSelectGroup.setOnClickListener(view -> searchDialog());
    }

    /**
     * Finds the current tab's fragment by the tag "android:switcher:<viewpager id>:<position>" and
     * forwards the text to the kept field of the same type. If no fragment has that tag, no
     * instanceof branch matches and nothing is filtered.
     */
    private void setSearchData(String searchText) {
        if (mBinding.viewpager.getCurrentItem() == 0)
            fragmentViewpager = fragmentTotal;
        fragmentViewpager = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + mBinding.viewpager.getCurrentItem());
        if (fragmentViewpager instanceof TotalFragment) {
            fragmentTotal.setSearchData(searchText);
        } else if (fragmentViewpager instanceof RunningFragment) {
            fragmentRunning.setSearchData(searchText);
        } else if (fragmentViewpager instanceof IdleFragment) {
            fragmentIdle.setSearchData(searchText);
        } else if (fragmentViewpager instanceof NoCommFragment) {
            fragmentNocomm.setSearchData(searchText);
        } else if (fragmentViewpager instanceof MaintananceFragment) {
            fragmentMaintanance.setSearchData(searchText);
        } else if (fragmentViewpager instanceof PoweroffFragment) {
            fragmentPoweroff.setSearchData(searchText);
        }
    }

    /**
     * Gives each tab a custom_tab view with its own background colour and keeps its TextView for
     * setTabbarValue. Indexes 0 to 5 must match the order in which setupViewPager adds the
     * fragments.
     */
    private void setupTab() {
        if (mBinding.tabs != null) {
            RelativeLayout relativeLayoutTotal = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab, mBinding.tabs, false);
            tvTotal = relativeLayoutTotal.findViewById(R.id.tab);
            relativeLayoutTotal.setBackgroundColor(getResources().getColor(R.color.white_color));
            tvTotal.setText(getString(R.string.total));
            tvTotal.setTextColor(getResources().getColor(R.color.black));
            mBinding.tabs.getTabAt(0).setCustomView(relativeLayoutTotal);


            RelativeLayout relativeLayoutrunning = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab, mBinding.tabs, false);
            tvRunning = relativeLayoutrunning.findViewById(R.id.tab);
            relativeLayoutrunning.setBackgroundColor(getResources().getColor(R.color.running_textcolor));
            tvRunning.setText(getString(R.string.running));
            mBinding.tabs.getTabAt(1).setCustomView(relativeLayoutrunning);


            RelativeLayout relativeLayoutidle = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab, mBinding.tabs, false);
            tvIdle = relativeLayoutidle.findViewById(R.id.tab);
            relativeLayoutidle.setBackgroundColor(getResources().getColor(R.color.idle_textcolor));
            tvIdle.setText(getString(R.string.idle));
            mBinding.tabs.getTabAt(2).setCustomView(relativeLayoutidle);

            RelativeLayout relativeLayoutnocommun = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab, mBinding.tabs, false);
            tvNoComm = relativeLayoutnocommun.findViewById(R.id.tab);
            relativeLayoutnocommun.setBackgroundColor(getResources().getColor(R.color.nocomm_textcolor));
            tvNoComm.setText(getString(R.string.nocomm));
            mBinding.tabs.getTabAt(3).setCustomView(relativeLayoutnocommun);

            RelativeLayout relativeLayoutmaintanance = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab, mBinding.tabs, false);
            tvmaintanance = relativeLayoutmaintanance.findViewById(R.id.tab);
            relativeLayoutmaintanance.setBackgroundColor(getResources().getColor(R.color.maintanance_color));
            tvmaintanance.setText(getString(R.string.maintanance));
            mBinding.tabs.getTabAt(4).setCustomView(relativeLayoutmaintanance);

            RelativeLayout relativeLayoutpoweroff = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab, mBinding.tabs, false);
            tvpoweroff = relativeLayoutpoweroff.findViewById(R.id.tab);
            relativeLayoutpoweroff.setBackgroundColor(getResources().getColor(R.color.poweroff_color));
            tvpoweroff.setText(getString(R.string.poweroff));
            mBinding.tabs.getTabAt(5).setCustomView(relativeLayoutpoweroff);
        }
    }

    /**
     * The order of addFrag fixes the page positions 0 to 5 (total, running, idle, no comm,
     * maintenance, power off). setupTab, setTabbarValue, the timer and the callback all index tabs
     * by these positions.
     */
    private void setupViewPager(ViewPager viewPager) {
        fragmentTotal = new TotalFragment();
        fragmentRunning = new RunningFragment();
        fragmentIdle = new IdleFragment();
        fragmentNocomm = new NoCommFragment();
        fragmentMaintanance = new MaintananceFragment();
        fragmentPoweroff = new PoweroffFragment();
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(fragmentTotal, getString(R.string.total));
        adapter.addFrag(fragmentRunning, getString(R.string.running));
        adapter.addFrag(fragmentIdle, getString(R.string.idle));
        adapter.addFrag(fragmentNocomm, getString(R.string.nocomm));
        adapter.addFrag(fragmentMaintanance, getString(R.string.maintanance));
        adapter.addFrag(fragmentPoweroff, getString(R.string.poweroff));
        viewPager.setAdapter(adapter);

        // Selecting a tab clears the search box and hides the keyboard. Setting "" fires the
        // TextWatcher, which then hides the clear icon.
        mBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mBinding.edtsearch.setText("");
                Utils.hideKeyBoard(viewPager, HomeActivity.this);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // onPageScrolled fires repeatedly during a swipe, so the search box is emptied and the
        // keyboard hidden throughout any page drag.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mBinding.edtsearch.setText("");
                Utils.hideKeyBoard(viewPager, HomeActivity.this);

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * The drawer receives the returned fragment and places it through replaceFragment.
     */
    @Override
    public Fragment onDrawerItemSelected(View view, int position, String title) {
        return displayView(title);
    }

    @Override
    public void replaceFragment(Fragment fragment) {
        replaceFragmentInDrawer(fragment);
    }

    /**
     * Builds one DrawerItemBean per title, pairing title[i] with img[i]. An exception is logged
     * and leaves the rows built so far, and the drawer is still set up with them.
     */
    public void setupMenus() {
        try {
            for (int i = 0; i < title.length; i++) {
                DrawerItemBean dataBean = new DrawerItemBean();
                dataBean.setTitle(title[i]);
                dataBean.setImage(img[i]);
                item.add(dataBean);
            }
        } catch (Exception e) {
            Logger.printLog(getApplicationContext().getClass().getName(), e.getMessage());
        }

        // The drawer fragment is declared in the layout, so it is found by id instead of being
        // added here.
        DrawerFragment drawerFragment = (DrawerFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer), mBinding.rlMain.toolbar, item);
        drawerFragment.setDrawerListener(this);
    }

    /**
     * Switches the toolbar, tabs and picker into the mode for the chosen drawer title and returns
     * the fragment field. For Logout, for a title with no case, and for Tracking Logs by a user
     * who is not plant_manager or admin, the fragment is left as it was, so the previous screen is
     * returned.
     */
    private Fragment displayView(String title) {
        switch (title) {
            case "Home":
                setToolBarHeight(getResources().getDimension(R.dimen.margin_fifty));
                mBinding.llSelectGroup.setVisibility(View.GONE);
                mBinding.edtsearch.setText("");
                mBinding.viewline.setVisibility(View.VISIBLE);
                mBinding.rlMain.tvTitle.setText(title);
                // Home shows the progress view and the tabs again, which the other modes hid
                // through HideTablayoutViewpager.
                mBinding.progresslayout.progress.setVisibility(View.VISIBLE);
                mBinding.tabs.setVisibility(View.VISIBLE);
                mBinding.viewpager.setVisibility(View.VISIBLE);
                mBinding.rlToolbar.setBackgroundColor(getResources().getColor(R.color.edt_bg));
                fragment = new TotalFragment();
                if (!Utils.getTrimmedString(Preferences.getGroupDialogTitle()).equals("")) {
                    mBinding.tvSelectVehicle.setText(Preferences.getGroupDialogTitle());
                }
                // Home restarts periodic refresh: the old timer is cancelled first, so only one
                // Timer is running, and then a fresh one is scheduled.
                if (Utils.isNetworkAvailable(mActivity, true, false)) {
                    cancelTimer();
                    autoApiCallwithTimer();
                }
                break;
            case "DashBoard":
                // The dashboard hides the picker as well as the tabs, and it stops periodic list
                // refresh.
                hideAllViewForDashboard(title);
                fragment = new MapDashboardFrg();
                cancelTimer();
                break;
            case "Stoppage Report":
                // Report screens show the vehicle picker and then fetch its vehicle list.
                // callUserVehicleAPI also stops the Home refresh timer when a network is
                // available.
                hideViewOnNavigation(title);
                fragment = new StoppageFragment();
                callUserVehicleAPI();
                break;
            case "Distance Report":
                hideViewOnNavigation(title);
                fragment = new DistanceFragment();
                callUserVehicleAPI();
                break;
            case "Speed Monitor Report":
                hideViewOnNavigation(title);
                fragment = new SpeedMonitorFragment();
                callUserVehicleAPI();
                break;
            case "Travel History":
                hideViewOnNavigation(title);
                fragment = new TravelHistoryFragment();
                callUserVehicleAPI();
                break;
            case "Tracking Logs":
                hideViewOnNavigation(title);
                // Only plant_manager and admin users get the tracking logs screen. For
                // plant_manager the picker list is requested with user_id "1" rather than the
                // stored user id, while admin goes through callUserVehicleAPI.
                if (Preferences.getUsertype() != null && (Preferences.getUsertype().equals("plant_manager") || Preferences.getUsertype().equals("admin"))) {
                    fragment = new TrackinglogsFragment();
                    if (Preferences.getUsertype().equals("plant_manager")) {
                        if (!Utils.getTrimmedString(Preferences.getUserId()).equals("") && Preferences.getUserProfile() != null) {
                            UserVehicleDialogRequest request = new UserVehicleDialogRequest();
                            request.setUser_id("1");
                            new APIRequest().getUserVehicle(request, callBack);
                        }
                    } else {
                        callUserVehicleAPI();
                    }
                } else {
                    // Users without tracking-log access keep the previous screen. Only the search
                    // text and the divider change, and refresh stops.
                    mBinding.edtsearch.setText("");
                    mBinding.viewline.setVisibility(View.GONE);
                    cancelTimer();
                }
                break;
            case "Route Replay":
                hideViewOnNavigation(title);
                fragment = new RouteReplayFragment();
                callUserVehicleAPI();
                break;

            case "Live Tracking":
                hideViewOnNavigation(title);
                fragment = new LivetrackingFragment();
                callUserVehicleAPI();
                break;

            case "Change Password":
                // Change Password uses the short toolbar, hides both the picker and the search
                // bar, and stops refresh.
                setToolBarHeight(getResources().getDimension(R.dimen.margin_fifty));
                mBinding.edtsearch.setText("");
                mBinding.viewline.setVisibility(View.GONE);
                mBinding.llSelectGroup.setVisibility(View.GONE);
                cancelTimer();
                mBinding.llsearch.setVisibility(View.GONE);
                HideTablayoutViewpager(title);
                fragment = new ChangePasswordFragment();
                break;
            case "Logout":
                mBinding.edtsearch.setText("");
                mBinding.viewline.setVisibility(View.GONE);
                // Logout asks for confirmation first. Only "yes" with a network sends the request,
                // and the session is cleared later in callBack when the server replies with status
                // 1.
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.AppCompatAlertDialogStyle);
                builder.setTitle(getString(R.string.logout_title));
                builder.setMessage(getString(R.string.logout_alert));
                builder.setPositiveButton(mActivity.getString(R.string.yes), (dialogInterface, i) -> {
                    try {
                        dialogInterface.dismiss();
                        if (Utils.isNetworkAvailable(mActivity, true, false)) {
                            callLogoutRequest();
                        }
                    } catch (Exception e) {
                        Logger.printLog(getApplicationContext().getClass().getName(), e.getMessage());
                    }
                });
                builder.setNegativeButton(mActivity.getString(R.string.no), (dialogInterface, i) -> dialogInterface.dismiss());
                builder.show();
                break;
        }
        // The area-type icon is hidden for every title, including ones with no case.
        mBinding.rlMain.ivAreaType.setVisibility(View.GONE);
        return fragment;
    }

    /**
     * The dimension in pixels is truncated to int for the layout height. The cast requires the
     * toolbar's parent to give it RelativeLayout.LayoutParams.
     */
    private void setToolBarHeight(float height) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.rlMain.toolbar.getLayoutParams();
        params.height = (int) height;
        mBinding.rlMain.toolbar.setLayoutParams(params);
    }

    /**
     * Leaving Home stops list refresh and loads the picker's vehicle list. Without a network
     * neither happens.
     */
    private void callUserVehicleAPI() {
        if (Utils.isNetworkAvailable(mActivity, true, false)) {
            cancelTimer();
            callUserVehicleDialogRequest();
        }
    }

    /**
     * Used by the report screens: tall toolbar, picker visible, search hidden. It differs from
     * hideAllViewForDashboard only in showing the picker.
     */
    private void hideViewOnNavigation(String title) {
        setToolBarHeight(getResources().getDimension(R.dimen.margin_seventy));
        mBinding.llSelectGroup.setVisibility(View.VISIBLE);
        mBinding.viewline.setVisibility(View.GONE);
        mBinding.llsearch.setVisibility(View.GONE);
        mBinding.edtsearch.setText("");
        HideTablayoutViewpager(title);
    }

    private void hideAllViewForDashboard(String title) {
        setToolBarHeight(getResources().getDimension(R.dimen.margin_seventy));
        mBinding.llSelectGroup.setVisibility(View.GONE);
        mBinding.viewline.setVisibility(View.GONE);
        mBinding.llsearch.setVisibility(View.GONE);
        mBinding.edtsearch.setText("");
        HideTablayoutViewpager(title);
    }

    /**
     * Timer.cancel is final for that Timer; to resume refresh, autoApiCallwithTimer creates a new
     * one.
     */
    public void cancelTimer() {
        if (timer != null)
            timer.cancel();
    }

    /**
     * A null fragment is ignored, so drawer picks that return null change nothing. The commit is
     * applied asynchronously by the fragment manager.
     */
    private void replaceFragmentInDrawer(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    /**
     * Besides hiding tabs, pager and loader, this relabels the picker and its heading to the
     * vehicle title, because report screens pick vehicles rather than groups.
     */
    public void HideTablayoutViewpager(String title) {
        mBinding.tabs.setVisibility(View.GONE);
        mBinding.viewpager.setVisibility(View.GONE);
        mBinding.progresslayout.progress.setVisibility(View.GONE);
        mBinding.rlMain.tvTitle.setText(title);
        mBinding.tvSelectVehicle.setText(getText(R.string.title_vehicle));
        mBinding.rlToolbar.setBackgroundColor(getResources().getColor(R.color.white_color));
        dialogtitle = getString(R.string.title_vehicle);
    }

    @SuppressWarnings("unchecked")
    void searchDialog() {
        // The picker opens only after a vehicle or group list has arrived; until then a tap does
        // nothing.
        if (dialogGroupList != null) {
            SimpleSearchDialogCompat dialog = new SimpleSearchDialogCompat<>(HomeActivity.this, dialogtitle, "Search...", null, dialogGroupList, (baseSearchDialogCompat, selectedItem, position) -> {
                // Forces the next data request to show the full-screen loader, since the choice
                // replaces the whole list.
                showFirsttimeDialog = true;
                mBinding.tvSelectVehicle.setText(selectedItem.getTitle());
                selectedId = selectedItem.getGroup_id();
                // Resolves the tab that is current when the user picks an item; position 0 always
                // maps to the kept TotalFragment.
                fragmentViewpager = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + mBinding.viewpager.getCurrentItem());
                if (mBinding.viewpager.getCurrentItem() == 0)
                    fragmentViewpager = fragmentTotal;
                // On Home, the choice is saved as the group (restored by onCreate on the next
                // start) and the current tab's status list is reloaded. Saving happens only when
                // one of the six tab types matches.
                if (fragment instanceof TotalFragment) {
                    if (fragmentViewpager instanceof TotalFragment) {
                        Preferences.setGroupDialogTitle(selectedItem.getTitle());
                        Preferences.setDialogGroupId(selectedItem.getGroup_id());
                        callVehicleDetailsRequest(offset, showFirsttimeDialog, Constants.TOTAL_VEHICLE);
                    } else if (fragmentViewpager instanceof RunningFragment) {
                        Preferences.setGroupDialogTitle(selectedItem.getTitle());
                        Preferences.setDialogGroupId(selectedItem.getGroup_id());
                        callVehicleDetailsRequest(offset, showFirsttimeDialog, Constants.RUNNING_VEHICLE);
                    } else if (fragmentViewpager instanceof IdleFragment) {
                        Preferences.setGroupDialogTitle(selectedItem.getTitle());
                        Preferences.setDialogGroupId(selectedItem.getGroup_id());
                        callVehicleDetailsRequest(offset, showFirsttimeDialog, Constants.IDLE_VEHICLE);
                    } else if (fragmentViewpager instanceof NoCommFragment) {
                        Preferences.setGroupDialogTitle(selectedItem.getTitle());
                        Preferences.setDialogGroupId(selectedItem.getGroup_id());
                        callVehicleDetailsRequest(offset, showFirsttimeDialog, Constants.NO_COMM);
                    } else if (fragmentViewpager instanceof MaintananceFragment) {
                        Preferences.setGroupDialogTitle(selectedItem.getTitle());
                        Preferences.setDialogGroupId(selectedItem.getGroup_id());
                        callVehicleDetailsRequest(offset, showFirsttimeDialog, Constants.MAINTANANCE);
                    } else if (fragmentViewpager instanceof PoweroffFragment) {
                        Preferences.setGroupDialogTitle(selectedItem.getTitle());
                        Preferences.setDialogGroupId(selectedItem.getGroup_id());
                        callVehicleDetailsRequest(offset, showFirsttimeDialog, Constants.POWEROFF);
                    }
                } else if (fragment instanceof StoppageFragment) {
                    Preferences.setDialogVehicleId(selectedItem.getGroup_id());
                    Preferences.setVehicleDialogTitle(selectedItem.getTitle());
                    ((StoppageFragment) fragment).clearAdapterData();
                    ((StoppageFragment) fragment).callStoppageReportRequest(showFirsttimeDialog, selectedItem.getGroup_id());
                } else if (fragment instanceof DistanceFragment) {
                    Preferences.setDialogVehicleId(selectedItem.getGroup_id());
                    Preferences.setVehicleDialogTitle(selectedItem.getTitle());
                    ((DistanceFragment) fragment).clearAdapterData();
                    ((DistanceFragment) fragment).callDistanceRequest(showFirsttimeDialog, selectedItem.getGroup_id());
                } else if (fragment instanceof SpeedMonitorFragment) {
                    Preferences.setDialogVehicleId(selectedItem.getGroup_id());
                    Preferences.setVehicleDialogTitle(selectedItem.getTitle());
                    ((SpeedMonitorFragment) fragment).clearAdapterData();
                    ((SpeedMonitorFragment) fragment).callSpeedMonitorRequest(showFirsttimeDialog, selectedItem.getGroup_id());
                } else if (fragment instanceof MovementFragment) {
                    Preferences.setDialogVehicleId(selectedItem.getGroup_id());
                    Preferences.setVehicleDialogTitle(selectedItem.getTitle());
                    ((MovementFragment) fragment).clearAdapterData();
                    ((MovementFragment) fragment).callMovementReport(showFirsttimeDialog, selectedItem.getGroup_id());
                } else if (fragment instanceof LivetrackingFragment) {
                    Preferences.setDialogVehicleId(selectedItem.getGroup_id());
                    Preferences.setVehicleDialogTitle(selectedItem.getTitle());
                } else if (fragment instanceof TravelHistoryFragment) {
                    Preferences.setDialogVehicleId(selectedItem.getGroup_id());
                    Preferences.setVehicleDialogTitle(selectedItem.getTitle());
                    ((TravelHistoryFragment) fragment).clearAdapterData();
                    ((TravelHistoryFragment) fragment).callTrackingLogsRequest(showFirsttimeDialog, selectedItem.getGroup_id());
                } else if (fragment instanceof TrackinglogsFragment) {
                    Preferences.setDialogVehicleId(selectedItem.getGroup_id());
                    Preferences.setVehicleDialogTitle(selectedItem.getTitle());
                    ((TrackinglogsFragment) fragment).clearAdapterData();
                    ((TrackinglogsFragment) fragment).callTrackingLogsRequest(showFirsttimeDialog, selectedItem.getGroup_id());
                } else if (fragment instanceof RouteReplayFragment) {
                    Preferences.setDialogVehicleId(selectedItem.getGroup_id());
                    Preferences.setVehicleDialogTitle(selectedItem.getTitle());
                    ((RouteReplayFragment) fragment).ClearMapTimerTask();
                    ((RouteReplayFragment) fragment).callRouteReplayRequest(showFirsttimeDialog, selectedItem.getGroup_id());
                }
                // The dialog is dismissed after the reload request is sent, whichever branch ran.
                baseSearchDialogCompat.dismiss();
            });
            dialog.show();
            // The serif typeface is set after show, once the search box view exists.
            dialog.getSearchBox().setTypeface(Typeface.SERIF);
        }
    }

    /**
     * Sends the logout request only when a user id is stored. The progress dialog opened here is
     * closed at the top of either callback method.
     */
    public void callLogoutRequest() {
        if (!Utils.getTrimmedString(Preferences.getUserId()).equals("")) {
            ShowProgressDialog(mActivity, getString(R.string.please_wait));
            LogoutRequest request = new LogoutRequest();
            request.setUser_id(Preferences.getUserId());
            request.setIpaddress(Preferences.getDeviceToken());
            request.setUserloginlogid(Preferences.getUserLogid());
            new APIRequest().getLogout(request, callBack);
        }
    }

    /**
     * One callback serves logout, vehicle-list and picker-list requests, and tells them apart by
     * the reply's runtime class. Each success path closes the progress dialog first.
     */
    ResponseCallback callBack = new ResponseCallback() {
        @Override
        public void responseSuccessCallBack(Object object) {
            hideProgressDialog();
            if (object instanceof LogoutResponse) {
                try {
                    LogoutResponse logoutResponse = (LogoutResponse) object;
                    // Status 1 clears the session preferences and opens login with CLEAR_TASK and
                    // NEW_TASK, so this activity and the back stack are removed and Back cannot
                    // return here.
                    if (logoutResponse.getStatus() == 1) {
                        Preferences.setUserId(null);
                        Preferences.setUserProfile(null);
                        Preferences.setVehicleDialogTitle(null);
                        Preferences.setGroupDialogTitle(null);
                        Preferences.setUserLogid(null);
                        Preferences.setDialogGroupId(null);
                        Preferences.setDialogVehicleId(null);
                        Intent openMain = new Intent(mActivity, LoginActivity.class);
                        openMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(openMain);
                        finish();
                    } else {
                        Utils.showAlert(mActivity, getString(R.string.app_name), logoutResponse.getMessage());
                    }
                } catch (Exception e) {
                    Logger.printLog(getApplicationContext().getClass().getName(), e.getMessage());
                }
            } else if (object instanceof VehicleDataResponse) {
                try {
                    hideLoader(mBinding.progresslayout.progress);
                    mBinding.viewpager.setVisibility(View.VISIBLE);
                    VehicleDataResponse vehicleListResponse = (VehicleDataResponse) object;
                    // Status is compared as the string "1"; any other value takes the empty-list
                    // path below.
                    if (vehicleListResponse.getStatus().equals("1")) {
                        if (vehicleListResponse.getData() != null) {
                            fragmentViewpager = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + mBinding.viewpager.getCurrentItem());
                            if (mBinding.viewpager.getCurrentItem() == 0)
                                fragmentViewpager = fragmentTotal;
                            // For load more, the recycler is taken from the current tab's view,
                            // which requires that fragment's view to exist.
                            if (isLoadMore)
                                homeRecycleview = fragmentViewpager.getView().findViewById(R.id.rvHome);

                            if (fragmentViewpager instanceof TotalFragment) {
                                // Example: a reply with 20 rows and a server total of 57 first
                                // sets total to "20". setTotalCount then makes it "57", so the tab
                                // reads 57. If isLoadMore is set, total is reset to "20" and the
                                // tab label shows 20.
                                totalVehicleList = new ArrayList<>();
                                totalVehicleList.addAll(vehicleListResponse.getData().getVehicle_details());
                                total = totalVehicleList.size() + "";
                                Log.e("total", total);
                                // The search bar is hidden when the returned list is empty and
                                // shown otherwise.
                                if (totalVehicleList.size() == 0)
                                    mBinding.llsearch.setVisibility(View.GONE);
                                else
                                    mBinding.llsearch.setVisibility(View.VISIBLE);
                                // The current search text goes along with the new list, so an
                                // active filter survives each refresh.
                                fragmentTotal.setList(totalVehicleList, mBinding.edtsearch.getText().toString());
                                setTotalCount(vehicleListResponse);
                                if (isLoadMore) {
                                    homeRecycleview.refreshComplete(totalVehicleList.size());
                                    total = totalVehicleList.size() + "";
                                    Log.e("Total=", total);
                                }

                            } else if (fragmentViewpager instanceof RunningFragment) {
                                runningList = new ArrayList<>();
                                runningList.addAll(vehicleListResponse.getData().getVehicle_details());
                                runningValue = runningList.size() + "";
                                Log.e("running=", runningValue);
                                if (runningList.size() == 0)
                                    mBinding.llsearch.setVisibility(View.GONE);
                                else
                                    mBinding.llsearch.setVisibility(View.VISIBLE);
                                fragmentRunning.setList(runningList, mBinding.edtsearch.getText().toString());
                                setTotalCount(vehicleListResponse);
                                if (isLoadMore) {
                                    homeRecycleview.refreshComplete(runningList.size());
                                    runningValue = runningList.size() + "";
                                    Log.e("Running=", runningList.size() + "");
                                }
                            } else if (fragmentViewpager instanceof IdleFragment) {
                                idleList = new ArrayList<>();
                                idleList.addAll(vehicleListResponse.getData().getVehicle_details());
                                idleValue = idleList.size() + "";
                                Log.e("idleValue", idleValue);
                                if (idleList.size() == 0)
                                    mBinding.llsearch.setVisibility(View.GONE);
                                else
                                    mBinding.llsearch.setVisibility(View.VISIBLE);
                                fragmentIdle.setList(idleList, mBinding.edtsearch.getText().toString());
                                setTotalCount(vehicleListResponse);
                                if (isLoadMore) {
                                    homeRecycleview.refreshComplete(idleList.size());
                                    idleValue = idleList.size() + "";
                                }

                            } else if (fragmentViewpager instanceof NoCommFragment) {
                                noCommList = new ArrayList<>();
                                noCommList.addAll(vehicleListResponse.getData().getVehicle_details());
                                noCommunValue = noCommList.size() + "";
                                if (noCommList.size() == 0)
                                    mBinding.llsearch.setVisibility(View.GONE);
                                else
                                    mBinding.llsearch.setVisibility(View.VISIBLE);
                                fragmentNocomm.setList(noCommList, mBinding.edtsearch.getText().toString());
                                setTotalCount(vehicleListResponse);
                                if (isLoadMore) {
                                    homeRecycleview.refreshComplete(noCommList.size());
                                    noCommunValue = noCommList.size() + "";
                                }

                            } else if (fragmentViewpager instanceof MaintananceFragment) {
                                maintanancelist = new ArrayList<>();
                                maintanancelist.addAll(vehicleListResponse.getData().getVehicle_details());
                                maintanancevalue = maintanancelist.size() + "";
                                if (maintanancelist.size() == 0)
                                    mBinding.llsearch.setVisibility(View.GONE);
                                else
                                    mBinding.llsearch.setVisibility(View.VISIBLE);
                                fragmentMaintanance.setList(maintanancelist, mBinding.edtsearch.getText().toString());
                                setTotalCount(vehicleListResponse);
                                if (isLoadMore) {
                                    homeRecycleview.refreshComplete(maintanancelist.size());
                                    maintanancevalue = maintanancelist.size() + "";
                                }

                            } else if (fragmentViewpager instanceof PoweroffFragment) {
                                powerofflist = new ArrayList<>();
                                powerofflist.addAll(vehicleListResponse.getData().getVehicle_details());
                                poweroffvalue = powerofflist.size() + "";
                                if (powerofflist.size() == 0)
                                    mBinding.llsearch.setVisibility(View.GONE);
                                else
                                    mBinding.llsearch.setVisibility(View.VISIBLE);
                                fragmentPoweroff.setList(powerofflist, mBinding.edtsearch.getText().toString());
                                setTotalCount(vehicleListResponse);
                                if (isLoadMore) {
                                    homeRecycleview.refreshComplete(powerofflist.size());
                                    poweroffvalue = powerofflist.size() + "";
                                }
                            }
                            // All six labels are redrawn from the count strings, not only the
                            // current tab's. A non-numeric string makes parseInt throw, which the
                            // catch below logs.
                            setTabbarValue(0, Integer.parseInt(total));
                            setTabbarValue(1, Integer.parseInt(runningValue));
                            setTabbarValue(2, Integer.parseInt(idleValue));
                            setTabbarValue(3, Integer.parseInt(noCommunValue));
                            setTabbarValue(4, Integer.parseInt(maintanancevalue));
                            setTabbarValue(5, Integer.parseInt(poweroffvalue));
                            // Ends the pull-to-refresh spinner that onSwipeRefresh registered, if
                            // it is still spinning.
                            if (swipetoRefreshLayout != null && swipetoRefreshLayout.isRefreshing())
                                swipetoRefreshLayout.setRefreshing(false);
                        }
                    } else {
                        // A status other than "1" empties only the current tab and zeroes its
                        // label. The other tabs keep their lists and counts.
                        fragmentViewpager = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + mBinding.viewpager.getCurrentItem());
                        if (mBinding.viewpager.getCurrentItem() == 0)
                            fragmentViewpager = fragmentTotal;
                        if (isLoadMore)
                            homeRecycleview = fragmentViewpager.getView().findViewById(R.id.rvHome);
                        mBinding.llsearch.setVisibility(View.GONE);
                        if (fragmentViewpager instanceof TotalFragment) {
                            fragmentTotal.setList(new ArrayList<>(), mBinding.edtsearch.getText().toString());
                            setTabbarValue(0, 0);
                        } else if (fragmentViewpager instanceof RunningFragment) {
                            fragmentRunning.setList(new ArrayList<>(), mBinding.edtsearch.getText().toString());
                            setTabbarValue(1, 0);

                        } else if (fragmentViewpager instanceof IdleFragment) {
                            fragmentIdle.setList(new ArrayList<>(), mBinding.edtsearch.getText().toString());
                            setTabbarValue(2, 0);
                        } else if (fragmentViewpager instanceof NoCommFragment) {
                            fragmentNocomm.setList(new ArrayList<>(), mBinding.edtsearch.getText().toString());
                            setTabbarValue(3, 0);
                        } else if (fragmentViewpager instanceof MaintananceFragment) {
                            fragmentMaintanance.setList(new ArrayList<>(), mBinding.edtsearch.getText().toString());
                            setTabbarValue(4, 0);
                        } else if (fragmentViewpager instanceof PoweroffFragment) {
                            fragmentPoweroff.setList(new ArrayList<>(), mBinding.edtsearch.getText().toString());
                            setTabbarValue(5, 0);
                        }

                        if (swipetoRefreshLayout != null && swipetoRefreshLayout.isRefreshing())
                            swipetoRefreshLayout.setRefreshing(false);
                        // The server message is shown only for load more; timer and first-load
                        // failures stay silent apart from the empty list.
                        if (isLoadMore) {
                            homeRecycleview.refreshComplete(0);
                            Utils.showAlert(mActivity, getString(R.string.app_name), vehicleListResponse.getMessage());
                        }

                    }
                } catch (Exception e) {
                    Logger.printLog(getApplicationContext().getClass().getName(), e.getMessage());
                }
            } else if (object instanceof UserVehiclesDialogResponse) {
                try {
                    UserVehiclesDialogResponse userVehicleDialog = (UserVehiclesDialogResponse) object;
                    if (userVehicleDialog.getStatus() == 1) {
                        if (userVehicleDialog.getData() != null) {
                            // The picker list is rebuilt wholesale from the reply, with one entry
                            // per vehicle built from its number and id. A reply with null data
                            // keeps the previous list.
                            dialogGroupList = new ArrayList<>();
                            for (int i = 0; i < userVehicleDialog.getData().size(); i++)
                                dialogGroupList.add(new SearchDialogBean(userVehicleDialog.getData().get(i).getVehicleno(), userVehicleDialog.getData().get(i).getVehicleid()));
                        }
                    } else {
                        Utils.showAlert(mActivity, getString(R.string.app_name), userVehicleDialog.getMessage());
                    }
                } catch (Exception e) {
                    Logger.printLog(getApplicationContext().getClass().getName(), e.getMessage());
                }
            }
        }

        // Failures close the progress dialog and show the server message. The "" + prefix turns a
        // null message into the text "null" instead of throwing.
        @Override
        public void responseFailCallBack(Object object) {
            hideProgressDialog();
            if (object instanceof LogoutResponse) {
                LogoutResponse logoutResponse = (LogoutResponse) object;
                Utils.showAlert(mActivity, getString(R.string.app_name), "" + logoutResponse.getMessage());
            } else if (object instanceof VehicleDataResponse) {
                VehicleDataResponse vehiclesFilterRespon = (VehicleDataResponse) object;
                Utils.showAlert(mActivity, getString(R.string.app_name), "" + vehiclesFilterRespon.getMessage());
            } else if (object instanceof UserVehiclesDialogResponse) {
                UserVehiclesDialogResponse userVehicleDialog = (UserVehiclesDialogResponse) object;
                Utils.showAlert(mActivity, getString(R.string.app_name), "" + userVehicleDialog.getMessage());
            }
        }
    };

    /**
     * The TimerTask runs on the Timer's own thread and posts to a Handler created on the calling
     * (main) thread, so the requests and label updates run on the UI thread. The first run is
     * immediate (delay 0) and then repeats every 10000 ms.
     */
    private void autoApiCallwithTimer() {
        final Handler handler = new Handler();
        timer = new Timer();
        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(() -> {
                    try {
                        // Ticks do nothing until fragmentViewpager has been set by search, the
                        // picker or a vehicle-data reply.
                        if (fragmentViewpager != null) {
                            if (fragmentViewpager instanceof TotalFragment) {
                                callVehicleDetailsRequest(offset, false, Constants.TOTAL_VEHICLE);
                                // The label is set at once from the current list's size; the reply
                                // then redraws all labels from the server counts.
                                setTabbarValue(0, totalVehicleList.size());
                            } else if (fragmentViewpager instanceof RunningFragment) {
                                callVehicleDetailsRequest(offset, false, Constants.RUNNING_VEHICLE);
                                setTabbarValue(1, runningList.size());
                            } else if (fragmentViewpager instanceof IdleFragment) {
                                callVehicleDetailsRequest(offset, false, Constants.IDLE_VEHICLE);
                                setTabbarValue(2, idleList.size());
                            } else if (fragmentViewpager instanceof NoCommFragment) {
                                callVehicleDetailsRequest(offset, false, Constants.NO_COMM);
                                setTabbarValue(3, noCommList.size());
                            } else if (fragmentViewpager instanceof MaintananceFragment) {
                                callVehicleDetailsRequest(offset, false, Constants.MAINTANANCE);
                                setTabbarValue(4, maintanancelist.size());
                            } else if (fragmentViewpager instanceof PoweroffFragment) {
                                callVehicleDetailsRequest(offset, false, Constants.POWEROFF);
                                setTabbarValue(5, powerofflist.size());
                            }
                        }
                        Log.e("autoApiCallwithTimer()", "Refreshing.....");
                    } catch (Exception e) {
                        Logger.printLog(getApplicationContext().getClass().getName(), e.getMessage());
                    }
                });
            }
        };
        timer.schedule(doAsynchronousTask, 0, 10000); //execute in every 10 sec
    }

    /**
     * Positions 0 to 5 follow the page order from setupViewPager; any other position is ignored.
     * Only the Total label is built without a leading space.
     */
    final void setTabbarValue(int position, int value) {
        if (position == 0) {
            tvTotal.setText(getString(R.string.total) + " " + getString(R.string.leftbracket) + value + getString(R.string.rightbracket));
        } else if (position == 1) {
            tvRunning.setText(" " + getString(R.string.running) + " " + getString(R.string.leftbracket) + value + getString(R.string.rightbracket));
        } else if (position == 2) {
            tvIdle.setText(" " + getString(R.string.idle) + " " + getString(R.string.leftbracket) + value + getString(R.string.rightbracket));
        } else if (position == 3) {
            tvNoComm.setText(" " + getString(R.string.nocomm) + " " + getString(R.string.leftbracket) + value + getString(R.string.rightbracket));
        } else if (position == 4) {
            tvmaintanance.setText(" " + getString(R.string.maintanance) + " " + getString(R.string.leftbracket) + value + getString(R.string.rightbracket));
        } else if (position == 5) {
            tvpoweroff.setText(" " + getString(R.string.poweroff) + " " + getString(R.string.leftbracket) + value + getString(R.string.rightbracket));
        }
    }

    /**
     * Copies the server's six counters into the count strings. It requires getData().getCounts()
     * to be non-null, otherwise the callback's catch logs the exception.
     */
    private void setTotalCount(VehicleDataResponse vehicleListResponse) {
        total = vehicleListResponse.getData().getCounts().getTotal_vehicle_count() + "";
        runningValue = vehicleListResponse.getData().getCounts().getRunning_vehicle_count() + "";
        idleValue = vehicleListResponse.getData().getCounts().getIdle_vehicle_count() + "";
        noCommunValue = vehicleListResponse.getData().getCounts().getNo_comma_vehicle_count() + "";
        maintanancevalue = vehicleListResponse.getData().getCounts().getMaintenance_vehicle_count() + "";
        poweroffvalue = vehicleListResponse.getData().getCounts().getPoweroff_vehicle_count() + "";
    }

    /**
     * Sends nothing unless a user id and a profile are stored. The offset parameter shadows the
     * field, limit always comes from the field, and vehicleType tells APIRequest which status list
     * to fetch.
     */
    public void callVehicleDetailsRequest(int offset, boolean showFirsttimeDialog, String vehicleType) {
        if (!Utils.getTrimmedString(Preferences.getUserId()).equals("") && Preferences.getUserProfile() != null) {
            // The flag is stored on the activity, so the picker's later check and this loader
            // decision share the same value.
            this.showFirsttimeDialog = showFirsttimeDialog;
            if (this.showFirsttimeDialog) {
                mBinding.viewpager.setVisibility(View.GONE);
                showLoader(mBinding.progresslayout.progress);
            }
            VehicleDetailsRequest request = new VehicleDetailsRequest();
            request.setUser_id(Preferences.getUserId());
            request.setOffset(String.valueOf(offset));
            request.setLimit(String.valueOf(HomeActivity.this.limit));
            new APIRequest().getVehicleData(request, callBack, vehicleType);
        }
    }

    public void callUserVehicleDialogRequest() {
        if (!Utils.getTrimmedString(Preferences.getUserId()).equals("") && Preferences.getUserProfile() != null) {
            UserVehicleDialogRequest request = new UserVehicleDialogRequest();
            request.setUser_id(Preferences.getUserId());
            new APIRequest().getUserVehicle(request, callBack);
        }
    }

    /**
     * Keeps the caller's refresh layout so that the callback can stop its spinner once the reply
     * is handled, whether it succeeds or comes back with a non-"1" status.
     */
    @Override
    public void onSwipeRefresh(int offset, boolean showFirsttimeDialog, SwipeRefreshLayout swipetoRefreshLayout, String vehicleType) {
        this.swipetoRefreshLayout = swipetoRefreshLayout;
        if (Utils.isNetworkAvailable(mActivity, true, false))
            callVehicleDetailsRequest(offset, showFirsttimeDialog, vehicleType);
    }

    /**
     * isLoadMore is updated only when a network is available; otherwise the previous value stays.
     */
    @Override
    public void callVehicleAPI(int offset, boolean showFirsttimeDialog, String vehicleType, boolean isLoadMore) {
        if (Utils.isNetworkAvailable(mActivity, true, false)) {
            this.isLoadMore = isLoadMore;
            callVehicleDetailsRequest(offset, showFirsttimeDialog, vehicleType);
        }
    }

    /**
     * Gives fragments access to the shared bindings, such as the search box and loader.
     */
    public ActivityHomeBinding getmBinding() {
        return mBinding;
    }



    /**
     * Opens the socket to the fixed endpoint. Listener callbacks arrive on OkHttp's threads, which
     * is why output moves its work onto the UI thread.
     */
    private void start() {
        request = new Request.Builder().url("wss://tracker.example:9092/WebSocket1_0_0/endpoint").build();
        EchoWebSocketListener listener = new EchoWebSocketListener();
        ws = client.newWebSocket(request, listener);
    }

    private final class EchoWebSocketListener extends WebSocketListener {
        /**
         * The WebSocket protocol's normal-closure status code.
         */
        private static final int NORMAL_CLOSURE_STATUS = 1000;

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            output("" + text);
            Log.e("text", text);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // Answers the server's close frame with a normal close, completing the closing
            // handshake.
            webSocket.close(NORMAL_CLOSURE_STATUS, null);
            output("Closing : " + code + " / " + reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            // Failure text, like the closing text, goes through output, where it does not parse as
            // position data; the exception is caught and only logged.
            output("Error : " + t.getMessage());
        }


    }

    /**
     * On the UI thread, parses the message as Data and checks that lt and lg parse as doubles; a
     * bad or missing value throws and skips the launch. Each valid message starts a new
     * LivetrackingActivity with the lt and lg strings as extras.
     */
    private void output(final String txt) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Log.e("data=", txt);

                try {
                    Gson gson = new GsonBuilder().create();
                    ArrayList<Gson> items = new ArrayList<Gson>();
                    data = gson.fromJson(txt, Data.class);

                    String lt = data.getLt();
                    Log.e("lt2=", lt);
                    String lg = data.getLg();
                    String speed = data.getSpeed();
                    String dateTime = data.getDateTime();


                    Double lattitude = Double.parseDouble(lt);
                    Double longitude = Double.parseDouble(lg);

                    Intent intent = new Intent(HomeActivity.this, LivetrackingActivity.class);

                    intent.putExtra("lt", lt);
                    // The second putExtra writes the same key and value again; only the log line
                    // differs.
                    Log.e("lt=", intent.putExtra("lt", lt) + "");
                    intent.putExtra("lg", lg);

                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Fetches the store listing page off the main thread and returns the text of the selected
     * element, or null on any exception (timeout, missing element, no network). onPostExecute then
     * runs on the main thread.
     */
    private class GetVersionCode extends AsyncTask<Void, String, String> {

        @Override
        protected String doInBackground(Void... voids) {

            String newVersion = null;
            try {
                // The store page request uses a 30000 ms timeout and fixed user-agent and referrer
                // headers; .get(7) throws if fewer than eight elements match the selector.
                newVersion = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=it")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get()
                        .select(".hAyfc .htlgb")
                        .get(7)
                        .ownText();
            } catch (Exception e) {
                return newVersion;
            }
            return newVersion;
        }

        @Override
        protected void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);

            // A null or empty result skips the check. Otherwise Utils.isNewerVersion compares the
            // installed name with the store name, and only then does the prompt appear.
            if (onlineVersion != null && !onlineVersion.isEmpty()) {
                if (Utils.isNewerVersion(currentVersion, onlineVersion)) {
                    //show dialog
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(HomeActivity.this);
                    builder.setTitle("New version available ! ");
                    builder.setIcon(R.drawable.alert);
                    // The dialog cannot be dismissed by Back or by tapping outside; its only
                    // button is Update.
                    builder.setCancelable(false);
                    builder.setMessage("Please update application to new version .");

                    builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Update opens the store listing for this package with a plain
                            // ACTION_VIEW intent.
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                            startActivity(i);
                        }
                    });

                    final android.app.AlertDialog alertDialog = builder.create();
                    // The window animation style is set before show so that it applies when the
                    // dialog first appears.
                    alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                    alertDialog.show();
                }
            }
        }

    }
 }
