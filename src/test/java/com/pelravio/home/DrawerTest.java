package com.pelravio.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.pelravio.R;
import com.pelravio.TrackerTestSupport;
import com.pelravio.distancereport.fragment.DistanceFragment;
import com.pelravio.home.activities.HomeActivity;
import com.pelravio.login.Screens;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Test
    public void theMenuButtonOpensTheUsersDrawerWhoseItemsOpenTheirScreens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, TrackerTestSupport.signIn("admin", "admin123")).setup().get();
        Screens.openDrawer(home);
        assertEquals("Asha Kulkarni", text(home, R.id.tvUserName));
        assertEquals("9820000001", text(home, R.id.tvEmail));
        assertArrayEquals(new String[]{"Home", "DashBoard", "Stoppage Report", "Distance Report", "Speed Monitor Report",
                "Travel History", "Tracking Logs", "Route Replay", "Live Tracking", "Change Password", "Logout"}, Screens.drawerTitles(home));

        Object[][] screens = {{"DashBoard", MapDashboardFrg.class}, {"Stoppage Report", StoppageFragment.class},
                {"Distance Report", DistanceFragment.class}, {"Speed Monitor Report", SpeedMonitorFragment.class},
                {"Travel History", TravelHistoryFragment.class}, {"Tracking Logs", TrackinglogsFragment.class},
                {"Route Replay", RouteReplayFragment.class}, {"Live Tracking", LivetrackingFragment.class},
                {"Change Password", ChangePasswordFragment.class}};
        for (Object[] screen : screens) {
            Screens.tapDrawerItem(home, (String) screen[0]);
            Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            assertEquals(screen[1], shown.getClass());
            assertEquals(screen[0], text(home, R.id.tvTitle));
            Screens.await(screen[0] + " in front", () -> shown.getView().isShown() && shown.getView().getHeight() > 0);
            Screens.openDrawer(home);
        }
        // Home brings the tabs back in front (once their list has loaded): the container behind has no height.
        Screens.tapDrawerItem(home, "Home");
        assertEquals("Home", text(home, R.id.tvTitle));
        View tabs = home.findViewById(R.id.viewpager), container = home.findViewById(R.id.fragment_container);
        Screens.await("the tabs", () -> tabs.isShown() && tabs.getHeight() > 0 && container.getHeight() == 0);
    }

    @Test
    public void transportersAndFieldOfficersHaveNoTrackingLogs() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, TrackerTestSupport.signIn("transporter", "trans123")).setup().get();
        Screens.openDrawer(home);
        assertArrayEquals(new String[]{"Home", "DashBoard", "Stoppage Report", "Distance Report", "Speed Monitor Report",
                "Travel History", "Route Replay", "Live Tracking", "Change Password", "Logout"}, Screens.drawerTitles(home));
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }
}
