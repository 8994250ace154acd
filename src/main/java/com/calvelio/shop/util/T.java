/*
 * Shows toasts from any thread: the overloads without a context use
 * XiYaYaApplicationLike.getContext(), and every public method funnels into the four-argument show.
 * That method drops empty input, builds the toast and either runs it at once on the main thread or
 * posts it there. All result methods centre the toast; only showFailTLong uses the long duration.
 */
package com.calvelio.shop.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.calvelio.shop.application.XiYaYaApplicationLike;

/**
 * Toasts over the application context; safe to call from any thread.
 */
public class T {

    /**
     * Bound to the main looper when the class loads, so a Runnable posted from a worker thread
     * runs on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showShort(CharSequence msg) {
        show(msg, Toast.LENGTH_SHORT, false);
    }

    public static void showCenterShort(CharSequence msg) {
        show(msg, Toast.LENGTH_SHORT, true);
    }

    public static void showCenterLong(CharSequence msg) {
        show(msg, Toast.LENGTH_LONG, true);
    }

    /** Result toasts of the base screens: success, failure, long failure and information. */
    public static void showSuccessT(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, true);
    }

    public static void showFailT(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, true);
    }

    public static void showFailTLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG, true);
    }

    public static void showInfoT(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, true);
    }

    private static void show(CharSequence msg, int duration, boolean center) {
        show(XiYaYaApplicationLike.getContext(), msg, duration, center);
    }

    private static void show(final Context context, final CharSequence msg, final int duration, final boolean center) {
        // A null or empty message, or a missing context (e.g. the application context not yet
        // set), shows nothing instead of failing.
        if (msg == null || msg.length() == 0 || context == null) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // The toast is built inside the Runnable, so makeText and show both run on the
                // main thread in either branch below.
                Toast toast = Toast.makeText(context.getApplicationContext(), msg, duration);
                if (center) {
                    toast.setGravity(Gravity.CENTER, 0, 0);
                }
                toast.show();
            }
        };
        // On the main thread the toast is shown synchronously; posting is needed only when the
        // caller is on another thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
