package com.calvelio.shop.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * String and number formatting for prices, stock and counts.
 */
public class StringUtil {

    /** True for null, or a value whose text is empty or only blanks. */
    public static boolean isBlank(Object value) {
        return value == null || value.toString().trim().isEmpty();
    }

    /**
     * A price as "¥12.50": the integer part in bigPx, the sign and decimals in smallPx.
     */
    public static SpannableString convertHumpMoney(Object money, int smallPx, int bigPx) {
        String text = "¥" + toDecimal(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
        SpannableString span = new SpannableString(text);
        int dot = text.indexOf('.');
        span.setSpan(new AbsoluteSizeSpan(smallPx), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(bigPx), 1, dot, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(smallPx), dot, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** A number without trailing zeros: 3.0 gives "3", 2.50 gives "2.5". */
    public static String convertDoubleToString(Object value) {
        return formatDecimalToStr(value);
    }

    /** Parses a whole number from a string or number; 0 when it is empty or not a number. */
    public static long parseSafeLong(Object value) {
        if (isBlank(value)) {
            return 0L;
        }
        try {
            return new BigDecimal(value.toString().trim()).longValue();
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** A stored discount rate (0.85) as the shown "折" value (8.5). */
    public static BigDecimal getDiscount(Object rate) {
        return toDecimal(rate).multiply(BigDecimal.TEN);
    }

    /** At most two decimals, trailing zeros removed. */
    public static String formatDecimalToStr(Object value) {
        BigDecimal d = toDecimal(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return d.signum() == 0 ? "0" : d.toPlainString();
    }

    /** A badge count: "99+" above 99. */
    public static String showMessageCount(int count) {
        return count > 99 ? "99+" : String.valueOf(count);
    }

    private static BigDecimal toDecimal(Object value) {
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        if (isBlank(value)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(value.toString().trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
