package com.pelravio.reports;

import static com.pelravio.reports.DayReportSteps.awaitReply;
import static com.pelravio.reports.DayReportSteps.daysAgo;
import static com.pelravio.reports.DayReportSteps.pickDate;
import static com.pelravio.reports.DayReportSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelravio.R;
import com.pelravio.common.Constants;
import com.pelravio.common.Utils;
import com.pelravio.home.activities.HomeActivity;
import com.pelravio.map.activity.LivetrackingActivity;
import com.pelravio.trackinglogs.model.TrackingLogsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TravelHistoryTest {

    /** Vehicle 103 yesterday (tracker-data.json): 28 points 14:00-16:15 every 5 minutes. */
    @Test
    public void drawerTravelHistoryListsTheDaysPointsAndOpensTheMapWithOne() {
        HomeActivity home = DayReportSteps.home("admin", "admin123");
        DayReportSteps.fromDrawer(home, "Travel History");
        DayReportSteps.pickVehicle(home.getmBinding().llSelectGroup, "MH14EF9012");
        awaitReply();
        pickDate(home.findViewById(R.id.llStartDate), daysAgo(1));
        awaitReply();

        RecyclerView list = home.findViewById(R.id.rvTrackinglog);
        assertEquals(28, list.getAdapter().getItemCount() - 1);
        String day = Utils.getDateFormat(daysAgo(1), Constants.DATE_FORMATE_DISPLAY);
        View row = row(list, R.id.tvTime, "Date : " + day + " 04:15 PM ");
        assertNotNull(row);
        assertEquals("Location :Chakan MIDC, Chakan", DayReportSteps.text(row, R.id.location));

        row.performClick();
        Intent map = shadowOf(home).getNextStartedActivity();
        assertEquals(LivetrackingActivity.class.getName(), map.getComponent().getClassName());
        assertTrue(map.getBooleanExtra(Constants.COME_FROM_TRACKING_LOGS, false));
        TrackingLogsBean point = (TrackingLogsBean) map.getSerializableExtra(Constants.TRAVEL_DATA2);
        assertEquals("18.75818", point.getLatitude());
        assertEquals("73.89455", point.getLongitude());
        assertEquals(Utils.getDateFormat(daysAgo(1), Constants.DATE_FORMATE) + " 16:15:00", point.getTrack_date_time());
    }

    @Test
    public void submitWithNoVehicleChosenAsksForOne() {
        HomeActivity home = DayReportSteps.home("admin", "admin123");
        DayReportSteps.fromDrawer(home, "Travel History");
        home.findViewById(R.id.ivSubmit).performClick();
        assertEquals(home.getString(R.string.alert_vehicle_selection), DayReportSteps.alertMessage());
    }
}
