package com.calvelio.shop.util;

import android.os.Build;

/**
 * Device checks.
 */
public class Utils {

    /** True on Huawei (and Honor) devices. */
    public static boolean isHuaWei() {
        String m = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase();
        return m.contains("huawei") || m.contains("honor");
    }
}
