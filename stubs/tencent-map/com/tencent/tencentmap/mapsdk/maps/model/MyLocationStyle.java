/*
 * Stand-in for the Tencent map SDK (see TencentMap): how the own-location dot would follow.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public class MyLocationStyle {

    private int myLocationType;

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }
}
