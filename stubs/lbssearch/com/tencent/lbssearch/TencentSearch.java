/*
 * Stand-in for the Tencent lbssearch web-service client (a network service, not reachable here).
 * It answers from the request alone, on the next main loop turn: reverse geocoding returns the
 * given position with the address text "lat,lng" (6 decimals) and, when places are asked for,
 * one place at that very position named by that text.
 */
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Locale;

public class TencentSearch {

    public TencentSearch(Context context) {
    }

    public void geo2address(Geo2AddressParam param, HttpResponseListener<BaseObject> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            LatLng location = param.getLocation();
            if (location == null) {
                listener.onFailure(310, "location is required", null);
                return;
            }
            Geo2AddressResultObject answer = new Geo2AddressResultObject();
            answer.message = "query ok";
            answer.result = new Geo2AddressResultObject.ReverseAddressResult();
            answer.result.location = location;
            answer.result.address = String.format(Locale.US, "%.6f,%.6f", location.latitude, location.longitude);
            answer.result.pois = new ArrayList<>();
            if (param.isPoi()) {
                Geo2AddressResultObject.Poi poi = new Geo2AddressResultObject.Poi();
                poi.title = answer.result.address;
                poi.address = answer.result.address;
                poi.latLng = location;
                answer.result.pois.add(poi);
            }
            listener.onSuccess(200, answer);
        });
    }
}
