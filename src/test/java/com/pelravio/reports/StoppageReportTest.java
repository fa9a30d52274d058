/*
 * Tests the Stoppage Report from both Home's drawer and the per-vehicle menu. The covered steps
 * are changing the idle speed, opening StoppageInfoActivity from a row, and opening the live
 * tracking map from a stop. Started activities are only recorded by Robolectric, so each follow-up
 * screen is built by hand from the captured intent. The refresh test temporarily points the shared
 * static Constants.BASE_URL at a local reply server, and restarts the usual server in a finally
 * block so later steps and tests reach the normal data again.
 */
package com.pelravio.reports;

import static com.pelravio.UserSteps.alertAfter;
import static com.pelravio.UserSteps.day;
import static com.pelravio.UserSteps.row;
import static com.pelravio.UserSteps.rows;
import static com.pelravio.UserSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.pelravio.R;
import com.pelravio.TrackerTestSupport;
import com.pelravio.UserSteps;
import com.pelravio.common.Constants;
import com.pelravio.home.activities.HomeActivity;
import com.pelravio.home.activities.HomeMoreDialogActivity;
import com.pelravio.map.activity.LivetrackingActivity;
import com.pelravio.stoppagereport.activity.StoppageInfoActivity;
import com.pelravio.stoppagereport.fragment.StoppageFragment;
import com.pelravio.stoppagereport.model.StoppageInfoBean;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoppageReportTest {

    /**
     * MH14EF9012 (vehicle 103 in tracker-data.json) stood yesterday from 14:55 to 15:25 at idle
     * speed 5; at idle speed 40 also 14:15, 14:40, 15:40 and 16:05 for 5 minutes each.
     */
    @Test
    public void drawerReportListsYesterdaysStopsOfThePickedVehicle() {
        HomeActivity home = UserSteps.home("admin", "admin123");
        Fragment report = UserSteps.tapDrawerItem(home, "Stoppage Report");
        assertTrue(report instanceof StoppageFragment);
        View screen = report.getView();
        // The date fields show a date followed by a time, so only the date and the space after it
        // are checked.
        assertTrue(text(screen, R.id.tvStartDate).startsWith(day(-1, "dd/MM/yyyy") + " "));
        assertTrue(text(screen, R.id.tvEndDate).startsWith(day(0, "dd/MM/yyyy") + " "));
        // Submitting before any vehicle is picked must raise this alert.
        assertEquals("Please select a vehicle.", alertAfter(screen.findViewById(R.id.ivSubmit)::performClick));

        UserSteps.pickVehicle(home.findViewById(R.id.llSelectGroup), "MH14EF9012");
        RecyclerView list = screen.findViewById(R.id.rvStoppageReport);
        View row = row(list, 0);
        assertEquals(1, rows(list));
        assertEquals("MH14EF9012", text(row, R.id.tvVehicleNo));
        assertEquals("Date : " + day(-1, "dd/MM/yyyy"), text(row, R.id.tvDate));
        // At idle speed 5, only the 14:55–15:25 stand counts, which gives 30 minutes.
        assertEquals("Stop Time : 00:30:00", text(row, R.id.tvStopTime));

        ((EditText) screen.findViewById(R.id.edtidletime)).setText("40");
        screen.findViewById(R.id.ivSubmit).performClick();
        // Idle speed 40 adds four stops of five minutes each: 30 + 4 × 5 = 50 minutes. The row is
        // awaited because the list is rebound when the reply arrives.
        UserSteps.await("idle speed 40 rows", () -> text(row(list, 0), R.id.tvStopTime).equals("Stop Time : 00:50:00"));
        row = row(list, 0);
        // The longest stop is 00:30 and the shortest is 00:05; the average is 50 minutes over 5
        // stops, which is 00:10.
        assertEquals("Max Stop Time : 00:30", text(row, R.id.tvMaxStopTime));
        assertEquals("Min Stop Time : 00:05", text(row, R.id.tvMinStopTime));
        assertEquals("Average Stop Time : 00:10", text(row, R.id.tvAvgStopTime));

        row.performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(StoppageInfoActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(day(-1, "yyyy-MM-dd"), details.getStringExtra(Constants.TRACKING_DATE_SELECTED));
        // The code combines vehicle id 103, yesterday in yyyyMMdd form and the idle speed 40 that
        // was just submitted.
        assertEquals("S103-" + day(-1, "yyyyMMdd") + "-40", details.getStringExtra(Constants.UNICCODE));
    }

    /** The same stop from Home's per-vehicle menu (idle speed 5): its row opens the day's stops, a stop opens the map. */
    @Test
    public void vehicleMenuRowOpensTheDaysStopsAndAStopOpensTheMap() {
        HomeActivity home = UserSteps.home("admin", "admin123");
        HomeMoreDialogActivity menuScreen = UserSteps.fromVehicleMenu(home, "MH14EF9012", R.id.tvStoppageReport);
        // The menu route uses idle speed 5, so the day has only one stop.
        row(menuScreen.findViewById(R.id.rvStoppageReport), 0).performClick();

        StoppageInfoActivity details = Robolectric.buildActivity(StoppageInfoActivity.class,
                shadowOf(menuScreen).getNextStartedActivity()).setup().get();
        RecyclerView stops = details.findViewById(R.id.rvStoppageInfo);
        View stop = row(stops, 0);
        assertEquals(1, rows(stops));
        String yesterday = day(-1, "dd/MM/yyyy");
        assertEquals("MH14EF9012", text(stop, R.id.tvCarNo));
        // This screen writes "TO" in capitals, while the map info window uses "To".
        assertEquals("Duration : " + yesterday + " 02:55 PM  TO " + yesterday + " 03:25 PM ", text(stop, R.id.tvDuration));
        assertEquals("Total Time : 00:30:00", text(stop, R.id.tvTotalMinutes));

        stop.performClick();
        Intent map = shadowOf(details).getNextStartedActivity();
        // A stop opens LivetrackingActivity, carrying the stop bean under VEHICLE_DATA and the
        // stoppage flag set to true.
        assertEquals(LivetrackingActivity.class.getName(), map.getComponent().getClassName());
        assertTrue(map.getBooleanExtra(Constants.COME_FROM_STOPPAGE_INFO, false));
        StoppageInfoBean shown = (StoppageInfoBean) map.getSerializableExtra(Constants.VEHICLE_DATA);
        assertEquals("MH14EF9012", shown.getVehicle_no());
        assertEquals("18.76", shown.getStopage_latitude());
        assertEquals("74.24", shown.getStopage_longitude());
        assertEquals("00:30:00", shown.getStoppage_time());
    }

    /**
     * A pull-to-refresh that fails, finds no network or gets a reply with no data list stops its
     * spinner (the last shows the no-records view); so does a failed refresh of the day's stops.
     */
    @Test
    public void refreshThatFailsOrIsOfflineStopsTheSpinner() throws Exception {
        HomeActivity home = UserSteps.home("admin", "admin123");
        StoppageFragment report = (StoppageFragment) UserSteps.tapDrawerItem(home, "Stoppage Report");
        UserSteps.pickVehicle(home.findViewById(R.id.llSelectGroup), "MH14EF9012");
        RecyclerView list = report.getView().findViewById(R.id.rvStoppageReport);
        row(list, 0).performClick();
        StoppageInfoActivity details = Robolectric.buildActivity(StoppageInfoActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        row(details.findViewById(R.id.rvStoppageInfo), 0);
        SwipeRefreshLayout spinner = report.getView().findViewById(R.id.swipe_refresh_layout);
        // Two separate spinners are checked: the report fragment's and the details activity's.
        SwipeRefreshLayout detailsSpinner = details.findViewById(R.id.swipe_refresh_layout);

        // Both refreshes run while the server is down, and each must produce an alert.
        UserSteps.serverDown(() -> {
            alertAfter(report::onRefresh);
            alertAfter(details::onRefresh);
        });
        assertFalse(spinner.isRefreshing());
        assertFalse(detailsSpinner.isRefreshing());

        // This reply has status 1 but no data list, which the report must show as its no-records
        // view.
        HttpServer noData = TrackerTestSupport.replyServer("{\"status\":1,\"message\":\"No stoppage found\"}");
        // BASE_URL is a static value shared by every test, so it is redirected only inside this
        // try block.
        Constants.BASE_URL = "http://127.0.0.1:" + noData.getAddress().getPort() + "/api/";
        try {
            report.onRefresh();
            UserSteps.await("the no-records view", () -> report.getView().findViewById(R.id.norecords).getVisibility() == View.VISIBLE);
        } finally {
            noData.stop(0);
            // Restarting the usual server is relied on for the offline step below and for the
            // tests that follow.
            TrackerTestSupport.startServer();
        }
        assertFalse(spinner.isRefreshing());

        // When offline, the alert must be the network_alert string, and the spinner must still be
        // cleared afterwards.
        UserSteps.offline(home, () -> assertEquals(home.getString(R.string.network_alert),
                alertAfter(report::onRefresh)));
        assertFalse(spinner.isRefreshing());
    }
}
