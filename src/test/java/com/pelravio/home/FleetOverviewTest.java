/*
 * Covers the fleet overview on Home as seen by a signed-in user. It checks the tab labels with
 * their counts, the row order and the status colours, and the "Last seen" and address text. It
 * also covers a power-off tab that survives a pull to refresh, search by plate number with the
 * clear icon, a vehicle with no report time, and an empty tab. The tall screen qualifier lets all
 * six rows be laid out at once, so rows can be read with getChildAt.
 */
package com.pelravio.home;

import static com.pelravio.UserSteps.fleet;
import static com.pelravio.UserSteps.homeList;
import static com.pelravio.UserSteps.homePage;
import static com.pelravio.UserSteps.row;
import static com.pelravio.UserSteps.tabLabel;
import static com.pelravio.UserSteps.tapTab;
import static com.pelravio.UserSteps.text;
import static com.pelravio.UserSteps.vehicleNumbers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.pelravio.R;
import com.pelravio.TrackerTestSupport;
import com.pelravio.UserSteps;
import com.pelravio.api.Response.VehicleDetailsResponse;
import com.pelravio.home.activities.HomeActivity;
import com.pelravio.home.fragment.TotalFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Job: the fleet overview on Home (tabs with counts, rows, search, refresh). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class FleetOverviewTest {

    @Test
    public void homeListsTheFleetWithCountsPerStatusAndRowsColouredByStatus() {
        HomeActivity home = UserSteps.home("admin", "admin123");
        RecyclerView list = fleet(home);
        // Index 0 is null because the Total tab is checked in SignInHomeTest; the counts 2 + 1 + 1
        // + 1 + 1 give the six rows below.
        String[] labels = {null, " Running (2)", " Idle (1)", " No Comm (1)", " Maintenance (1)", " Power Off (1)"};
        for (int tab = 1; tab < 6; tab++) {
            assertEquals(labels[tab], tabLabel(home, tab).getText().toString());
        }
        assertEquals(Arrays.asList("MH12AB1234", "MH12CD5678", "MH14EF9012", "MH43GH3456", "MH04JK7890", "GJ01LM2468"),
                vehicleNumbers(list));
        // Colours follow row order: both MH12AB1234 and GJ01LM2468 take the running colour,
        // matching Running (2).
        int[] colours = {R.color.running_textcolor, R.color.idle_textcolor, R.color.nocomm_textcolor,
                R.color.maintanance_color, R.color.poweroff_color, R.color.running_textcolor};
        for (int i = 0; i < colours.length; i++) {
            // getChildAt(i) only works because the h1200dp screen lays out all six rows as
            // children.
            View row = list.getChildAt(i);
            assertEquals(home.getResources().getColor(colours[i]),
                    ((ColorDrawable) row.findViewById(R.id.llvehicle).getBackground()).getColor());
            assertEquals(R.mipmap.ic_launcher,
                    shadowOf(((ImageView) row.findViewById(R.id.ivVehicle)).getDrawable()).getCreatedFromResId());
        }
        View first = list.getChildAt(0);
        // Accepts, for example, "Last seen today at 9:05 AM": today or yesterday, then a 12-hour
        // time.
        assertTrue(text(first, R.id.tvLastseen).matches("Last seen (today|yesterday) at \\d{1,2}:\\d\\d [AP]M"));
        assertEquals("Address : Talegaon MIDC, Talegaon", text(first, R.id.tvAddress));
    }

    @Test
    public void powerOffTabListsPowerOffVehiclesAlsoAfterPullToRefresh() {
        HomeActivity home = UserSteps.home("admin", "admin123");
        fleet(home);
        // Tab 5 is Power Off, whose label above reads " Power Off (1)".
        tapTab(home, 5);
        RecyclerView list = homeList(home, 5);
        List<String> powerOff = Arrays.asList("MH04JK7890");
        // The return value is not checked; if the list is still empty after 10 s, the assertion
        // below fails.
        TrackerTestSupport.idleMainLooperUntil(() -> !vehicleNumbers(list).isEmpty(), 10000);
        assertEquals(powerOff, vehicleNumbers(list));

        SwipeRefreshLayout swipe = homePage(home, 5).getView().findViewById(R.id.swipe_refresh_layout);
        // Pull to refresh is simulated by setting the spinner and calling the page's onRefresh
        // directly, since no swipe gesture is made.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) homePage(home, 5)).onRefresh();
        TrackerTestSupport.idleMainLooperUntil(() -> !swipe.isRefreshing(), 10000);
        // A condition that is never true idles the looper for the full 200 ms, so an update posted
        // after the spinner stops still lands before the list is checked.
        TrackerTestSupport.idleMainLooperUntil(() -> false, 200);
        assertEquals(powerOff, vehicleNumbers(list));
    }

    @Test
    public void searchFiltersTheTabByNumberAndTheClearIconRestoresIt() {
        HomeActivity home = UserSteps.home("admin", "admin123");
        RecyclerView list = fleet(home);
        // Lowercase "mh12" matches both MH12 plates, so the filter ignores case and matches on
        // part of the number.
        home.getmBinding().edtsearch.setText("mh12");
        TrackerTestSupport.idleMainLooperUntil(() -> vehicleNumbers(list).size() == 2, 5000);
        assertEquals(Arrays.asList("MH12AB1234", "MH12CD5678"), vehicleNumbers(list));

        // The clear icon empties the search box and the list returns to all six vehicles.
        home.getmBinding().ivsearch.performClick();
        TrackerTestSupport.idleMainLooperUntil(() -> vehicleNumbers(list).size() == 6, 5000);
        assertEquals(6, vehicleNumbers(list).size());
        assertEquals("", home.getmBinding().edtsearch.getText().toString());
    }

    /** A vehicle that has not reported yet (no time) still gets its row, with no time after "Last seen". */
    @Test
    public void aVehicleWithoutATimeGetsARow() {
        HomeActivity home = UserSteps.home("admin", "admin123");
        RecyclerView list = fleet(home);
        // The vehicle has only a number and a status, with no report time set.
        VehicleDetailsResponse.VehicleInfo vehicle = new VehicleDetailsResponse.VehicleInfo();
        vehicle.setVehicleno("MH12ZZ0001");
        vehicle.setVehiclestatus("1");
        ((TotalFragment) homePage(home, 0)).setList(Collections.singletonList(vehicle), "");
        // With no time, the label is exactly "Last seen", with nothing after it.
        assertEquals("Last seen", text(row(list, 0), R.id.tvLastseen));
    }

    @Test
    public void anEmptyTabShowsTheNoRecordView() {
        HomeActivity home = UserSteps.home("transporter", "trans123");
        fleet(home);
        // The transporter's fleet has no running vehicle, so tab 1 shows (0).
        tapTab(home, 1);
        View page = homePage(home, 1).getView();
        assertEquals(" Running (0)", tabLabel(home, 1).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.norecords).getVisibility());
        // An empty tab shows the no-records view and hides the list entirely.
        assertEquals(View.GONE, page.findViewById(R.id.rvHome).getVisibility());
    }
}
