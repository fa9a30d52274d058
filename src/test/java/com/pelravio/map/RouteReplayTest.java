package com.pelravio.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.pelravio.R;
import com.pelravio.TrackerTestSupport;
import com.pelravio.UserSteps;
import com.pelravio.home.activities.HomeActivity;
import com.pelravio.home.activities.HomeMoreDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RouteReplayTest {

    /**
     * Per-vehicle menu "Route" for MH12CD5678, window yesterday 06:00 to 08:25: a marker per point
     * from the first to the last, the blue line through them, the counts; the radio buttons switch
     * the map type.
     */
    @Test
    public void chosenWindowIsDrawnWithItsCounts() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeActivity home = UserSteps.home("admin", "admin123");
        HomeMoreDialogActivity more = UserSteps.fromVehicleMenu(home, "MH12CD5678", R.id.tvRouteReplay);
        Fragment route = more.getSupportFragmentManager().findFragmentById(R.id.container);
        GoogleMap map = UserSteps.map(route.getChildFragmentManager().findFragmentById(R.id.map));
        // The screen first shows the last 24 hours.
        TrackerTestSupport.idleMainLooperUntil(() -> !map.getMarkers().isEmpty(), 10000);

        pick(more, R.id.llStartDate, 6, 0);
        pick(more, R.id.llEndDate, 8, 25);
        more.findViewById(R.id.ivSubmit).performClick();
        TrackerTestSupport.idleMainLooperUntil(() -> !map.getPolylines().isEmpty(), 10000);

        List<Marker> markers = map.getMarkers();
        List<LatLng> line = map.getPolylines().get(0).getPoints();
        assertEquals(30, markers.size());
        assertEquals(30, line.size());
        assertEquals(new LatLng(18.5308, 73.8475), markers.get(0).getPosition());
        assertEquals(new LatLng(19.028, 73.101), markers.get(29).getPosition());
        assertEquals("MH12CD5678", markers.get(29).getTitle());
        assertEquals(markers.get(0).getPosition(), line.get(0));
        assertEquals(markers.get(29).getPosition(), line.get(29));
        assertEquals(markers.get(0).getPosition(), map.getCameraPosition().target);
        assertEquals("Over Speed : 11", ((TextView) more.findViewById(R.id.tvharshoverspeed)).getText().toString());
        assertEquals("Harsh Braking : 2", ((TextView) more.findViewById(R.id.tvharshbreak)).getText().toString());

        more.findViewById(R.id.rb_satellite).performClick();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
    }

    /** Without location permission the radio buttons still switch the map type. */
    @Test
    public void mapTypeButtonsWorkWithoutLocationPermission() {
        HomeActivity home = UserSteps.home("admin", "admin123");
        HomeMoreDialogActivity more = UserSteps.fromVehicleMenu(home, "MH12CD5678", R.id.tvRouteReplay);
        Fragment route = more.getSupportFragmentManager().findFragmentById(R.id.container);
        GoogleMap map = UserSteps.map(route.getChildFragmentManager().findFragmentById(R.id.map));

        more.findViewById(R.id.rb_terrain).performClick();
        assertEquals(GoogleMap.MAP_TYPE_TERRAIN, map.getMapType());
    }

    /** Taps a date field, picks yesterday in the date picker, then the time in the time picker. */
    private static void pick(HomeMoreDialogActivity activity, int field, int hour, int minute) {
        UserSteps.pickDate(activity.findViewById(field), -1);
        // The last time picker shown: a live-tracking screen an earlier test left running may
        // have shown its progress dialog since.
        TimePickerDialog time = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof TimePickerDialog) {
                time = (TimePickerDialog) d;
            }
        }
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
