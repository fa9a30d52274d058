package com.pelravio.reports;

import static com.pelravio.UserSteps.alertAfter;
import static com.pelravio.UserSteps.awaitReply;
import static com.pelravio.UserSteps.day;
import static com.pelravio.UserSteps.pickDate;
import static com.pelravio.UserSteps.row;
import static com.pelravio.UserSteps.rows;
import static com.pelravio.UserSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelravio.R;
import com.pelravio.UserSteps;
import com.pelravio.common.Constants;
import com.pelravio.home.activities.HomeMoreDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MovementReportTest {

    /** Vehicle 101 two days ago (tracker-data.json): 31 points 08:00-10:30 every 5 minutes. */
    @Test
    public void vehicleMenuMovementListsDaysAreaTypesAndTravelSummary() {
        HomeMoreDialogActivity screen = UserSteps.fromVehicleMenu(UserSteps.home("admin", "admin123"),
                "MH12AB1234", R.id.tvMovementReport);
        awaitReply();
        View dates = screen.findViewById(R.id.dateselectmove);
        pickDate(dates.findViewById(R.id.llStartDate), -2);
        pickDate(dates.findViewById(R.id.llEndDate), -1);
        dates.findViewById(R.id.ivSubmit).performClick();
        awaitReply();

        RecyclerView list = screen.findViewById(R.id.rvMovementReport);
        String day = "Date : " + day(-2, Constants.DATE_FORMATE_DISPLAY);
        assertEquals(2, rows(list));
        View row = row(list, R.id.tvDate, day);
        assertNotNull(row);
        assertEquals("MH12AB1234", text(row, R.id.tvCarNo));
        assertEquals("Total Distance : 55.82", text(row, R.id.tvTotalDistance));
        assertEquals("Max Speed : 41", text(row, R.id.tvMaxSpeed));
        assertEquals("Travel Time : 01:50", text(row, R.id.tvTravelTime));
        assertEquals("Stop Time : 00:40", text(row, R.id.tvStopTime));
        assertEquals("Average Speed : 32.1", text(row, R.id.tvAvgSpeed));

        row.findViewById(R.id.tvTravelSummary).performClick();
        assertEquals("City : Pune\nTime : 01:20:00", summaryRow(0));
        assertEquals("City : Talegaon\nTime : 01:10:00", summaryRow(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.ibtnClose).performClick();

        screen.getmBinding().rlMain.ivAreaType.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvWaypointwise).performClick();
        awaitReply();
        row(list, R.id.tvDate, day).findViewById(R.id.tvTravelSummary).performClick();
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
        assertEquals(screen.getString(R.string.alert_startdate_selection),
                alertAfter(() -> pickDate(dates.findViewById(R.id.llStartDate), 0)));
        assertEquals(day(-2, Constants.DATE_FORMATE_DISPLAY), text(dates, R.id.tvStartDate));
    }

    private static String summaryRow(int position) {
        Dialog summary = ShadowDialog.getLatestDialog();
        RecyclerView rows = summary.findViewById(R.id.rvSummary);
        return text(UserSteps.laidOut(rows).getChildAt(position), R.id.tvMovement);
    }
}
