/*
 * Stand-in for the private com.tomtaw common library (not published): string checks.
 */
package com.tomtaw.common.utils;

public final class StringUtil {

    private StringUtil() {
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }
}
