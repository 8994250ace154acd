package com.calvelio.shop.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Turns a remaining number of seconds into hour, minute and second text.
 */
public class DateDiffUtil {

    /** Seconds as "HH:mm:ss"; hours run past 24 for long spans. */
    public static String praseFromLong2DHMSString2(long seconds) {
        List<String> p = praseFromLong2DHMSStringList(seconds);
        return p.get(0) + ":" + p.get(1) + ":" + p.get(2);
    }

    /** Seconds as ["HH", "mm", "ss"], each two digits; negative values count as 0. */
    public static List<String> praseFromLong2DHMSStringList(long seconds) {
        long s = Math.max(0, seconds);
        List<String> list = new ArrayList<>();
        list.add(String.format(Locale.CHINA, "%02d", s / 3600));
        list.add(String.format(Locale.CHINA, "%02d", s % 3600 / 60));
        list.add(String.format(Locale.CHINA, "%02d", s % 60));
        return list;
    }
}
