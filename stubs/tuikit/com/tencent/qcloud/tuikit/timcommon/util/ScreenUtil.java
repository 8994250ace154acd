/*
 * Stand-in for Tencent TUIKit TIMCommon (not served): dp to pixels on the device's density.
 */
package com.tencent.qcloud.tuikit.timcommon.util;

import android.content.res.Resources;

public final class ScreenUtil {

    private ScreenUtil() {
    }

    public static int dip2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
