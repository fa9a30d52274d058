// Stand-in for Google Play services location (needs the Play services app, absent here): the answers
// of the location settings check.
package com.google.android.gms.location;

public final class LocationSettingsStatusCodes {

    /** The settings allow the requested locations. */
    public static final int SUCCESS = 0;
    /** The settings do not; the user can change them (Status.startResolutionForResult). */
    public static final int RESOLUTION_REQUIRED = 6;
    /** The settings do not, and the user cannot fix it. */
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}
