package com.pelravio.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pelravio.R;
import com.pelravio.TrackerTestSupport;
import com.pelravio.home.activities.HomeActivity;
import com.pelravio.login.activities.LoginActivity;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What a user does on the sign-in, drawer and account screens, for the tests of those jobs: tap and
 * read alerts, and open the drawer with its menu button and pick a row.
 */
public final class Screens {

    private Screens() {
    }

    /** The sign-in screen's Login button (it has no id). */
    public static Button loginButton(LoginActivity login) {
        ViewGroup form = (ViewGroup) login.findViewById(R.id.edtPassword).getParent();
        for (int i = 0; i < form.getChildCount(); i++) {
            if (form.getChildAt(i) instanceof Button) {
                return (Button) form.getChildAt(i);
            }
        }
        throw new AssertionError("no Login button");
    }

    /** Runs tap and returns the message of the alert it brings up (after any reply it waits for). */
    public static String alertAfter(Runnable tap) {
        Dialog before = ShadowDialog.getLatestDialog();
        tap.run();
        await("an alert", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != before && d instanceof AlertDialog && d.isShowing();
        });
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps a button of the alert on top. */
    public static void tapAlertButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void await(String what, BooleanSupplier done) {
        assertTrue("timed out waiting for " + what, TrackerTestSupport.idleMainLooperUntil(done, 10000));
    }

    /**
     * Taps the toolbar's menu button. The drawer slides open in frames that Robolectric does not
     * draw, so each frame's computeScroll, which a draw pass makes, is played here.
     */
    public static DrawerLayout openDrawer(HomeActivity home) {
        DrawerLayout drawer = home.findViewById(R.id.drawer);
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        ImageButton menu = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                menu = (ImageButton) toolbar.getChildAt(i);
            }
        }
        assertNotNull("no menu button", menu);
        assertEquals(home.getString(R.string.openDrawer), menu.getContentDescription());
        menu.performClick();
        playFrames(drawer, () -> drawer.isDrawerOpen(GravityCompat.START));
        return drawer;
    }

    /** Taps the drawer row titled title and lets the drawer close. */
    public static void tapDrawerItem(HomeActivity home, String title) {
        DrawerLayout drawer = home.findViewById(R.id.drawer);
        RecyclerView list = home.findViewById(R.id.drawerList);
        View row = null;
        for (int i = 0; i < list.getAdapter().getItemCount() && row == null; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            for (int c = 0; c < list.getChildCount(); c++) {
                if (title.contentEquals(((TextView) list.getChildAt(c).findViewById(R.id.title)).getText())) {
                    row = list.getChildAt(c);
                }
            }
        }
        assertNotNull("no drawer row " + title, row);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        playFrames(drawer, () -> !drawer.isDrawerVisible(GravityCompat.START));
    }

    /** The titles of the drawer's rows. */
    public static String[] drawerTitles(HomeActivity home) {
        RecyclerView list = home.findViewById(R.id.drawerList);
        String[] titles = new String[list.getAdapter().getItemCount()];
        for (int i = 0; i < titles.length; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            titles[i] = ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.title)).getText().toString();
        }
        return titles;
    }

    private static void playFrames(DrawerLayout drawer, BooleanSupplier done) {
        for (int frame = 0; frame < 120 && !done.getAsBoolean(); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the drawer did not settle", done.getAsBoolean());
    }
}
