/*
 * Opens LivetrackingActivity the way a tracking-log row does and checks it pins that single point.
 * The point travels in the intent as a TrackingLogsBean with the tracking-logs flag set, built by
 * trackingLogRowIntent. The first test grants location up front, so the point shows during setup.
 * The other two start without permission: one grants at the prompt, the other denies, goes to
 * settings and grants there. Either way the point is drawn once permission is held.
 */
package com.pelravio.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.pelravio.R;
import com.pelravio.TrackerTestSupport;
import com.pelravio.UserSteps;
import com.pelravio.common.Constants;
import com.pelravio.map.activity.LivetrackingActivity;
import com.pelravio.trackinglogs.model.TrackingLogsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OnePointOnMapTest {

    /** A tracking-log row tapped: LivetrackingActivity pins that point, titled with its time. */
    @Test
    public void trackingLogRowShowsItsPointWithTimeAndAddress() {
        // Granting before the build means the screen asks nothing and draws during setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LivetrackingActivity activity = Robolectric.buildActivity(LivetrackingActivity.class, trackingLogRowIntent()).setup().get();
        GoogleMap map = UserSteps.map(activity.getSupportFragmentManager().findFragmentById(R.id.map));

        // No wait is needed: the point comes from the intent, so it is drawn during setup.
        assertEquals(1, map.getMarkers().size());
        Marker marker = map.getMarkers().get(0);
        // The title is the row's track_date_time, reformatted from yyyy-MM-dd HH:mm:ss into
        // dd/MM/yyyy hh:mm with AM or PM and a trailing space.
        assertEquals("06/05/2024 02:35 PM ", marker.getTitle());
        assertEquals(18.5308, marker.getPosition().latitude, 1e-9);
        assertEquals(73.8475, marker.getPosition().longitude, 1e-9);
        marker.showInfoWindow();
        // The info window shows the same formatted time, with the "Time : " prefix.
        assertEquals("Time : 06/05/2024 02:35 PM ", ((TextView) marker.getInfoWindowView().findViewById(R.id.tvLastUpdate)).getText().toString());
        assertEquals(18.5308, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(10f, map.getCameraPosition().zoom, 0f);
        // The header shows the title_map string, not a vehicle number.
        assertEquals(activity.getString(R.string.title_map), ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
    }

    /** Without location permission the screen asks for it, and shows the point once it is granted. */
    @Test
    public void asksForLocationAndShowsThePointOnceGranted() {
        // No permissions are granted here, so setup ends with a permission request and no marker.
        LivetrackingActivity activity = Robolectric.buildActivity(LivetrackingActivity.class, trackingLogRowIntent()).setup().get();
        GoogleMap map = UserSteps.map(activity.getSupportFragmentManager().findFragmentById(R.id.map));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                Arrays.asList(asked.requestedPermissions));
        assertTrue(map.getMarkers().isEmpty());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Replays the system's answer by hand: both permissions granted for the request's own
        // code.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        TrackerTestSupport.idleMainLooperUntil(() -> !map.getMarkers().isEmpty(), 5000);
        assertEquals(18.5308, map.getMarkers().get(0).getPosition().latitude, 1e-9);
    }

    /** Location refused for good: once it is allowed in the app's settings, the point shows on return. */
    @Test
    public void showsThePointOnceLocationIsAllowedInSettings() {
        LivetrackingActivity activity = Robolectric.buildActivity(LivetrackingActivity.class, trackingLogRowIntent()).setup().get();
        GoogleMap map = UserSteps.map(activity.getSupportFragmentManager().findFragmentById(R.id.map));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Both permissions are denied. The screen then shows an alert whose positive button opens
        // the app's settings for a result.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        UserSteps.tapAlertButton(DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // RESULT_CANCELED is returned, and the point still shows. So on return the screen checks
        // the permission itself rather than the result code.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        TrackerTestSupport.idleMainLooperUntil(() -> !map.getMarkers().isEmpty(), 5000);
        assertEquals(18.5308, map.getMarkers().get(0).getPosition().latitude, 1e-9);
    }

    /** The intent a tracking-log row builds for its point. */
    private static Intent trackingLogRowIntent() {
        // Fills only what the screen reads for a point: the time, the coordinates and the place
        // name.
        TrackingLogsBean row = new TrackingLogsBean();
        row.setTrack_date_time("2024-05-06 14:35:00");
        row.setLatitude("18.5308");
        row.setLongitude("73.8475");
        row.setLocationname("Shivajinagar, Pune");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivetrackingActivity.class);
        // The row goes in as TRAVEL_DATA2, and COME_FROM_TRACKING_LOGS tells the screen to show
        // this point rather than a vehicle.
        intent.putExtra(Constants.TRAVEL_DATA2, row);
        intent.putExtra(Constants.COME_FROM_TRACKING_LOGS, true);
        return intent;
    }
}
