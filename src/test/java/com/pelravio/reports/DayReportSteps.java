package com.pelravio.reports;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pelravio.R;
import com.pelravio.TrackerTestSupport;
import com.pelravio.home.activities.HomeActivity;
import com.pelravio.home.activities.HomeMoreDialogActivity;
import com.pelravio.home.fragment.TotalFragment;

import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

/**
 * Ways a user reaches a report screen, and reading what its list shows.
 */
final class DayReportSteps {

    private DayReportSteps() {
    }

    /** Signs in and opens Home with the sign-in's Intent. */
    static HomeActivity home(String user, String password) {
        Intent intent = TrackerTestSupport.signIn(user, password);
        assertNotNull("sign-in refused", intent);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /** On Home's Total tab, taps the more icon of vehicle's row, then the menu entry item. */
    static HomeMoreDialogActivity fromVehicleMenu(HomeActivity home, String vehicle, int item) {
        RecyclerView list = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof TotalFragment && f.getView() != null) {
                list = f.getView().findViewById(R.id.rvHome);
            }
        }
        assertNotNull("no Total tab list", list);
        RecyclerView rows = list;
        assertTrue("no Home row " + vehicle,
                TrackerTestSupport.idleMainLooperUntil(() -> row(rows, R.id.tvVehicleNo, vehicle) != null, 15000));
        row(rows, R.id.tvVehicleNo, vehicle).findViewById(R.id.ivMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("the menu started nothing", next);
        return Robolectric.buildActivity(HomeMoreDialogActivity.class, next).setup().get();
    }

    /** Opens the drawer (without the animation the menu button starts) and taps the item with this title. */
    static void fromDrawer(HomeActivity home, String title) {
        DrawerLayout drawer = home.getmBinding().drawer;
        drawer.openDrawer(GravityCompat.START, false);
        TrackerTestSupport.idleMainLooperUntil(() -> true, 0);
        RecyclerView items = home.findViewById(R.id.drawerList);
        View item = row(items, R.id.title, title);
        assertNotNull("no drawer item " + title, item);
        float x = item.getX() + item.getWidth() / 2f, y = item.getY() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        items.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        items.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The tap closes the drawer animated; its frames run when the drawer is drawn (computeScroll),
        // and the chosen screen is put in place once it is closed.
        for (int frame = 0; frame < 100 && drawer.isDrawerVisible(GravityCompat.START); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertFalse("the drawer stays open", drawer.isDrawerVisible(GravityCompat.START));
        TrackerTestSupport.idleMainLooperUntil(() -> true, 0);
    }

    /** Taps the select bar and, in the search dialog, the vehicle with this number. */
    static void pickVehicle(View selectBar, String vehicle) {
        assertTrue("no vehicle list", TrackerTestSupport.idleMainLooperUntil(() -> {
            selectBar.performClick();
            return ShadowDialog.getLatestDialog() instanceof SimpleSearchDialogCompat
                    && ShadowDialog.getLatestDialog().isShowing();
        }, 15000));
        SimpleSearchDialogCompat<?> search = (SimpleSearchDialogCompat<?>) ShadowDialog.getLatestDialog();
        search.getSearchBox().setText(vehicle);
        View choice = row(search.getRecyclerView(), android.R.id.text1, vehicle);
        assertNotNull("vehicle not offered: " + vehicle, choice);
        choice.performClick();
    }

    /** Waits until no progress dialog is showing any more (the reply has been handled). */
    static void awaitReply() {
        assertTrue("no reply", TrackerTestSupport.idleMainLooperUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof ProgressDialog && d.isShowing()) {
                    return false;
                }
            }
            return true;
        }, 15000));
    }

    /** Today minus days, at the current time of day. */
    static Calendar daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return c;
    }

    /** Taps a date field and sets day in the date picker it opens. */
    static void pickDate(View field, Calendar day) {
        field.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no date picker", d instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) d;
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TrackerTestSupport.idleMainLooperUntil(() -> true, 0); // the button's click is handled via the looper
    }

    /** The laid-out row of list whose view id shows text, or null. */
    static View row(RecyclerView list, int id, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The message of the alert shown last, or null when none is showing. */
    static String alertMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView message = d == null || !d.isShowing() ? null : d.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
