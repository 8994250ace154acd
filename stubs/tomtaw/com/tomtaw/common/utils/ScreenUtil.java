/*
 * Stand-in for the private com.tomtaw common library (not published): screen unit conversion.
 */
package com.tomtaw.common.utils;

import android.content.Context;

public final class ScreenUtil {

    private ScreenUtil() {
    }

    /** dp to whole pixels, rounded. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
