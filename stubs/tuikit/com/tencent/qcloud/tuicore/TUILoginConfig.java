/*
 * Stand-in for Tencent TUIKit TUICore (see TUILogin): options of a login.
 */
package com.tencent.qcloud.tuicore;

public class TUILoginConfig {

    private int logLevel;

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}
