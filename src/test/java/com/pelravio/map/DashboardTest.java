/*
 * Opens the drawer's DashBoard item as admin and reads the map it fills. Markers appear only after
 * the vehicles are loaded, so the test waits for the first one. It then checks every title in
 * order, the second vehicle's position and info window, and that the camera is centred on the
 * first marker.
 */
package com.pelravio.map;

import static com.pelravio.UserSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.pelravio.R;
import com.pelravio.TrackerTestSupport;
import com.pelravio.UserSteps;
import com.pelravio.home.activities.HomeActivity;
import com.pelravio.map.fragment.MapDashboardFrg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /** Drawer "DashBoard": each of the admin's six vehicles is a marker with the dashboard window. */
    @Test
    public void dashboardPinsEveryVehicleOfTheUser() {
        HomeActivity home = UserSteps.home("admin", "admin123");
        Fragment dashboard = UserSteps.tapDrawerItem(home, "DashBoard");
        assertTrue(dashboard instanceof MapDashboardFrg);
        // The map belongs to the child fragment with id map inside the dashboard fragment.
        GoogleMap map = UserSteps.map(dashboard.getChildFragmentManager().findFragmentById(R.id.map));
        // Waits up to 10 s for the markers to arrive.
        TrackerTestSupport.idleMainLooperUntil(() -> !map.getMarkers().isEmpty(), 10000);

        List<String> titles = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            titles.add(marker.getTitle());
        }
        // The titles come in the server's vehicle order, so the indexes below depend on it.
        assertEquals(Arrays.asList("MH12AB1234", "MH12CD5678", "MH14EF9012", "MH43GH3456", "MH04JK7890", "GJ01LM2468"), titles);
        // Index 1 is MH12CD5678, whose info window is checked below.
        Marker idle = map.getMarkers().get(1);
        assertEquals(19.0771, idle.getPosition().latitude, 1e-9);
        idle.showInfoWindow();
        View window = idle.getInfoWindowView();
        assertEquals("MH12CD5678", text(window, R.id.tvCarNo));
        assertEquals("Address : Vashi, Navi Mumbai", text(window, R.id.tvAddress));
        // The window shows the coordinate as the text "19.0771", matching the marker position
        // asserted above.
        assertEquals("Latitude : 19.0771", text(window, R.id.tvLat));
        assertEquals("Longitude : 72.9986", text(window, R.id.tvLag));
        assertTrue(text(window, R.id.tvLastUpdate).startsWith("Last update : "));
        // The camera targets the first vehicle, not the one whose window is open.
        assertEquals(map.getMarkers().get(0).getPosition(), map.getCameraPosition().target);
    }
}
