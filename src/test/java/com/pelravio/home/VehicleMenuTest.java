package com.pelravio.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.pelravio.R;
import com.pelravio.TrackerTestSupport;
import com.pelravio.home.activities.HomeActivity;
import com.pelravio.home.activities.HomeMoreDialogActivity;
import com.pelravio.map.fragment.LivetrackingFragment;
import com.pelravio.travelhistory.fragment.TravelHistoryFragment;

import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job: a vehicle row's more menu and row tap, and the vehicle's screen they open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class VehicleMenuTest {

    @Test
    public void moreMenuOpensTheVehiclesScreenWhosePickerSwitchesVehicle() {
        HomeActivity home = HomeScreen.open("admin", "admin123");
        HomeScreen.row(HomeScreen.list(home, 0), "MH14EF9012").findViewById(R.id.ivMore).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals("More Options", ((TextView) menu.findViewById(R.id.tvTitle)).getText().toString());
        menu.findViewById(R.id.tvTravelHistory).performClick();

        HomeMoreDialogActivity screen = open(home);
        assertEquals("Travel History", screen.getmBinding().rlMain.tvTitle.getText().toString());
        assertEquals("MH14EF9012", screen.getmBinding().tvSelectVehicle.getText().toString());
        Fragment travel = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(TravelHistoryFragment.class, travel.getClass());
        View norecords = travel.getView().findViewById(R.id.norecords);
        // MH14EF9012 has sent nothing today
        TrackerTestSupport.idleMainLooperUntil(() -> norecords.getVisibility() == View.VISIBLE, 10000);

        SimpleSearchDialogCompat<?> picker = HomeScreen.openPicker(screen.getmBinding().llSelectVehicle);
        picker.getSearchBox().setText("cd56");
        TrackerTestSupport.idleMainLooperUntil(() -> picker.getRecyclerView().getChildCount() == 1, 2000);
        picker.getRecyclerView().getChildAt(0).performClick();
        assertEquals("MH12CD5678", screen.getmBinding().tvSelectVehicle.getText().toString());
        RecyclerView logs = travel.getView().findViewById(R.id.rvTrackinglog);
        TrackerTestSupport.idleMainLooperUntil(() -> logs.getChildCount() > 1, 10000);
        assertEquals(View.GONE, norecords.getVisibility());
    }

    @Test
    public void rowTapOpensLiveTrackingOfThatVehicle() {
        HomeActivity home = HomeScreen.open("admin", "admin123");
        HomeScreen.row(HomeScreen.list(home, 0), "MH12AB1234").performClick();

        HomeMoreDialogActivity screen = open(home);
        assertEquals("Live Tracking", screen.getmBinding().rlMain.tvTitle.getText().toString());
        Fragment live = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(LivetrackingFragment.class, live.getClass());
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) live.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        TrackerTestSupport.idleMainLooperUntil(() -> map[0] != null && !map[0].getMarkers().isEmpty(), 10000);
        assertEquals("MH12AB1234", map[0].getMarkers().get(0).getTitle());
    }

    /** Opens the activity that home started, as the system would. */
    private static HomeMoreDialogActivity open(HomeActivity home) {
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeMoreDialogActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(HomeMoreDialogActivity.class, started).setup().get();
    }
}
