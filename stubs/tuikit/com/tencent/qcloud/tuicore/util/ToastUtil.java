/*
 * Stand-in for Tencent TUIKit TUICore (see TUILogin): toasts over the application context,
 * shown on the main thread.
 */
package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.qcloud.tuicore.TUILogin;

public class ToastUtil {

    public static void toastLongMessage(String message) {
        Context context = TUILogin.getAppContext();
        if (context == null || message == null) {
            return;
        }
        Runnable show = () -> Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
