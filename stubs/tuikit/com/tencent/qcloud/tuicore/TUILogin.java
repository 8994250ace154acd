/*
 * Stand-in for Tencent TUIKit TUICore (an app-modified chat kit over the native IM SDK): login
 * initialises the IM stand-in with the app id and logs in there (locally, see V2TIMManager).
 */
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public class TUILogin {

    private static Context sAppContext;

    public static void login(Context context, int sdkAppId, String userId, String userSig,
                             TUILoginConfig config, TUICallback callback) {
        sAppContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        V2TIMSDKConfig sdkConfig = new V2TIMSDKConfig();
        if (config != null) {
            sdkConfig.setLogLevel(config.getLogLevel());
        }
        V2TIMManager.getInstance().initSDK(sAppContext, sdkAppId, sdkConfig);
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    public static boolean isUserLogined() {
        return V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED;
    }

    /** The running application, else the context given at login (null outside an app). */
    public static Context getAppContext() {
        try {
            Context application = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (application != null) {
                return application;
            }
        } catch (ReflectiveOperationException ignored) {
            // not inside an Android process
        }
        return sAppContext;
    }
}
