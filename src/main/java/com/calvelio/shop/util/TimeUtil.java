package com.calvelio.shop.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for scan history rows.
 */
public class TimeUtil {

    /** Milliseconds as "yyyy-MM-dd". */
    public static String formatTimeYYMMDD(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }
}
