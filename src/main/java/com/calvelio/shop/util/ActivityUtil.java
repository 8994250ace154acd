package com.calvelio.shop.util;

/**
 * Input checks for the login and password screens.
 */
public class ActivityUtil {

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean checkPhone(String phone) {
        return phone != null && phone.trim().matches("1\\d{10}");
    }

    /** An SMS verification code of 4 to 6 digits. */
    public static boolean checkSmsCode(String code) {
        return code != null && code.trim().matches("\\d{4,6}");
    }
}
