/*
 * Stand-in for the Tencent location SDK (reads the device and a location service, not here):
 * one location fix (see TencentLocationManager for where it comes from).
 */
package com.tencent.map.geolocation;

public interface TencentLocation {

    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    float getAccuracy();

    String getProvider();

    String getName();

    String getAddress();

    String getNation();

    String getProvince();

    String getCity();

    String getDistrict();

    String getStreet();

    long getTime();
}
