package com.calvelio.shop.util;

import android.os.Build;

import java.util.Locale;

/**
 * Device checks.
 */
public class Utils {

    /** True on Huawei (and Honor) devices. */
    public static boolean isHuaWei() {
        String m = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase(Locale.ROOT);
        return m.contains("huawei") || m.contains("honor");
    }
}
