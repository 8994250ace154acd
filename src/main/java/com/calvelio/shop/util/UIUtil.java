/*
 * Converts dp and sp values to pixels with TypedValue.applyDimension and the context's display
 * metrics, and reads the screen height from the same metrics.
 */
package com.calvelio.shop.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversions and screen metrics.
 */
public class UIUtil {

    public static float dp2px(Context context, float dp) {
        // Result stays a float, e.g. 10dp at density 2.75 gives 27.5; callers round it themselves.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float sp2px(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /** Screen height in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
