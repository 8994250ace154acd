package com.calvelio.shop.util;

import android.util.Log;

import com.calvelio.shop.common.RequestUrl;

/**
 * Debug logging that is switched by RequestUrl.IS_LOG.
 */
public class L {

    public static void d(String tag, String msg) {
        if (RequestUrl.IS_LOG) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
