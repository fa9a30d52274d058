// Stand-in for Google Play services maps (needs the Play services app, absent here): a marker icon,
// kept as what it was made from (a drawable resource, a bitmap, or a default pin of a hue).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final int resourceId;
    private final Bitmap bitmap;
    private final float hue;

    BitmapDescriptor(int resourceId, Bitmap bitmap, float hue) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
        this.hue = hue;
    }

    /**
     * The drawable resource id, or 0 when not made from a resource.
     */
    public int getResourceId() {
        return resourceId;
    }

    /**
     * The bitmap, or null when not made from a bitmap.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * The default pin's hue, or NaN when not a default pin.
     */
    public float getHue() {
        return hue;
    }
}
