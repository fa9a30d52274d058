package com.pelravio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pelravio.R;
import com.pelravio.TrackerTestSupport;
import com.pelravio.home.activities.HomeActivity;

import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat;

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
        HomeActivity home = HomeScreen.open("admin", "admin123");
        DrawerLayout drawer = home.findViewById(R.id.drawer);
        drawer.openDrawer(GravityCompat.START, false);
        TrackerTestSupport.idleMainLooperUntil(() -> false, 200);
        RecyclerView menu = home.findViewById(R.id.drawerList);
        View item = menu.getChildAt(3);
        assertEquals("Distance Report", ((TextView) item.findViewById(R.id.title)).getText().toString());
        tap(menu, item);
        drawer.closeDrawer(GravityCompat.START, false); // where the close animation would end

        SimpleSearchDialogCompat<?> picker = HomeScreen.openPicker(home.getmBinding().llSelectGroup);
        TrackerTestSupport.idleMainLooperUntil(() -> picker.getRecyclerView().getChildCount() == 6, 2000);
        assertEquals(6, picker.getRecyclerView().getChildCount());
        picker.getSearchBox().setText("mh14");
        TrackerTestSupport.idleMainLooperUntil(() -> picker.getRecyclerView().getChildCount() == 1, 2000);
        picker.getRecyclerView().getChildAt(0).performClick();

        assertFalse(picker.isShowing());
        assertEquals("MH14EF9012", home.getmBinding().tvSelectVehicle.getText().toString());
        View report = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        RecyclerView rows = report.findViewById(R.id.rvdistanceHistory);
        TrackerTestSupport.idleMainLooperUntil(() -> firstNumber(rows).equals("MH14EF9012"), 10000);
        assertEquals("MH14EF9012", firstNumber(rows));
    }

    private static String firstNumber(RecyclerView rows) {
        TextView number = rows.getChildCount() == 0 ? null : rows.getChildAt(0).findViewById(R.id.tvVehicleNo);
        return number == null ? "" : number.getText().toString();
    }

    /** A finger tap on a row of the drawer's list, which reacts to touches only. */
    private static void tap(View list, View row) {
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
