package com.pelravio.reports;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pelravio.R;
import com.pelravio.TrackerTestSupport;
import com.pelravio.home.activities.HomeActivity;
import com.pelravio.home.activities.HomeMoreDialogActivity;
import com.pelravio.home.fragment.TotalFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import ir.mirrajabi.searchdialog.BaseSearchDialogCompat;

/**
 * For the stoppage, distance and speed report tests: what a user does to reach a report (sign in,
 * pick it in the drawer, pick the vehicle in the select bar's search dialog) and what its list shows.
 */
final class UserPaths {

    private UserPaths() {
    }

    static HomeActivity signInHome(String user, String password) {
        Intent home = TrackerTestSupport.signIn(user, password);
        assertNotNull("sign-in refused", home);
        return Robolectric.buildActivity(HomeActivity.class, home).setup().get();
    }

    static void await(String what, BooleanSupplier done) {
        assertTrue("timed out waiting for " + what, TrackerTestSupport.idleMainLooperUntil(done, 15000));
    }

    /** Opens the drawer, taps the row titled title and lets the drawer close; returns the shown fragment. */
    static Fragment openFromDrawer(HomeActivity home, String title) {
        DrawerLayout drawer = home.findViewById(R.id.drawer);
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView menu = home.findViewById(R.id.drawerList);
        View row = null;
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (title.contentEquals(((TextView) menu.getChildAt(i).findViewById(R.id.title)).getText())) {
                row = menu.getChildAt(i);
            }
        }
        assertNotNull("no drawer row " + title, row);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The tap starts an animated close that legacy graphics never draw to its end; closing
        // without animation ends it, and onDrawerClosed swaps the fragment in as on a device.
        drawer.closeDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** On Home's Total tab, taps the more icon of vehicle's row and then the menu entry item; starts what it asks for. */
    static HomeMoreDialogActivity fromVehicleMenu(HomeActivity home, String vehicle, int item) {
        RecyclerView list = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof TotalFragment) {
                list = f.getView().findViewById(R.id.rvHome);
            }
        }
        RecyclerView homeRows = list;
        await("Home's row of " + vehicle, () -> rowShowing(homeRows, R.id.tvVehicleNo, vehicle) != null);
        rowShowing(homeRows, R.id.tvVehicleNo, vehicle).findViewById(R.id.ivMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        return Robolectric.buildActivity(HomeMoreDialogActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static View rowShowing(RecyclerView list, int id, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(id);
            if (shown != null && text.contentEquals(shown.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps a select bar and picks vehicle in the search dialog it opens. */
    static void pickVehicle(View selectBar, String vehicle) {
        // The bar opens nothing until the vehicle list for its dialog has arrived.
        await("the vehicle dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d instanceof BaseSearchDialogCompat && d.isShowing()) {
                return true;
            }
            selectBar.performClick();
            return false;
        });
        BaseSearchDialogCompat<?> dialog = (BaseSearchDialogCompat<?>) ShadowDialog.getLatestDialog();
        dialog.getSearchBox().setText(vehicle);
        RecyclerView list = dialog.getRecyclerView();
        await("the vehicle row", () -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
    }

    /** Waits until list holds rows (besides its footer) and returns the laid-out row at position. */
    static View row(RecyclerView list, int position) {
        await("report rows", () -> list.getAdapter().getItemCount() > position + 1 && layout(list).getChildCount() > position);
        return list.getChildAt(position);
    }

    /** The number of rows list holds, its footer left out. */
    static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount() - 1;
    }

    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        return list;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The day offset days from today in pattern. */
    static String day(int offset, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat(pattern, Locale.US).format(c.getTime());
    }

    /** The message of the alert dialog showing now. */
    static String alert() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no alert shown", d instanceof AlertDialog && d.isShowing());
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }
}
