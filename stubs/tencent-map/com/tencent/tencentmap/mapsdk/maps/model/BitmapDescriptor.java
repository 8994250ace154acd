/*
 * Stand-in for the Tencent map SDK (see TencentMap): a marker icon (a resource id, or the
 * default pin in a hue); never drawn.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public final class BitmapDescriptor {

    final int resourceId;
    final float hue;

    BitmapDescriptor(int resourceId, float hue) {
        this.resourceId = resourceId;
        this.hue = hue;
    }
}
