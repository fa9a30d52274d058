package com.pelravio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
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

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.pelravio.common.Constants;
import com.pelravio.home.activities.HomeActivity;
import com.pelravio.home.activities.HomeMoreDialogActivity;
import com.pelravio.login.activities.LoginActivity;

import ir.mirrajabi.searchdialog.BaseSearchDialogCompat;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

/**
 * What a user does in the app, for the job tests: sign in, open Home, the drawer, a vehicle's menu,
 * pick a vehicle or a day, wait for a reply, and read alerts, lists and rows.
 */
public final class UserSteps {

    private UserSteps() {
    }

    /** Signs in through LoginActivity and opens Home with the Intent it started. */
    public static HomeActivity home(String user, String password) {
        Intent intent = TrackerTestSupport.signIn(user, password);
        assertNotNull("sign-in refused", intent);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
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

    /** Waits until Home's Total tab lists the user's vehicles; returns that list. */
    public static RecyclerView fleet(HomeActivity home) {
        await("Home's vehicles", () -> !vehicleNumbers(homeList(home, 0)).isEmpty());
        return homeList(home, 0);
    }

    /** The label of Home's tab. */
    public static TextView tabLabel(HomeActivity home, int tab) {
        return home.getmBinding().tabs.getTabAt(tab).getCustomView().findViewById(R.id.tab);
    }

    /** Taps Home's tab as a user does and waits for its reply (the loader hides again). */
    public static void tapTab(HomeActivity home, int tab) {
        ((View) home.getmBinding().tabs.getTabAt(tab).getCustomView().getParent()).performClick();
        TrackerTestSupport.idleMainLooperUntil(() -> home.getmBinding().viewpager.getVisibility() == View.VISIBLE, 10000);
    }

    /** The fragment of Home's tab. */
    public static Fragment homePage(HomeActivity home, int tab) {
        return home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab);
    }

    /** The vehicle list of Home's tab. */
    public static RecyclerView homeList(HomeActivity home, int tab) {
        return homePage(home, tab).getView().findViewById(R.id.rvHome);
    }

