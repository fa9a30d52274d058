/*
 * Checks that the stop map screen, given an intent that carries one stoppage record, pins that
 * stop, centres the camera on it and fills the marker's info window. Both tests build the same
 * intent through stopIntent and set up ViewOnMapActivity with Robolectric. Each then takes the
 * GoogleMap from the fragment with id map and idles the main looper until a marker shows up before
 * asserting. The only difference between the two tests is whether the location permissions were
 * granted first.
 */
package com.pelravio.map;

import static com.pelravio.UserSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.pelravio.R;
import com.pelravio.TrackerTestSupport;
import com.pelravio.UserSteps;
import com.pelravio.common.Constants;
import com.pelravio.map.activity.ViewOnMapActivity;
import com.pelravio.stoppagereport.model.StoppageInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewOnMapTest {

    @Test
    public void aStopShowsItsMarkerAndInfoWindow() {
        // Both location permissions are granted on the application shadow before the activity is
        // built, so setup already sees them; the second test skips this step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ViewOnMapActivity activity = Robolectric.buildActivity(ViewOnMapActivity.class, stopIntent()).setup().get();
        GoogleMap map = UserSteps.map(activity.getSupportFragmentManager().findFragmentById(R.id.map));
        // The marker is added after the map becomes ready rather than during setup, so the looper
        // is idled until at least one marker exists; 5000 is the limit handed to the helper.
        TrackerTestSupport.idleMainLooperUntil(() -> !map.getMarkers().isEmpty(), 5000);

        assertEquals(1, map.getMarkers().size());
        Marker marker = map.getMarkers().get(0);
        // A delta of 0 demands the exact values parsed from the strings "18.5308" and "73.8475"
        // that stopIntent puts in the bean.
        assertEquals(18.5308, marker.getPosition().latitude, 0);
        assertEquals(73.8475, marker.getPosition().longitude, 0);
        assertEquals(R.drawable.icn_location, marker.getIcon().getResourceId());
        // Zoom 10 together with the target latitude shows that the camera was moved onto the stop,
        // not only the marker placed.
        assertEquals(10f, map.getCameraPosition().zoom, 0);
        assertEquals(18.5308, map.getCameraPosition().target.latitude, 0);

        marker.showInfoWindow();
        View window = marker.getInfoWindowView();
        assertNotNull(window);
        // The bean's start "2026-12-16 09:05:00" must come out as "16/12/2026 09:05 AM" and its
        // end as "09:40 AM", with two spaces before "To" and a trailing space; the expected text
        // is compared character for character.
        assertEquals("Duration : 16/12/2026 09:05 AM  To 16/12/2026 09:40 AM ", text(window, R.id.tvLastUpdate));
        // The stoppage_time string "00:35:00" appears unchanged after the label.
        assertEquals("Total Minutes : 00:35:00", text(window, R.id.tvSpeed));
        assertEquals("Latitude : 18.5308", text(window, R.id.tvLat));
        assertEquals("Longitude : 73.8475", text(window, R.id.tvLag));
        // The bean sets no address, and the address line is expected to be hidden rather than
        // shown empty.
        assertEquals(View.GONE, window.findViewById(R.id.tvAddress).getVisibility());
    }

    /** Without location permission the stop is still pinned; only the my-location layer stays off. */
    @Test
    public void withoutLocationPermissionTheStopIsStillShown() {
        ViewOnMapActivity activity = Robolectric.buildActivity(ViewOnMapActivity.class, stopIntent()).setup().get();
        GoogleMap map = UserSteps.map(activity.getSupportFragmentManager().findFragmentById(R.id.map));
        TrackerTestSupport.idleMainLooperUntil(() -> !map.getMarkers().isEmpty(), 5000);

        assertEquals(1, map.getMarkers().size());
        assertEquals(18.5308, map.getCameraPosition().target.latitude, 0);
        // No permission was granted in this test, so the my-location layer must stay off while the
        // single marker and the camera target still match the first test.
        assertFalse(map.isMyLocationEnabled());
    }

    /** The intent for a stop row as StoppageInfoActivity builds it from stoppage_information. */
    private static Intent stopIntent() {
        // Every field is a string; the times use the "yyyy-MM-dd HH:mm:ss" form that the info
        // window reformats.
        StoppageInfoBean stop = new StoppageInfoBean();
        stop.setStopage_latitude("18.5308");
        stop.setStopage_longitude("73.8475");
        stop.setStopage_start_time("2026-12-16 09:05:00");
        stop.setStopage_end_time("2026-12-16 09:40:00");
        stop.setStoppage_time("00:35:00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewOnMapActivity.class);
        intent.putExtra(Constants.VEHICLE_DATA, stop);
        // The bean goes under VEHICLE_DATA and the flag under COME_FROM_STOPPAGE_INFO, the same
        // pair of extras that the stoppage report test reads from the intent it captures.
        intent.putExtra(Constants.COME_FROM_STOPPAGE_INFO, true);
        return intent;
    }
}
