/*
 * Exercises the Movement Report opened from Home's per-vehicle menu in HomeMoreDialogActivity. The
 * tests cover choosing a date range, the per-day rows, the travel-summary dialog under the
 * city-wise and waypoint-wise area types, the refresh spinner, and MovementAdapter binding one
 * holder twice. summaryRow reads whichever dialog Robolectric saw last, so it has to run while the
 * summary dialog is the most recent one.
 */
package com.pelravio.reports;

import static com.pelravio.UserSteps.alertAfter;
import static com.pelravio.UserSteps.awaitReply;
import static com.pelravio.UserSteps.day;
import static com.pelravio.UserSteps.pickDate;
import static com.pelravio.UserSteps.row;
import static com.pelravio.UserSteps.rows;
import static com.pelravio.UserSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.pelravio.R;
import com.pelravio.UserSteps;
import com.pelravio.base.SuperViewHolder;
import com.pelravio.common.Constants;
import com.pelravio.home.activities.HomeMoreDialogActivity;
import com.pelravio.movementreport.adapter.MovementAdapter;
import com.pelravio.movementreport.model.MovementBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MovementReportTest {

    /** Vehicle 101 two days ago (tracker-data.json): 31 points 08:00-10:30 every 5 minutes. */
    @Test
    public void vehicleMenuMovementListsDaysAreaTypesAndTravelSummary() {
        HomeMoreDialogActivity screen = UserSteps.fromVehicleMenu(UserSteps.home("admin", "admin123"),
                "MH12AB1234", R.id.tvMovementReport);
        // The report loads once on opening; waiting for that reply first keeps it from landing
        // after the new date range has been set.
        awaitReply();
        View dates = screen.findViewById(R.id.dateselectmove);
        // The range runs from two days ago to yesterday, and the submit button below sends it.
        pickDate(dates.findViewById(R.id.llStartDate), -2);
        pickDate(dates.findViewById(R.id.llEndDate), -1);
        dates.findViewById(R.id.ivSubmit).performClick();
        awaitReply();

        RecyclerView list = screen.findViewById(R.id.rvMovementReport);
        String day = "Date : " + day(-2, Constants.DATE_FORMATE_DISPLAY);
        // There is one row per day in the range, and the row is found by its date text, so the
        // order of the rows does not affect the test.
        assertEquals(2, rows(list));
        View row = row(list, R.id.tvDate, day);
        assertNotNull(row);
        assertEquals("MH12AB1234", text(row, R.id.tvCarNo));
        assertEquals("Total Distance : 55.82", text(row, R.id.tvTotalDistance));
        assertEquals("Max Speed : 41", text(row, R.id.tvMaxSpeed));
        // The 31 points from 08:00 to 10:30 cover 02:30, which is travel 01:50 plus stop 00:40;
        // this report shows these times as HH:mm.
        assertEquals("Travel Time : 01:50", text(row, R.id.tvTravelTime));
        assertEquals("Stop Time : 00:40", text(row, R.id.tvStopTime));
        assertEquals("Average Speed : 32.1", text(row, R.id.tvAvgSpeed));

        row.findViewById(R.id.tvTravelSummary).performClick();
        // In the city-wise summary, Pune 01:20:00 plus Talegaon 01:10:00 again makes the day's
        // 02:30:00.
        assertEquals("City : Pune\nTime : 01:20:00", summaryRow(0));
        assertEquals("City : Talegaon\nTime : 01:10:00", summaryRow(1));
        // The summary dialog is closed so that the next getLatestDialog call returns the area-type
        // chooser opened below.
        ShadowDialog.getLatestDialog().findViewById(R.id.ibtnClose).performClick();

        // Choosing waypoint-wise reloads the report, so after the reply the row is looked up again
        // rather than reusing the old view.
        screen.getmBinding().rlMain.ivAreaType.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvWaypointwise).performClick();
        awaitReply();
        row(list, R.id.tvDate, day).findViewById(R.id.tvTravelSummary).performClick();
        // Shivajinagar 00:25 plus Wakad 00:55 gives the 01:20 that the city-wise view showed for
        // Pune, and Talegaon's 01:10 stays the same.
        assertEquals("City : Shivajinagar, Pune\nTime : 00:25:00", summaryRow(0));
        assertEquals("City : Wakad, Pune\nTime : 00:55:00", summaryRow(1));
        assertEquals("City : Talegaon MIDC, Talegaon\nTime : 01:10:00", summaryRow(2));
    }

    @Test
    public void aStartDateAfterTheEndDateIsRefused() {
        HomeMoreDialogActivity screen = UserSteps.fromVehicleMenu(UserSteps.home("admin", "admin123"),
                "MH12AB1234", R.id.tvMovementReport);
        awaitReply();
        View dates = screen.findViewById(R.id.dateselectmove);
        pickDate(dates.findViewById(R.id.llStartDate), -2);
        pickDate(dates.findViewById(R.id.llEndDate), -1);
        // With yesterday as the end date, picking today as the start must be refused with the
        // start-date alert.
        assertEquals(screen.getString(R.string.alert_startdate_selection),
                alertAfter(() -> pickDate(dates.findViewById(R.id.llStartDate), 0)));
        // After the refusal, the start date still shows two days ago.
        assertEquals(day(-2, Constants.DATE_FORMATE_DISPLAY), text(dates, R.id.tvStartDate));
    }

    /** MH14EF9012 moved on the two days before today only, so today's report (the first shown) has no rows. */
    @Test
    public void refreshStopsItsSpinnerOfflineOnFailureAndWithoutRows() {
        HomeMoreDialogActivity screen = UserSteps.fromVehicleMenu(UserSteps.home("admin", "admin123"),
                "MH14EF9012", R.id.tvMovementReport);
        awaitReply();
        Fragment report = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        SwipeRefreshLayout spinner = report.getView().findViewById(R.id.swipe_refresh_layout);

        // When offline, the refresh stops its spinner without any alert being awaited.
        UserSteps.offline(screen, () -> UserSteps.pullToRefresh(report));
        assertFalse(spinner.isRefreshing());
        UserSteps.serverDown(() -> UserSteps.pullToRefresh(report));
        // A failed request finishes later, so the spinner stopping is awaited rather than checked
        // straight away; no alert is asserted for this step.
        UserSteps.await("the spinner to stop", () -> !spinner.isRefreshing());
        // Today's report for this vehicle has no rows, so this refresh ends in an alert.
        alertAfter(() -> UserSteps.pullToRefresh(report));
        assertFalse(spinner.isRefreshing());
    }

    /** A row view reused for an item without stop, travel or average values keeps none of the item before. */
    @Test
    public void aReusedRowKeepsNoTimesOfTheItemBefore() {
        Context context = RuntimeEnvironment.getApplication();
        // The adapter is built directly with a summary listener that does nothing, so no activity
        // or server is involved.
        MovementAdapter adapter = new MovementAdapter(context, summary -> { });
        MovementBean before = new MovementBean();
        before.setStop_time("00:40:00");
        before.setTravel_time("01:50:00");
        before.setAverage("32.1");
        adapter.setDataList(Arrays.asList(before, new MovementBean()), "");
        // A single holder is bound first to the filled item and then to the empty one, the way a
        // recycled row would be.
        SuperViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        // For an empty bean each line shows only its label, for example "Stop Time :", with no
        // value left over from the first bind.
        assertEquals("Stop Time :", text(holder.itemView, R.id.tvStopTime));
        assertEquals("Travel Time :", text(holder.itemView, R.id.tvTravelTime));
        assertEquals("Average Speed :", text(holder.itemView, R.id.tvAvgSpeed));
    }

    /**
     * Returns the tvMovement text of the child at the given position in the latest dialog's
     * rvSummary list; the list is passed through laidOut before getChildAt reads it.
     */
    private static String summaryRow(int position) {
        Dialog summary = ShadowDialog.getLatestDialog();
        RecyclerView rows = summary.findViewById(R.id.rvSummary);
        return text(UserSteps.laidOut(rows).getChildAt(position), R.id.tvMovement);
    }
}
