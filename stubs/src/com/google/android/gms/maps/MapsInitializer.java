// Stand-in for Google Play services maps (needs the Play services app, absent here): there is nothing
// to initialise, since the stand-in map needs no Play services.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    /**
     * Always succeeds; returns 0, the success code.
     */
    public static synchronized int initialize(Context context) {
        return 0;
    }
}
