package com.calvelio.shop.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen size helpers.
 */
public class AndroidUtil {

    /**
     * @param which 1 for the width, anything else for the height, in pixels
     */
    public static int getScreenSize(Activity activity, int which) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return which == 1 ? dm.widthPixels : dm.heightPixels;
    }
}
