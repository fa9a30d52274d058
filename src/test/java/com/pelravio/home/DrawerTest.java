/*
 * Drives Home's side drawer as a signed-in user and checks which items each user type gets and
 * where they lead. The admin test checks the header and all eleven titles, then taps each item
 * that opens a screen. After each tap it checks the fragment class, the title bar and that the
 * fragment's view is really in front, reopening the drawer for the next item. Home is tapped last
 * and must bring the tab pager back over an empty container. The transporter test checks the
 * shorter list and that every row keeps its own icon.
 */
package com.pelravio.home;

import static com.pelravio.UserSteps.await;
import static com.pelravio.UserSteps.drawerRows;
import static com.pelravio.UserSteps.drawerTitles;
import static com.pelravio.UserSteps.openDrawer;
import static com.pelravio.UserSteps.tapDrawerItem;
import static com.pelravio.UserSteps.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.pelravio.R;
import com.pelravio.UserSteps;
import com.pelravio.distancereport.fragment.DistanceFragment;
import com.pelravio.home.activities.HomeActivity;
import com.pelravio.login.activities.ChangePasswordFragment;
import com.pelravio.map.fragment.LivetrackingFragment;
import com.pelravio.map.fragment.MapDashboardFrg;
import com.pelravio.map.fragment.RouteReplayFragment;
import com.pelravio.speedmonitorreport.fragment.SpeedMonitorFragment;
import com.pelravio.stoppagereport.fragment.StoppageFragment;
import com.pelravio.trackinglogs.fragment.TrackinglogsFragment;
import com.pelravio.travelhistory.fragment.TravelHistoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Test
    public void theMenuButtonOpensTheUsersDrawerWhoseItemsOpenTheirScreens() {
        // UserSteps.home signs in with these credentials and returns the HomeActivity that opens.
        HomeActivity home = UserSteps.home("admin", "admin123");
        View screen = home.getWindow().getDecorView();
        openDrawer(home);
        // The drawer header shows the signed-in user's name and the value held in the tvEmail
        // field, both taken from the seed user.
        assertEquals("Asha Kulkarni", text(screen, R.id.tvUserName));
        assertEquals("9820000001", text(screen, R.id.tvEmail));
        assertArrayEquals(new String[]{"Home", "DashBoard", "Stoppage Report", "Distance Report", "Speed Monitor Report",
                "Travel History", "Tracking Logs", "Route Replay", "Live Tracking", "Change Password", "Logout"}, drawerTitles(home));

        // Each pair is a drawer title and the fragment class it must show; Home is checked after
        // the loop and Logout is left out.
        Object[][] screens = {{"DashBoard", MapDashboardFrg.class}, {"Stoppage Report", StoppageFragment.class},
                {"Distance Report", DistanceFragment.class}, {"Speed Monitor Report", SpeedMonitorFragment.class},
                {"Travel History", TravelHistoryFragment.class}, {"Tracking Logs", TrackinglogsFragment.class},
                {"Route Replay", RouteReplayFragment.class}, {"Live Tracking", LivetrackingFragment.class},
                {"Change Password", ChangePasswordFragment.class}};
        for (Object[] item : screens) {
            // tapDrawerItem returns the fragment that the tap put in the container.
            Fragment shown = tapDrawerItem(home, (String) item[0]);
            assertEquals(item[1], shown.getClass());
            assertEquals(item[0], text(screen, R.id.tvTitle));
            // Being attached is not enough: the view must be shown with a height above zero, so it
            // is actually in front.
            await(item[0] + " in front", () -> shown.getView().isShown() && shown.getView().getHeight() > 0);
            // Reopened so the next iteration starts from an open drawer, as the first one did.
            openDrawer(home);
        }
        // Home brings the tabs back in front (once their list has loaded): the container behind has no height.
        tapDrawerItem(home, "Home");
        assertEquals("Home", text(screen, R.id.tvTitle));
        View tabs = home.findViewById(R.id.viewpager), container = home.findViewById(R.id.fragment_container);
        // The tabs must be visible with height, while the fragment container behind them has
        // collapsed to height 0.
        await("the tabs", () -> tabs.isShown() && tabs.getHeight() > 0 && container.getHeight() == 0);
    }

    @Test
    public void transportersAndFieldOfficersHaveNoTrackingLogs() {
        HomeActivity home = UserSteps.home("transporter", "trans123");
        openDrawer(home);
        // Ten titles instead of the admin's eleven: Tracking Logs is missing between Travel
        // History and Route Replay.
        assertArrayEquals(new String[]{"Home", "DashBoard", "Stoppage Report", "Distance Report", "Speed Monitor Report",
                "Travel History", "Route Replay", "Live Tracking", "Change Password", "Logout"}, drawerTitles(home));
        // Each row keeps its own icon, though the list is one row shorter than the admin's.
        int[] icons = {R.drawable.home_menu_selector, R.drawable.home_menu_selector, R.drawable.stoppage_menu_selector,
                R.drawable.stoppage_menu_selector, R.drawable.stoppage_menu_selector, R.drawable.travel_history_menu_selector,
                R.drawable.route_replay_menu_selector, R.drawable.tracking_menu_selector, R.drawable.change_password_selector,
                R.drawable.logout_menu_selector};
        Resources resources = home.getResources();
        // Both sides are turned into resource entry names, so a mismatch prints drawable names
        // rather than integer ids. The row side uses the Robolectric shadow's getCreatedFromResId,
        // the resource the ImageView's drawable was loaded from.
        assertEquals(Arrays.stream(icons).mapToObj(resources::getResourceEntryName).collect(Collectors.toList()),
                drawerRows(home, row -> resources.getResourceEntryName(
                        shadowOf(((ImageView) row.findViewById(R.id.img)).getDrawable()).getCreatedFromResId())));
    }
}
