package com.pelravio.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.pelravio.R;
import com.pelravio.TrackerTestSupport;
import com.pelravio.common.Utils;
import com.pelravio.home.activities.HomeActivity;
import com.pelravio.home.activities.HomeMoreDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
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
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, TrackerTestSupport.signIn("admin", "admin123")).setup().get();
        RecyclerView rows = home.findViewById(R.id.rvHome);
        TrackerTestSupport.idleMainLooperUntil(() -> rows.getChildCount() > 1, 10000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            TextView number = row.findViewById(R.id.tvVehicleNo);
            if (number != null && number.getText().toString().equals("MH12CD5678")) {
                row.findViewById(R.id.ivMore).performClick();
            }
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRouteReplay).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        HomeMoreDialogActivity more = Robolectric.buildActivity(HomeMoreDialogActivity.class, intent).setup().get();
        Fragment route = more.getSupportFragmentManager().findFragmentById(R.id.container);
        GoogleMap map = MapTestSupport.map(route.getChildFragmentManager().findFragmentById(R.id.map));
        // The screen first shows the last 24 hours.
        TrackerTestSupport.idleMainLooperUntil(() -> !map.getMarkers().isEmpty(), 10000);

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        pick(more, R.id.llStartDate, yesterday, 6, 0);
        pick(more, R.id.llEndDate, yesterday, 8, 25);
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

    /** Taps a date field, picks the day in the date picker, then the time in the time picker. */
    private static void pick(HomeMoreDialogActivity activity, int field, Calendar day, int hour, int minute) {
        activity.findViewById(field).performClick();
        Utils.dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        Utils.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
