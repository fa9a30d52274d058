/*
 * Covers the vehicle picker in Home's select bar while a report screen is open. The test opens
 * Distance Report from the drawer and opens the picker, which must list all six vehicles. Picking
 * one closes the picker, shows the plate and loads report rows for that vehicle. firstNumber reads
 * the first row's plate and returns an empty string when there is none, so the waits can poll it
 * safely.
 */
package com.pelravio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelravio.R;
import com.pelravio.TrackerTestSupport;
import com.pelravio.UserSteps;
import com.pelravio.home.activities.HomeActivity;

import ir.mirrajabi.searchdialog.BaseSearchDialogCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job: the vehicle picker (select bar) of a report screen on Home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class VehiclePickerTest {

    @Test
    public void pickingAVehicleLoadsTheReportScreenForIt() {
        HomeActivity home = UserSteps.home("admin", "admin123");
        UserSteps.fleet(home);
        // Confirms the title at index 3 before tapping it, so a changed drawer order fails here
        // with a clear message.
        assertEquals("Distance Report", UserSteps.drawerTitles(home)[3]);
        UserSteps.tapDrawerItem(home, "Distance Report");

        BaseSearchDialogCompat<?> picker = UserSteps.openPicker(home.getmBinding().llSelectGroup);
        // Waits up to 2 s for the admin's six vehicles to be laid out in the picker's list.
        TrackerTestSupport.idleMainLooperUntil(() -> picker.getRecyclerView().getChildCount() == 6, 2000);
        assertEquals(6, picker.getRecyclerView().getChildCount());
        // "mh14" matches only MH14EF9012.
        UserSteps.pickVehicle(home.getmBinding().llSelectGroup, "mh14");

        assertFalse(picker.isShowing());
        assertEquals("MH14EF9012", home.getmBinding().tvSelectVehicle.getText().toString());
        // The report is read from the fragment now in Home's container, which the drawer tap put
        // there.
        View report = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        RecyclerView rows = report.findViewById(R.id.rvdistanceHistory);
        TrackerTestSupport.idleMainLooperUntil(() -> firstNumber(rows).equals("MH14EF9012"), 10000);
        assertEquals("MH14EF9012", firstNumber(rows));
    }

    private static String firstNumber(RecyclerView rows) {
        // Returns "" for an empty list or a row without tvVehicleNo, so the polling condition
        // above never throws on null.
        TextView number = rows.getChildCount() == 0 ? null : rows.getChildAt(0).findViewById(R.id.tvVehicleNo);
        return number == null ? "" : number.getText().toString();
    }
}
