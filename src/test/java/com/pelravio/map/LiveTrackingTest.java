/*
 * Reaches live tracking three ways and checks each pins the vehicle's last point. A tap on a Home
 * row opens HomeMoreDialogActivity, which holds the live fragment. The drawer item shows the
 * fragment, and a vehicle picked in its dialog is drawn on the next refresh. LivetrackingActivity
 * is also started with a vehicle id extra. Each test waits for the first marker before reading the
 * map.
 */
package com.pelravio.map;

import static com.pelravio.UserSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.pelravio.R;
import com.pelravio.TrackerTestSupport;
import com.pelravio.UserSteps;
import com.pelravio.common.Constants;
import com.pelravio.home.activities.HomeActivity;
import com.pelravio.home.activities.HomeMoreDialogActivity;
import com.pelravio.map.activity.LivetrackingActivity;
import com.pelravio.map.fragment.LivetrackingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveTrackingTest {

    /** A Home row tap opens live tracking of that vehicle: its last point from live_tracking. */
    @Test
    public void homeRowTapPinsTheVehiclesLastPoint() {
        HomeActivity home = UserSteps.home("admin", "admin123");
        // A row tap opens HomeMoreDialogActivity, whose container fragment holds the map.
        UserSteps.vehicleRow(home, "MH12AB1234").performClick();

        HomeMoreDialogActivity more = UserSteps.moreScreen(home);
        Fragment live = more.getSupportFragmentManager().findFragmentById(R.id.container);
        GoogleMap map = UserSteps.map(live.getChildFragmentManager().findFragmentById(R.id.map));
        TrackerTestSupport.idleMainLooperUntil(() -> !map.getMarkers().isEmpty(), 10000);

        Marker marker = map.getMarkers().get(0);
        assertEquals("MH12AB1234", marker.getTitle());
        assertEquals(18.69461, marker.getPosition().latitude, 1e-9);
        assertEquals(73.67827, marker.getPosition().longitude, 1e-9);
        marker.showInfoWindow();
        View window = marker.getInfoWindowView();
        assertEquals("MH12AB1234", text(window, R.id.tvCarNo));
        assertEquals("Address : Talegaon MIDC, Talegaon", text(window, R.id.tvAddress));
        // Expects a dd/MM/yyyy date, a 12-hour time with AM or PM, and a trailing space.
        assertTrue(text(window, R.id.tvLastUpdate).matches("Last update : \\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d [AP]M "));
        assertEquals("Speed : 24 km/hr", text(window, R.id.tvSpeed));
        // The camera is centred on the marker, as the latitude shows.
        assertEquals(18.69461, map.getCameraPosition().target.latitude, 1e-9);
        // The zoom is exactly 10, hence the 0 tolerance.
        assertEquals(10f, map.getCameraPosition().zoom, 0f);
    }

    /**
     * Drawer "Live Tracking", then a vehicle picked in the dialog: the picked vehicle only goes to
     * the preferences, and the fragment's next refresh (10 s) pins that vehicle.
     */
    @Test
    public void drawerLiveTrackingPinsTheVehiclePickedInTheDialog() {
        HomeActivity home = UserSteps.home("admin", "admin123");
        Fragment live = UserSteps.tapDrawerItem(home, "Live Tracking");
        assertTrue(live instanceof LivetrackingFragment);
        GoogleMap map = UserSteps.map(live.getChildFragmentManager().findFragmentById(R.id.map));
        // Picks the vehicle whose entry matches "GJ01" from the dialog behind the select-group
        // view.
        UserSteps.pickVehicle(home.findViewById(R.id.llSelectGroup), "GJ01");

        // 15 s leaves room for the fragment's 10 s refresh, which is what draws the picked
        // vehicle.
        TrackerTestSupport.idleMainLooperUntil(() -> !map.getMarkers().isEmpty(), 15000);
        Marker marker = map.getMarkers().get(0);
        assertEquals("GJ01LM2468", marker.getTitle());
        assertEquals(22.93617, marker.getPosition().latitude, 1e-9);
        assertEquals(22.93617, map.getCameraPosition().target.latitude, 1e-9);
    }

    /** LivetrackingActivity opened with a vehicle id and no report row pins that vehicle's last point. */
    @Test
    public void liveTrackingActivityPinsTheVehiclesLastPoint() {
        // Signs in without the UI, so the activity has a session. The location grant keeps it from
        // asking for permission first.
        TrackerTestSupport.signIn("admin", "admin123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivetrackingActivity.class)
                .putExtra(Constants.SELECTED_VEHICLE_ID, "101");
        LivetrackingActivity activity = Robolectric.buildActivity(LivetrackingActivity.class, intent).setup().get();
        GoogleMap map = UserSteps.map(activity.getSupportFragmentManager().findFragmentById(R.id.map));

        TrackerTestSupport.idleMainLooperUntil(() -> !map.getMarkers().isEmpty(), 10000);
        // Exactly one marker: only the requested vehicle is drawn.
        assertEquals(1, map.getMarkers().size());
        assertEquals("MH12AB1234", map.getMarkers().get(0).getTitle());
        assertEquals(18.69461, map.getCameraPosition().target.latitude, 1e-9);
    }
}
