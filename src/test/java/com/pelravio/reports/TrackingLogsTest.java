/*
 * Covers the Tracking Logs report opened from Home's drawer. The tests cover paging yesterday's
 * points ten at a time, opening the live tracking map from one point, the no-records view, the
 * latest day the date picker allows, the refresh spinner, and a failure that arrives after the
 * fragment was removed. Every test waits for the reply that follows picking a vehicle before it
 * changes the date or inspects the screen.
 */
package com.pelravio.reports;

import static com.pelravio.UserSteps.alertAfter;
import static com.pelravio.UserSteps.awaitReply;
import static com.pelravio.UserSteps.day;
import static com.pelravio.UserSteps.footerHint;
import static com.pelravio.UserSteps.pickDate;
import static com.pelravio.UserSteps.row;
import static com.pelravio.UserSteps.rows;
import static com.pelravio.UserSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelravio.R;
import com.pelravio.UserSteps;
import com.pelravio.common.Constants;
import com.pelravio.home.activities.HomeActivity;
import com.pelravio.map.activity.LivetrackingActivity;
import com.pelravio.trackinglogs.model.TrackingLogsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TrackingLogsTest {

    /**
     * Vehicle 103 yesterday (tracker-data.json): 28 points 14:00-16:15 every 5 minutes, shown ten at
     * a time as the list is dragged past its end.
     */
    @Test
    public void drawerTrackingLogsListsTheDaysPointsAndOpensTheMapWithOne() {
        HomeActivity home = UserSteps.home("plant", "plant123");
        UserSteps.tapDrawerItem(home, "Tracking Logs");
        // Here the vehicle selector is reached through the activity's binding rather than through
        // findViewById.
        UserSteps.pickVehicle(home.getmBinding().llSelectGroup, "MH14EF9012");
        awaitReply();
        // Picking the vehicle loads today; this date pick switches the list to yesterday, and its
        // reply is awaited as well.
        pickDate(home.findViewById(R.id.llStartDate), -1);
        awaitReply();

        RecyclerView list = home.findViewById(R.id.rvTrackinglog);
        // Yesterday's 28 points arrive in pages of ten, so the counts go 10, 20 and then 28, with
        // the last page holding 8.
        assertEquals(10, rows(list));
        for (int shown : new int[]{20, 28}) {
            UserSteps.dragUp(list);
            UserSteps.await(shown + " rows", () -> rows(list) == shown);
        }
        // One more drag after all 28 points finds an empty page, shown as the no-more-data footer.
        UserSteps.dragUp(list);
        UserSteps.await("the end of the day", () -> footerHint(list).equals("No More Data Found"));
        assertEquals(28, rows(list));
        String yesterday = day(-1, Constants.DATE_FORMATE_DISPLAY);
        // Finding the 16:15 point, shown as "04:15 PM", proves that the final page was appended.
        assertNotNull(row(list, R.id.tvTime, "Date : " + yesterday + " 04:15 PM "));
        View row = row(list, R.id.tvTime, "Date : " + yesterday + " 02:05 PM ");
        assertNotNull(row);
        // The location label has no space after its colon, and the text is compared verbatim.
        assertEquals("Location :Chakan MIDC, Chakan", text(row, R.id.location));

        row.performClick();
        Intent map = shadowOf(home).getNextStartedActivity();
        assertEquals(LivetrackingActivity.class.getName(), map.getComponent().getClassName());
        assertTrue(map.getBooleanExtra(Constants.COME_FROM_TRACKING_LOGS, false));
        TrackingLogsBean point = (TrackingLogsBean) map.getSerializableExtra(Constants.TRAVEL_DATA2);
        assertEquals("18.75818", point.getLatitude());
        assertEquals("73.89455", point.getLongitude());
        // The point passed to the map keeps the DATE_FORMATE date with a 24-hour time, while the
        // list shows a 12-hour time.
        assertEquals(day(-1, Constants.DATE_FORMATE) + " 14:05:00", point.getTrack_date_time());
    }

    /** Vehicle 104 has points three days ago only. */
    @Test
    public void aDayWithoutPointsShowsTheNoRecordView() {
        HomeActivity home = UserSteps.home("admin", "admin123");
        UserSteps.tapDrawerItem(home, "Tracking Logs");
        UserSteps.pickVehicle(home.getmBinding().llSelectGroup, "MH43GH3456");
        awaitReply();
        View screen = home.findViewById(R.id.fragment_container);
        // When there are no points, the no-records view is visible and the history container is
        // hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.norecords).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.llTravelHistory).getVisibility());
    }

    /** The day picker's latest day stays today after another day is picked (it was the day shown). */
    @Test
    public void afterPickingYesterdayTodayCanStillBePicked() {
        HomeActivity home = UserSteps.home("admin", "admin123");
        UserSteps.tapDrawerItem(home, "Tracking Logs");
        UserSteps.pickVehicle(home.getmBinding().llSelectGroup, "MH14EF9012");
        awaitReply();
        pickDate(home.findViewById(R.id.llStartDate), -1);
        awaitReply();
        // The picker's maximum date is formatted with Locale.US as yyyyMMdd and compared with
        // today, so the time of day does not matter.
        long latest = UserSteps.datePicker(home.findViewById(R.id.llStartDate)).getDatePicker().getMaxDate();
        assertEquals(day(0, "yyyyMMdd"), new SimpleDateFormat("yyyyMMdd", Locale.US).format(latest));
    }

    /** A refresh with no network, one that fails and one without rows (MH14EF9012 has none today) stop the spinner. */
    @Test
    public void refreshStopsItsSpinnerOfflineOnFailureAndWithoutRows() {
        HomeActivity home = UserSteps.home("admin", "admin123");
        Fragment report = UserSteps.tapDrawerItem(home, "Tracking Logs");
        UserSteps.pickVehicle(home.getmBinding().llSelectGroup, "MH14EF9012");
        awaitReply();
        SwipeRefreshLayout spinner = report.getView().findViewById(R.id.swipe_refresh_layout);

        UserSteps.offline(home, () -> UserSteps.pullToRefresh(report));
        assertFalse(spinner.isRefreshing());
        UserSteps.serverDown(() -> alertAfter(() -> UserSteps.pullToRefresh(report)));
        assertFalse(spinner.isRefreshing());
        // This vehicle has no points today, so a refresh with the server back up ends in an alert,
        // and the spinner must stop.
        alertAfter(() -> UserSteps.pullToRefresh(report));
        assertFalse(spinner.isRefreshing());
    }

    /** The user leaves the report while its request is on the way; the request then fails. */
    @Test
    public void aFailureAfterTheReportWasLeftIsIgnored() {
        HomeActivity home = UserSteps.home("admin", "admin123");
        Fragment report = UserSteps.tapDrawerItem(home, "Tracking Logs");
        UserSteps.pickVehicle(home.getmBinding().llSelectGroup, "MH14EF9012");
        awaitReply();
        UserSteps.serverDown(() -> {
            // The request is sent and the fragment is then removed synchronously with commitNow
            // before the reply arrives. Waiting for the reply lets the failure come back to a
            // detached fragment, and the test passes as long as nothing throws.
            report.getView().findViewById(R.id.ivSubmit).performClick();
            home.getSupportFragmentManager().beginTransaction().remove(report).commitNow();
            awaitReply();
        });
    }
}
