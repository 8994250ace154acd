/*
 * Builds a request that names a store by company id and describes the app: version, system model,
 * platform and the customer's IM account, all set through setters.
 */
package com.calvelio.shop.ui.home.bean;

/**
 * Request naming a store (company) and the app, for the store's customer service.
 */
public class RequestStoreBean {

    /**
     * companyInfoId is an int, so left unset it reads 0.
     */
    private int companyInfoId;
    private String appVersion;
    private String appSysModel;
    /** 0 for Android. */
    private int appPlatform;
    private String customerImAccount;

    public void setCompanyInfoId(int companyInfoId) {
        this.companyInfoId = companyInfoId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppSysModel(String appSysModel) {
        this.appSysModel = appSysModel;
    }

    public void setAppPlatform(int appPlatform) {
        this.appPlatform = appPlatform;
    }

    public void setCustomerImAccount(String customerImAccount) {
        this.customerImAccount = customerImAccount;
    }
}
