// Stand-in for Google Play services maps (needs the Play services app, absent here): told when a
// SupportMapFragment's GoogleMap can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
