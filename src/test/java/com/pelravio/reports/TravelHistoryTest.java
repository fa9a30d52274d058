/*
 * Robolectric tests that drive the travel history screen of HomeActivity through UserSteps
 * helpers. Each test signs in, opens the drawer entry, picks a vehicle (and a day), and waits for
 * each reply. It then checks what the list, the started intents or the alerts show. The first test
 * covers paging, row clicks and reloads, the second the refresh spinner after a failed refresh,
 * and the third the check for a missing vehicle.
 */
package com.pelravio.reports;

import static com.pelravio.UserSteps.awaitReply;
import static com.pelravio.UserSteps.day;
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
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelravio.R;
import com.pelravio.UserSteps;
import com.pelravio.common.Constants;
import com.pelravio.home.activities.HomeActivity;
import com.pelravio.map.activity.LivetrackingActivity;
import com.pelravio.trackinglogs.model.TrackingLogsBean;
import com.pelravio.travelhistory.fragment.TravelHistoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Robolectric runner is what lets shadowOf(home) below read the intents the activity started.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelHistoryTest {

    /**
     * Vehicle 103 yesterday (tracker-data.json): 28 points 14:00-16:15 every 5 minutes, shown 10 at a
     * time; scrolling to the end appends the next page, picking the day again or a refresh starts
     * again at the first.
     */
    @Test
    public void drawerTravelHistoryListsTheDaysPointsAndOpensTheMapWithOne() {
        HomeActivity home = UserSteps.home("admin", "admin123");
        TravelHistoryFragment screen = (TravelHistoryFragment) UserSteps.tapDrawerItem(home, "Travel History");
        UserSteps.pickVehicle(home.getmBinding().llSelectGroup, "MH14EF9012");
        awaitReply();
        // An offset of -1 picks yesterday, the same day that day(-1, ...) formats for the expected
        // texts below.
        pickDate(home.findViewById(R.id.llStartDate), -1);
        awaitReply();

        RecyclerView list = home.findViewById(R.id.rvTrackinglog);
        assertEquals(10, rows(list));
        UserSteps.dragUp(list);
        UserSteps.await("the second page", () -> rows(list) == 20);
        UserSteps.dragUp(list);
        // The 28 points make pages of 10, 10 and 8, so the second drag ends at 28 rows.
        UserSteps.await("the last page", () -> rows(list) == 28);
        String yesterday = day(-1, Constants.DATE_FORMATE_DISPLAY);
        assertEquals("Date : " + yesterday + " 02:00 PM ", text(row(list, 0), R.id.tvTime));
        // This is the last point: 14:00 plus 27 steps of 5 minutes is 16:15, shown as 04:15 PM,
        // and the expected text keeps its trailing space.
        View row = row(list, R.id.tvTime, "Date : " + yesterday + " 04:15 PM ");
        assertNotNull(row);
        assertEquals("Location :Chakan MIDC, Chakan", text(row, R.id.location));

        row.performClick();
        Intent map = shadowOf(home).getNextStartedActivity();
        assertEquals(LivetrackingActivity.class.getName(), map.getComponent().getClassName());
        assertTrue(map.getBooleanExtra(Constants.COME_FROM_TRACKING_LOGS, false));
        TrackingLogsBean point = (TrackingLogsBean) map.getSerializableExtra(Constants.TRAVEL_DATA2);
        assertEquals("18.75818", point.getLatitude());
        assertEquals("73.89455", point.getLongitude());
        // The intent carries the time in the 24-hour DATE_FORMATE form, not the 12-hour display
        // form the row shows.
        assertEquals(day(-1, Constants.DATE_FORMATE) + " 16:15:00", point.getTrack_date_time());

        UserSteps.dragUp(list);
        // With all 28 rows loaded, one more drag must end in the footer's no-more hint.
        UserSteps.await("the end of the list", () -> UserSteps.footerHint(list).equals("No More Data Found"));
        pickDate(home.findViewById(R.id.llStartDate), -1);
        awaitReply();
        // Picking the day again starts over at a single page of 10, and the drag after it shows
        // that loading more works again.
        assertEquals(10, rows(list));
        UserSteps.dragUp(list);
        UserSteps.await("the second page of the day picked again", () -> rows(list) == 20);
        // onRefresh is called directly, as a swipe would call it, and it too drops the list back
        // to the first page.
        screen.onRefresh();
        UserSteps.await("the first page again", () -> rows(list) == 10);
    }

    /** A pull-to-refresh that fails, or finds no network, stops its spinner. */
    @Test
    public void refreshThatFailsOrIsOfflineStopsTheSpinner() {
        HomeActivity home = UserSteps.home("admin", "admin123");
        TravelHistoryFragment screen = (TravelHistoryFragment) UserSteps.tapDrawerItem(home, "Travel History");
        UserSteps.pickVehicle(home.getmBinding().llSelectGroup, "MH14EF9012");
        awaitReply();
        SwipeRefreshLayout spinner = screen.getView().findViewById(R.id.swipe_refresh_layout);

        // After the failed refresh only the spinner is checked; the alert text is checked just for
        // the offline case.
        UserSteps.serverDown(() -> UserSteps.alertAfter(screen::onRefresh));
        assertFalse(spinner.isRefreshing());

        UserSteps.offline(home, () -> assertEquals(home.getString(R.string.network_alert),
                UserSteps.alertAfter(screen::onRefresh)));
        assertFalse(spinner.isRefreshing());
    }

    @Test
    public void submitWithNoVehicleChosenAsksForOne() {
        // No vehicle is picked here, so tapping submit must stop at the vehicle alert.
        HomeActivity home = UserSteps.home("admin", "admin123");
        UserSteps.tapDrawerItem(home, "Travel History");
        assertEquals(home.getString(R.string.alert_vehicle_selection),
                UserSteps.alertAfter(home.findViewById(R.id.ivSubmit)::performClick));
    }
}
