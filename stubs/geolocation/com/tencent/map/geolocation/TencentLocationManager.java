/*
 * Stand-in for the Tencent location SDK (reads the device and a location service, not here).
 * A request delivers one fix to its listener on the listener's looper (the main one by default):
 * latitude/longitude come from the system properties "shop.lat" / "shop.lng" (0 when unset or not
 * a number), provider "network", all names empty. removeUpdates() drops a fix not yet delivered.
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.WeakHashMap;

public class TencentLocationManager {

    private static TencentLocationManager sInstance;
    private static boolean userAgreePrivacy;

    private final Map<TencentLocationListener, Handler> pending = new WeakHashMap<>();
    private TencentLocation lastKnown;

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TencentLocationManager();
        }
        return sInstance;
    }

    public static void setUserAgreePrivacy(boolean agree) {
        userAgreePrivacy = agree;
    }

    /** Returns 0 (request accepted). */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        return requestLocationUpdates(request, listener, Looper.getMainLooper());
    }

    /**
     * Here this gives one fix, like requestSingleFreshLocation; the SDK keeps sending fixes at the
     * request's interval until removeUpdates().
     */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        return requestSingleFreshLocation(request, listener, looper);
    }

    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        synchronized (pending) {
            pending.put(listener, handler);
        }
        handler.post(() -> {
            synchronized (pending) {
                if (pending.remove(listener) == null) {
                    return;
                }
            }
            TencentLocation location = new Fix(coordinate("shop.lat"), coordinate("shop.lng"), System.currentTimeMillis());
            lastKnown = location;
            listener.onLocationChanged(location, TencentLocation.ERROR_OK, "OK");
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        synchronized (pending) {
            pending.remove(listener);
        }
    }

    public TencentLocation getLastKnownLocation() {
        return lastKnown;
    }

    private static double coordinate(String property) {
        try {
            return Double.parseDouble(System.getProperty(property, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static final class Fix implements TencentLocation {
        private final double latitude;
        private final double longitude;
        private final long time;

        Fix(double latitude, double longitude, long time) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.time = time;
        }

        @Override public double getLatitude() { return latitude; }
        @Override public double getLongitude() { return longitude; }
        /**
         * Always 0 here; the SDK gives the fix's accuracy radius in metres.
         */
        @Override public float getAccuracy() { return 0f; }
        @Override public String getProvider() { return "network"; }
        @Override public String getName() { return ""; }
        @Override public String getAddress() { return ""; }
        @Override public String getNation() { return ""; }
        @Override public String getProvince() { return ""; }
        @Override public String getCity() { return ""; }
        @Override public String getDistrict() { return ""; }
        @Override public String getStreet() { return ""; }
        @Override public long getTime() { return time; }
    }
}
