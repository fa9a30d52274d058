// Stand-in for Google Play services maps (needs the Play services app, absent here): a marker on a
// stand-in GoogleMap. Its info window is made through the map's InfoWindowAdapter and kept (not drawn).
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {

    private final GoogleMap map;
    private final Context context;
    private final String title;
    private final String snippet;
    private final LatLng position;
    private BitmapDescriptor icon;
    private boolean removed;
    private View infoWindowView;

    /**
     * Made by GoogleMap.addMarker, which passes the map's context (used for the default window).
     */
    public Marker(GoogleMap map, MarkerOptions options, Context context) {
        this.map = map;
        this.context = context;
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    /**
     * Takes the marker (and its info window) off the map.
     */
    public void remove() {
        hideInfoWindow();
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }

    /**
     * Opens this marker's info window and closes any other open one on the map (one at a time). The
     * view comes from the map's adapter: getInfoWindow, else getInfoContents, else a default window
     * with the title and snippet, which is only made when there is a title.
     */
    public void showInfoWindow() {
        if (removed) {
            return;
        }
        for (Marker other : map.getMarkers()) {
            if (other != this && other.isInfoWindowShown()) {
                other.hideInfoWindow();
            }
        }
        View view = null;
        GoogleMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        if (adapter != null) {
            view = adapter.getInfoWindow(this);
            if (view == null) {
                view = adapter.getInfoContents(this);
            }
        }
        if (view == null && title != null) {
            view = defaultInfoWindow();
        }
        infoWindowView = view;
    }

    public void hideInfoWindow() {
        infoWindowView = null;
    }

    public boolean isInfoWindowShown() {
        return infoWindowView != null;
    }

    /**
     * The view of the open info window, or null when it is closed.
     */
    public View getInfoWindowView() {
        return infoWindowView;
    }

    private View defaultInfoWindow() {
        LinearLayout window = new LinearLayout(context);
        window.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setText(title);
        window.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (snippet != null) {
            TextView snippetView = new TextView(context);
            snippetView.setText(snippet);
            window.addView(snippetView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return window;
    }
}
