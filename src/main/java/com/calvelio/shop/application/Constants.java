/*
 * Shares static app-wide values: a success code, two location strings that start empty, and a list
 * of activities.
 */
package com.calvelio.shop.application;

import android.app.Activity;

import java.util.ArrayList;

public class Constants {
    public static final int SUCCESS_CODE=200;
    public static String SUCCESS_LATIRUDE="";
    public static String SUCCESS_LONGITUDE="";

    public static ArrayList<Activity> activitys = new ArrayList<>();
}
