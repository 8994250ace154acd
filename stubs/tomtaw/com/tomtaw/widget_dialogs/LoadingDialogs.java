/*
 * Stand-in for the private com.tomtaw widget_dialogs library (not published): one plain progress
 * dialog at a time, shown over the given activity and closed by dismiss().
 */
package com.tomtaw.widget_dialogs;

import android.app.Activity;
import android.app.ProgressDialog;

public final class LoadingDialogs {

    private static ProgressDialog sDialog;

    private LoadingDialogs() {
    }

    public static void showProgressDialog(Activity activity, String message) {
        showProgressDialog(activity, false, message);
    }

    /** Replaces a dialog already shown; does nothing for a missing or finishing activity. */
    public static void showProgressDialog(Activity activity, boolean cancelable, String message) {
        dismiss();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        sDialog = new ProgressDialog(activity);
        sDialog.setMessage(message);
        sDialog.setCancelable(cancelable);
        sDialog.setCanceledOnTouchOutside(false);
        sDialog.show();
    }

    public static void dismiss() {
        if (sDialog != null) {
            try {
                if (sDialog.isShowing()) {
                    sDialog.dismiss();
                }
            } catch (IllegalArgumentException ignored) {
                // the activity's window is already gone
            }
            sDialog = null;
        }
    }
}
