package com.pelravio.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelravio.R;
import com.pelravio.TrackerTestSupport;
import com.pelravio.home.activities.HomeActivity;

import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Test helper for the fleet overview: signs in, opens Home and reads its tabs and rows. */
final class HomeScreen {

    private HomeScreen() {
    }

    /** Signs in and opens Home; returns once the Total tab lists its vehicles. */
    static HomeActivity open(String user, String password) {
        Intent intent = TrackerTestSupport.signIn(user, password);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        TrackerTestSupport.idleMainLooperUntil(() -> !numbers(list(home, 0)).isEmpty(), 10000);
        return home;
    }

    /** Taps a select bar until its picker opens (it opens once get_user_vehicle has answered). */
    static SimpleSearchDialogCompat<?> openPicker(View bar) {
        TrackerTestSupport.idleMainLooperUntil(() -> {
            bar.performClick();
            return ShadowDialog.getLatestDialog() instanceof SimpleSearchDialogCompat;
        }, 10000);
        return (SimpleSearchDialogCompat<?>) ShadowDialog.getLatestDialog();
    }

    static TextView tabLabel(HomeActivity home, int tab) {
        return home.getmBinding().tabs.getTabAt(tab).getCustomView().findViewById(R.id.tab);
    }

    /** Taps the tab as a user does and waits for its reply (the loader hides again). */
    static void tapTab(HomeActivity home, int tab) {
        ((View) home.getmBinding().tabs.getTabAt(tab).getCustomView().getParent()).performClick();
        TrackerTestSupport.idleMainLooperUntil(() -> home.getmBinding().viewpager.getVisibility() == View.VISIBLE, 10000);
    }

    static Fragment page(HomeActivity home, int tab) {
        return home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab);
    }

    static RecyclerView list(HomeActivity home, int tab) {
        return page(home, tab).getView().findViewById(R.id.rvHome);
    }

    /** The vehicle numbers of the rows on screen, top to bottom (the footer has none). */
    static List<String> numbers(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView no = list.getChildAt(i).findViewById(R.id.tvVehicleNo);
            if (no != null) {
                out.add(no.getText().toString());
            }
        }
        return out;
    }

    static View row(RecyclerView list, String number) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView no = list.getChildAt(i).findViewById(R.id.tvVehicleNo);
            if (no != null && no.getText().toString().equals(number)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + number + " in " + numbers(list));
    }
}
