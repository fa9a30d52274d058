package com.pelravio.map;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.pelravio.R;
import com.pelravio.TrackerTestSupport;
import com.pelravio.home.activities.HomeActivity;

/** Test helper of the map jobs. */
final class MapTestSupport {

    private MapTestSupport() {
    }

    /** Asks the map fragment for its map the way the screens do and waits for the callback. */
    static GoogleMap map(Fragment mapFragment) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) mapFragment).getMapAsync(googleMap -> map[0] = googleMap);
        TrackerTestSupport.idleMainLooperUntil(() -> map[0] != null, 5000);
        return map[0];
    }

    /**
     * Opens Home's drawer, taps the row with this title and lets the drawer close, after which
     * Home shows the row's fragment. Returns that fragment.
     */
    static Fragment tapDrawerItem(HomeActivity home, String title) {
        DrawerLayout drawer = home.findViewById(R.id.drawer);
        drawer.openDrawer(GravityCompat.START, false);
        TrackerTestSupport.idleMainLooperUntil(() -> true, 0);
        RecyclerView list = home.findViewById(R.id.drawerList);
        View row = null;
        for (int i = 0; row == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            TrackerTestSupport.idleMainLooperUntil(() -> true, 0);
            View child = list.getLayoutManager().findViewByPosition(i);
            TextView text = child.findViewById(R.id.title);
            if (title.equals(text.getText().toString())) {
                row = child;
            }
        }
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The close animation does not run here; end it at once.
        drawer.closeDrawer(GravityCompat.START, false);
        TrackerTestSupport.idleMainLooperUntil(() -> true, 0);
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
