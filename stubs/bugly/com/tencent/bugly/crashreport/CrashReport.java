/*
 * Stand-in for Tencent Bugly (a crash-upload service, not reachable here): initialisation does
 * nothing and no report is sent.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
