/*
 * Stand-in for the Tencent lbssearch web-service client (see TencentSearch): a reverse geocoding
 * answer.
 */
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class Geo2AddressResultObject extends BaseObject {

    public ReverseAddressResult result;

    public static class ReverseAddressResult {
        public LatLng location;
        public String address;
        public List<Poi> pois;
    }

    public static class Poi {
        public String title;
        public String address;
        public LatLng latLng;
        public double _distance;
    }
}
