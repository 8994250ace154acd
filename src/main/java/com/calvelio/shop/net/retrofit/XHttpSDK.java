package com.calvelio.shop.net.retrofit;

import android.app.Application;
import android.content.Context;

/**
 * Start-up hook of the XHttp layer: remembers the application context.
 */
public class XHttpSDK {

    private static Context context;

    public static void init(Application application) {
        context = application.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
