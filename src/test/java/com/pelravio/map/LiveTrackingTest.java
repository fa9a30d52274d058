package com.pelravio.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.pelravio.R;
import com.pelravio.TrackerTestSupport;
import com.pelravio.home.activities.HomeActivity;
import com.pelravio.home.activities.HomeMoreDialogActivity;
import com.pelravio.map.fragment.LivetrackingFragment;

import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LiveTrackingTest {

    /** A Home row tap opens live tracking of that vehicle: its last point from live_tracking. */
    @Test
    public void homeRowTapPinsTheVehiclesLastPoint() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, TrackerTestSupport.signIn("admin", "admin123")).setup().get();
        RecyclerView rows = home.findViewById(R.id.rvHome);
        TrackerTestSupport.idleMainLooperUntil(() -> rows.getChildCount() > 1, 10000);
        rows.getChildAt(0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeMoreDialogActivity.class.getName(), intent.getComponent().getClassName());

        HomeMoreDialogActivity more = Robolectric.buildActivity(HomeMoreDialogActivity.class, intent).setup().get();
        Fragment live = more.getSupportFragmentManager().findFragmentById(R.id.container);
        GoogleMap map = MapTestSupport.map(live.getChildFragmentManager().findFragmentById(R.id.map));
        TrackerTestSupport.idleMainLooperUntil(() -> !map.getMarkers().isEmpty(), 10000);

        Marker marker = map.getMarkers().get(0);
        assertEquals("MH12AB1234", marker.getTitle());
        assertEquals(18.69461, marker.getPosition().latitude, 1e-9);
        assertEquals(73.67827, marker.getPosition().longitude, 1e-9);
        marker.showInfoWindow();
        assertEquals("MH12AB1234", text(marker, R.id.tvCarNo));
        assertEquals("Address : Talegaon MIDC, Talegaon", text(marker, R.id.tvAddress));
        assertTrue(text(marker, R.id.tvLastUpdate).matches("Last update : \\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d [AP]M "));
        assertEquals("Speed : 24 km/hr", text(marker, R.id.tvSpeed));
        assertEquals(18.69461, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(10f, map.getCameraPosition().zoom, 0f);
    }

    /**
     * Drawer "Live Tracking", then a vehicle picked in the dialog: the picked vehicle only goes to
     * the preferences, and the fragment's next refresh (10 s) pins that vehicle.
     */
    @Test
    public void drawerLiveTrackingPinsTheVehiclePickedInTheDialog() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, TrackerTestSupport.signIn("admin", "admin123")).setup().get();
        Fragment live = MapTestSupport.tapDrawerItem(home, "Live Tracking");
        assertTrue(live instanceof LivetrackingFragment);
        GoogleMap map = MapTestSupport.map(live.getChildFragmentManager().findFragmentById(R.id.map));
        TrackerTestSupport.idleMainLooperUntil(() -> {
            home.findViewById(R.id.llSelectGroup).performClick();
            return ShadowDialog.getLatestDialog() instanceof SimpleSearchDialogCompat;
        }, 10000);
        SimpleSearchDialogCompat<?> dialog = (SimpleSearchDialogCompat<?>) ShadowDialog.getLatestDialog();
        dialog.getSearchBox().setText("GJ01");
        TrackerTestSupport.idleMainLooperUntil(() -> dialog.getRecyclerView().getChildCount() == 1, 5000);
        dialog.getRecyclerView().getChildAt(0).performClick();

        TrackerTestSupport.idleMainLooperUntil(() -> !map.getMarkers().isEmpty(), 15000);
        Marker marker = map.getMarkers().get(0);
        assertEquals("GJ01LM2468", marker.getTitle());
        assertEquals(22.93617, marker.getPosition().latitude, 1e-9);
        assertEquals(22.93617, map.getCameraPosition().target.latitude, 1e-9);
    }

    private static String text(Marker marker, int id) {
        return ((TextView) marker.getInfoWindowView().findViewById(id)).getText().toString();
    }
}
