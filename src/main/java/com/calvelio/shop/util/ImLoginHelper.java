package com.calvelio.shop.util;

import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.common.RequestUrl;
import com.calvelio.shop.common.XiYaYaPreferencesManage;
import com.calvelio.shop.ui.login.signature.GenerateTestUserSig;
import com.calvelio.shop.ui.login.util.TUIUtils;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Logs the signed-in account into the IM service (a Kotlin-style object: use INSTANCE).
 */
public final class ImLoginHelper {

    public static final ImLoginHelper INSTANCE = new ImLoginHelper();

    private ImLoginHelper() {
    }

    /**
     * Reads the IM app id (saved one, else RequestUrl.SdkAppID), signs userId and logs in.
     * The callback, which may be null, gets true on success and false on failure.
     */
    public void getImConfig(String userId, final Function1<Boolean, Unit> callback) {
        int appId = XiYaYaPreferencesManage.getInstance().getImAppId();
        if (appId == 0) {
            appId = RequestUrl.SdkAppID;
        }
        String userSig = GenerateTestUserSig.genTestUserSig(userId);
        TUILogin.login(XiYaYaApplicationLike.getInstance(), appId, userId, userSig, TUIUtils.getLoginConfig(), new TUICallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.invoke(true);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                MyLogUtil.LogI("ImLoginHelper", "IM login failed " + errorCode + " " + errorMsg);
                if (callback != null) callback.invoke(false);
            }
        });
    }
}
