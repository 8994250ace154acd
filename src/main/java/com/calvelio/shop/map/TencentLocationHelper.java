package com.calvelio.shop.map;

import android.content.Context;
import android.os.Looper;

import com.calvelio.shop.common.XiYaYaPreferencesManage;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * One-shot positioning through the Tencent location SDK, reported on the main thread.
 */
public class TencentLocationHelper {

    /**
     * Results of startLocation: onStatus first (true on a fix, else false with the reason), then
     * onLocation with the fix, only when there is one.
     */
    public interface LocationCallback {
        void onStatus(boolean status, String source);

        void onLocation(LatLng latLng, TencentLocation location);
    }

    private final TencentLocationManager locationManager;

    public TencentLocationHelper(Context context) {
        // The SDK may only run once the user accepted the privacy dialog.
        TencentLocationManager.setUserAgreePrivacy(XiYaYaPreferencesManage.getInstance().getUserFirstDialog());
        locationManager = TencentLocationManager.getInstance(context.getApplicationContext());
    }

    /**
     * Requests one fresh fix with city-level names.
     */
    public void startLocation(final LocationCallback callback) {
        TencentLocationRequest request = TencentLocationRequest.create()
                .setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA)
                .setAllowGPS(true);
        int result = locationManager.requestSingleFreshLocation(request, new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation location, int error, String reason) {
                if (error == TencentLocation.ERROR_OK && location != null) {
                    callback.onStatus(true, location.getProvider());
                    callback.onLocation(new LatLng(location.getLatitude(), location.getLongitude()), location);
                } else {
                    callback.onStatus(false, reason);
                }
            }

            @Override
            public void onStatusUpdate(String name, int status, String desc) {
            }
        }, Looper.getMainLooper());
        if (result != 0) {
            callback.onStatus(false, "request refused: " + result);
        }
    }
}
