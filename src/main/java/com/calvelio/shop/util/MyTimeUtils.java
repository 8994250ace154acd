package com.calvelio.shop.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Parses server times ("yyyy-MM-dd HH:mm:ss") and formats them for lists.
 */
public class MyTimeUtils {

    /** Milliseconds of a "yyyy-MM-dd HH:mm:ss" time; 0 when it cannot be parsed. */
    public static long getTimeFormat(String time) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            return date == null ? 0L : date.getTime();
        } catch (ParseException | NullPointerException e) {
            return 0L;
        }
    }

    /** "MM-dd HH:mm:ss". */
    public static String getTimeMMDDHHMMSS(long millis) {
        return new SimpleDateFormat("MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /** "MM-dd". */
    public static String getDateMMDD(long millis) {
        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date(millis));
    }
}
