/*
 * Reads this app's versionName from the PackageManager and copies text to the system clipboard;
 * both methods need a Context and keep no state between calls.
 */
package com.calvelio.shop.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * App version and clipboard.
 */
public class SystemUtil {

    /** versionName of this app, "" when unknown. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // PackageInfo.versionName can be null when no version name is declared, so null is
            // mapped to "" like the not-found case.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void copyToClipboard(Context context, CharSequence text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is plain text, and its label is "text".
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
