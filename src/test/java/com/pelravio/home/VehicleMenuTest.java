/*
 * Covers what a single vehicle row on Home opens. The more menu's Travel History item opens
 * HomeMoreDialogActivity with that vehicle preselected, and its picker switches vehicles. A plain
 * row tap opens the same activity on live tracking with a marker for the vehicle. A position
 * arriving on either screen's socket starts LivetrackingActivity. The helper afterSocketPosition
 * calls each activity's private output method by reflection with a JSON position and returns the
 * class of the next started activity.
 */
package com.pelravio.home;

import static com.pelravio.UserSteps.moreScreen;
import static com.pelravio.UserSteps.vehicleRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.pelravio.R;
import com.pelravio.TrackerTestSupport;
import com.pelravio.UserSteps;
import com.pelravio.home.activities.HomeActivity;
import com.pelravio.home.activities.HomeMoreDialogActivity;
import com.pelravio.map.activity.LivetrackingActivity;
import com.pelravio.map.fragment.LivetrackingFragment;
import com.pelravio.travelhistory.fragment.TravelHistoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;

/** Job: a vehicle row's more menu and row tap, and the vehicle's screen they open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class VehicleMenuTest {

    @Test
    public void moreMenuOpensTheVehiclesScreenWhosePickerSwitchesVehicle() {
        HomeActivity home = UserSteps.home("admin", "admin123");
        // UserSteps.vehicleMenu opens the more-options dialog for the row with this plate.
        Dialog menu = UserSteps.vehicleMenu(home, "MH14EF9012");
        assertEquals("More Options", ((TextView) menu.findViewById(R.id.tvTitle)).getText().toString());
        menu.findViewById(R.id.tvTravelHistory).performClick();

        // moreScreen returns the HomeMoreDialogActivity that the click started from Home.
        HomeMoreDialogActivity screen = moreScreen(home);
        assertEquals("Travel History", screen.getmBinding().rlMain.tvTitle.getText().toString());
        assertEquals("MH14EF9012", screen.getmBinding().tvSelectVehicle.getText().toString());
        Fragment travel = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(TravelHistoryFragment.class, travel.getClass());
        View norecords = travel.getView().findViewById(R.id.norecords);
        // MH14EF9012 has sent nothing today
        TrackerTestSupport.idleMainLooperUntil(() -> norecords.getVisibility() == View.VISIBLE, 10000);

        // "cd56" matches only MH12CD5678 among the six plates, so the picker switches to that
        // vehicle.
        UserSteps.pickVehicle(screen.getmBinding().llSelectVehicle, "cd56");
        assertEquals("MH12CD5678", screen.getmBinding().tvSelectVehicle.getText().toString());
        RecyclerView logs = travel.getView().findViewById(R.id.rvTrackinglog);
        // More than one child means rows have loaded for the new vehicle; the no-records view must
        // then be gone.
        TrackerTestSupport.idleMainLooperUntil(() -> logs.getChildCount() > 1, 10000);
        assertEquals(View.GONE, norecords.getVisibility());
    }

    @Test
    public void rowTapOpensLiveTrackingOfThatVehicle() {
        HomeActivity home = UserSteps.home("admin", "admin123");
        vehicleRow(home, "MH12AB1234").performClick();

        HomeMoreDialogActivity screen = moreScreen(home);
        assertEquals("Live Tracking", screen.getmBinding().rlMain.tvTitle.getText().toString());
        Fragment live = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(LivetrackingFragment.class, live.getClass());
        // The map comes from the map fragment nested inside the live-tracking fragment.
        GoogleMap map = UserSteps.map(live.getChildFragmentManager().findFragmentById(R.id.map));
        TrackerTestSupport.idleMainLooperUntil(() -> !map.getMarkers().isEmpty(), 10000);
        // The first marker carries the tapped vehicle's plate as its title.
        assertEquals("MH12AB1234", map.getMarkers().get(0).getTitle());
    }

    /** A position on the live socket of Home or of the vehicle's screen opens live tracking. */
    @Test
    public void aSocketPositionOpensLiveTracking() throws Exception {
        HomeActivity home = UserSteps.home("admin", "admin123");
        assertEquals(LivetrackingActivity.class.getName(), afterSocketPosition(home));
        // Opens the vehicle's screen, so the second call feeds a position into
        // HomeMoreDialogActivity instead of Home.
        vehicleRow(home, "MH12AB1234").performClick();
        assertEquals(LivetrackingActivity.class.getName(), afterSocketPosition(moreScreen(home)));
    }

    /** The screen's socket delivers a position; returns the class of the screen it then starts. */
    private static String afterSocketPosition(Activity screen) throws Exception {
        // getDeclaredMethod looks only at the activity's own class, so each of the two activities
        // must declare output(String) itself.
        Method output = screen.getClass().getDeclaredMethod("output", String.class);
        output.setAccessible(true);
        // The message carries latitude, longitude and speed as strings.
        output.invoke(screen, "{\"lt\":\"18.69461\",\"lg\":\"73.67827\",\"speed\":\"24\"}");
        // The shadow returns the next Intent this activity started; its component names the screen
        // opened.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }
}
