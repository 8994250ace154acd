/*
 * Stand-in for the Tencent IM SDK (see V2TIMManager): settings given to initSDK().
 */
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {

    private int logLevel;
    private V2TIMLogListener logListener;

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogListener(V2TIMLogListener logListener) {
        this.logListener = logListener;
    }

    public V2TIMLogListener getLogListener() {
        return logListener;
    }
}
