/*
 * Drives the Speed Monitor Report from Home's drawer in the same way as the distance report: log
 * in, open it, pick a vehicle, then read the rows, the spinner or the footer. The checks cover the
 * time of the fastest point, the maximum and average speeds, the count of points over the limit,
 * spinner handling on refresh, and paging past the last row.
 */
package com.pelravio.reports;

import static com.pelravio.UserSteps.alertAfter;
import static com.pelravio.UserSteps.day;
import static com.pelravio.UserSteps.footerHint;
import static com.pelravio.UserSteps.row;
import static com.pelravio.UserSteps.rows;
import static com.pelravio.UserSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelravio.R;
import com.pelravio.UserSteps;
import com.pelravio.home.activities.HomeActivity;
import com.pelravio.speedmonitorreport.fragment.SpeedMonitorFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpeedReportTest {

    /**
     * MH14EF9012 (vehicle 103 in tracker-data.json) yesterday: fastest 53 km/h first at 14:10,
     * moving points average 45.3 km/h, none above the 60 km/h limit.
     */
    @Test
    public void drawerReportListsYesterdaysSpeedsOfThePickedVehicle() {
        HomeActivity home = UserSteps.home("admin", "admin123");
        Fragment report = UserSteps.tapDrawerItem(home, "Speed Monitor Report");
        assertTrue(report instanceof SpeedMonitorFragment);
        View screen = report.getView();

        UserSteps.pickVehicle(home.findViewById(R.id.llSelectGroup), "MH14EF9012");
        RecyclerView list = screen.findViewById(R.id.rvspeedHistory);
        View row = row(list, 0);
        assertEquals(1, rows(list));
        assertEquals("MH14EF9012", text(row, R.id.tvVehicleNo));
        // The date cell also carries the time the fastest speed was first reached: 14:10 is shown
        // as "02:10 PM", followed by a trailing space.
        assertEquals("Date : " + day(-1, "dd/MM/yyyy") + " 02:10 PM ", text(row, R.id.tvTdate));
        // The expected labels are compared verbatim, including the spacing around each colon.
        assertEquals("Max Speed :53", text(row, R.id.tvmax1));
        assertEquals("Avarage  Speed :45.3", text(row, R.id.tvavarge1));
        // The count is 0 because, as described above, no point is above the 60 km/h limit.
        assertEquals("Total Exceed Speed :0", text(row, R.id.tvtotal));
    }

    /** A refresh with no network, one that fails and one without rows (MH43GH3456 has none lately) stop the spinner. */
    @Test
    public void refreshStopsItsSpinnerOfflineOnFailureAndWithoutRows() {
        HomeActivity home = UserSteps.home("admin", "admin123");
        Fragment report = UserSteps.tapDrawerItem(home, "Speed Monitor Report");
        UserSteps.pickVehicle(home.findViewById(R.id.llSelectGroup), "MH14EF9012");
        // The first row is fetched only so that the refresh checks start from a loaded list.
        row(report.getView().findViewById(R.id.rvspeedHistory), 0);
        SwipeRefreshLayout spinner = report.getView().findViewById(R.id.swipe_refresh_layout);

        UserSteps.offline(home, () -> UserSteps.pullToRefresh(report));
        assertFalse(spinner.isRefreshing());
        // When the server is down, the refresh must show an alert and still clear the spinner.
        UserSteps.serverDown(() -> alertAfter(() -> UserSteps.pullToRefresh(report)));
        assertFalse(spinner.isRefreshing());
        // The next refresh, for a vehicle with no recent rows, also ends in an alert, and its
        // spinner must stop too.
        UserSteps.pickVehicle(home.findViewById(R.id.llSelectGroup), "MH43GH3456");
        UserSteps.awaitReply();
        alertAfter(() -> UserSteps.pullToRefresh(report));
        assertFalse(spinner.isRefreshing());
    }

    /** MH14EF9012's one day is the whole report: dragging past it asks for the next page, which is empty. */
    @Test
    public void draggingPastTheLastRowFindsNoMoreData() {
        HomeActivity home = UserSteps.home("admin", "admin123");
        Fragment report = UserSteps.tapDrawerItem(home, "Speed Monitor Report");
        UserSteps.pickVehicle(home.findViewById(R.id.llSelectGroup), "MH14EF9012");
        RecyclerView list = report.getView().findViewById(R.id.rvspeedHistory);
        row(list, 0);
        // The empty next page leaves the single row in place; the footer text is awaited because
        // the page request finishes later.
        UserSteps.dragUp(list);
        UserSteps.await("the next page", () -> footerHint(list).equals("No More Data Found"));
        assertEquals(1, rows(list));
    }
}
