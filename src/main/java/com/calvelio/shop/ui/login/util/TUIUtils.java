package com.calvelio.shop.ui.login.util;

import com.tencent.qcloud.tuicore.TUILoginConfig;

/**
 * IM kit settings of the app.
 */
public class TUIUtils {

    /** Login options of the IM kit: default ones, logs off. */
    public static TUILoginConfig getLoginConfig() {
        TUILoginConfig config = new TUILoginConfig();
        config.setLogLevel(0);
        return config;
    }
}
