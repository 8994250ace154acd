package com.calvelio.shop.util;

/**
 * Values shared across screens while the app runs.
 */
public class GlobalParamers {

    /** Name of the store currently chosen; shown in the cart and order titles. */
    public static String storeName = "";
}
