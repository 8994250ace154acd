/*
 * A write-only body carrying app type, customer id, log type, app version, device info and MAC
 * address, each set through its own setter.
 */
package com.calvelio.shop.ui.mine.Bean;

/** Reports the app version and device of a login. */
public class VerisonInfoBean {
    /**
     * The app type and log type are plain int codes with no meaning in this class, so callers
     * choose the values.
     */
    private int appType;
    private String customerId;
    private int logType;
    private String appVersion;
    private String devInfo;
    private String macAddr;

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setLogType(int logType) {
        this.logType = logType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDevInfo(String devInfo) {
        this.devInfo = devInfo;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }
}
