/*
 * Collects device facts as plain strings: the brand and model come straight from Build, and the
 * MAC address comes from the wlan0 interface or a fixed fallback.
 */
package com.calvelio.shop.util;

import android.content.Context;
import android.os.Build;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device facts sent with the login request.
 */
public class AndroidDevice {

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /** MAC address of wlan0, or "02:00:00:00:00:00" when the system does not expose it. */
    public static String getMacAddress(Context context) {
        try {
            // Any failure, such as a SocketException or a null interface enumeration, is caught
            // below and ends in the fallback string.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if (!"wlan0".equalsIgnoreCase(ni.getName()) || mac == null) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // Each byte becomes two uppercase hex digits, with a colon before every byte
                    // but the first; for example 6 bytes give "0A:1B:2C:3D:4E:5F".
                    sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        return "02:00:00:00:00:00";
    }
}
