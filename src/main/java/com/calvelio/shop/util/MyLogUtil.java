package com.calvelio.shop.util;

import android.util.Log;

import com.calvelio.shop.common.RequestUrl;

/**
 * Info logging that is switched by RequestUrl.IS_LOG.
 */
public class MyLogUtil {

    public static void LogI(String tag, String msg) {
        if (RequestUrl.IS_LOG) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