    /** The vehicle numbers of the rows on screen, top to bottom (the footer has none). */
    public static List<String> vehicleNumbers(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView no = list.getChildAt(i).findViewById(R.id.tvVehicleNo);
            if (no != null) {
                out.add(no.getText().toString());
            }
        }
        return out;
    }

    /** Waits until Home's Total tab shows the row of this vehicle number; returns it. */
    public static View vehicleRow(HomeActivity home, String number) {
        RecyclerView list = homeList(home, 0);
        await("Home's row of " + number, () -> row(list, R.id.tvVehicleNo, number) != null);
        return row(list, R.id.tvVehicleNo, number);
    }

    /** Taps the more icon of the vehicle's row on Home; returns the menu it opens. */
    public static Dialog vehicleMenu(HomeActivity home, String number) {
        vehicleRow(home, number).findViewById(R.id.ivMore).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the vehicle's more icon on Home, then the menu entry item; opens the screen it starts. */
    public static HomeMoreDialogActivity fromVehicleMenu(HomeActivity home, String number, int item) {
        vehicleMenu(home, number).findViewById(item).performClick();
        return moreScreen(home);
    }

    /** Opens the vehicle screen (HomeMoreDialogActivity) that from started, as the system would. */
    public static HomeMoreDialogActivity moreScreen(Activity from) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", started);
        assertEquals(HomeMoreDialogActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(HomeMoreDialogActivity.class, started).setup().get();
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

    /**
     * Taps the drawer row titled title with a finger (the drawer is opened at once first if it is
     * closed) and plays the close animation to its end, when Home puts the row's screen in place;
     * returns the fragment then shown.
     */
    public static Fragment tapDrawerItem(HomeActivity home, String title) {
        DrawerLayout drawer = home.findViewById(R.id.drawer);
        if (!drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.openDrawer(GravityCompat.START, false);
            idle();
        }
        RecyclerView list = home.findViewById(R.id.drawerList);
        View row = null;
        for (int i = 0; row == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            View child = list.getLayoutManager().findViewByPosition(i);
            if (child != null && title.contentEquals(((TextView) child.findViewById(R.id.title)).getText())) {
                row = child;
            }
        }
        assertNotNull("no drawer row " + title, row);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        playFrames(drawer, () -> !drawer.isDrawerVisible(GravityCompat.START));
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The titles of the drawer's rows. */
    public static String[] drawerTitles(HomeActivity home) {
        return drawerRows(home, row -> text(row, R.id.title)).toArray(new String[0]);
    }

    /** What read takes from each drawer row, scrolled into view in turn (rows are recycled). */
    public static <T> List<T> drawerRows(HomeActivity home, Function<View, T> read) {
        RecyclerView list = home.findViewById(R.id.drawerList);
        List<T> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            rows.add(read.apply(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return rows;
    }

    private static void playFrames(DrawerLayout drawer, BooleanSupplier done) {
        for (int frame = 0; frame < 120 && !done.getAsBoolean(); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        idle();
        assertTrue("the drawer did not settle", done.getAsBoolean());
    }

    /** Taps a select bar until its vehicle dialog shows (once the vehicle list has arrived); returns it. */
    public static BaseSearchDialogCompat<?> openPicker(View bar) {
        await("the vehicle dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d instanceof BaseSearchDialogCompat && d.isShowing()) {
                return true;
            }
            bar.performClick();
            return false;
        });
        return (BaseSearchDialogCompat<?>) ShadowDialog.getLatestDialog();
    }

    /** Opens the bar's vehicle dialog (if not open), types search and taps the one vehicle left. */
    public static void pickVehicle(View bar, String search) {
        BaseSearchDialogCompat<?> dialog = openPicker(bar);
        dialog.getSearchBox().setText(search);
        RecyclerView list = dialog.getRecyclerView();
        await("one vehicle for " + search, () -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
    }

    /** The day offset days from today (-1: yesterday) in pattern. */
    public static String day(int offset, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(calendar(offset).getTime());
    }

    private static Calendar calendar(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return c;
    }

    /** Taps a date field; returns the date picker it opens. */
    public static DatePickerDialog datePicker(View field) {
        field.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no date picker", d instanceof DatePickerDialog && d.isShowing());
        return (DatePickerDialog) d;
    }

    /** Taps a date field and sets the day offset days from today (-1: yesterday) in its picker. */
    public static void pickDate(View field, int offset) {
        DatePickerDialog picker = datePicker(field);
        Calendar day = calendar(offset);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(); // the button's click is handled via the looper
    }

    /** Idles the main looper until done holds, failing after 15 s. */
    public static void await(String what, BooleanSupplier done) {
        assertTrue("timed out waiting for " + what, TrackerTestSupport.idleMainLooperUntil(done, 15000));
    }

    /** Waits until no progress dialog is showing any more (the reply has been handled). */
    public static void awaitReply() {
        await("the reply", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof ProgressDialog && d.isShowing()) {
                    return false;
                }
            }
            return true;
        });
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
        idle();
    }

    /** Asks the map fragment for its map the way the screens do and waits for the callback. */
    public static GoogleMap map(Fragment mapFragment) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) mapFragment).getMapAsync(googleMap -> map[0] = googleMap);
        await("the map", () -> map[0] != null);
        return map[0];
    }

    /** Lays list out 1000 px wide at its full height, so that every row has a view; returns it. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        return list;
    }

    /** Waits until list holds rows (besides its footer) and returns the laid-out row at position. */
    public static View row(RecyclerView list, int position) {
        await("rows", () -> list.getAdapter().getItemCount() > position + 1 && laidOut(list).getChildCount() > position);
        return list.getChildAt(position);
    }

    /** The laid-out row of list whose view id shows text, or null. */
    public static View row(RecyclerView list, int id, String text) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The number of rows list holds, its footer left out. */
    public static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount() - 1;
    }

    /** The text the TextView id under root shows. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Pulls the report's list down as a finger does, which asks it to refresh; returns its spinner. */
    public static SwipeRefreshLayout pullToRefresh(Fragment report) {
        ((SwipeRefreshLayout.OnRefreshListener) report).onRefresh();
        return report.getView().findViewById(R.id.swipe_refresh_layout);
    }

    /** Runs step with the device offline (no mobile or wifi network), then online again. */
    public static void offline(Activity activity, Runnable step) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        ShadowConnectivityManager cm = shadowOf(manager);
        cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        try {
            step.run();
        } finally {
            cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
            cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        }
    }

    /** Runs step with the tracker unreachable (a closed loopback port), then points the app at it again. */
    public static void serverDown(Runnable step) {
        try (ServerSocket closed = new ServerSocket(0)) {
            Constants.BASE_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        try {
            step.run();
        } finally {
            TrackerTestSupport.startServer();
        }
    }

    /** Drags list up slowly with a finger and lets go, as to see what follows its end. */
    public static void dragUp(RecyclerView list) {
        laidOut(list);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_MOVE, 500, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 2000, MotionEvent.ACTION_UP, 500, 100, 0));
        idle();
    }

    /** The hint the list's footer shows below its rows, or "" when it shows none. */
    public static String footerHint(RecyclerView list) {
        ViewGroup footer = (ViewGroup) ((ViewGroup) laidOut(list).getChildAt(list.getChildCount() - 1)).getChildAt(0);
        return footer.getVisibility() == View.VISIBLE ? ((TextView) footer.getChildAt(1)).getText().toString() : "";
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
