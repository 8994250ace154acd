package com.calvelio.shop.common;

/**
 * Server addresses and build switches. The API host comes from the system property "shop.server"
 * (the stand-in shop server on this machine by default); web pages live under shop.example.
 */
public class RequestUrl {

    /**
     * Base address of the shop API; always ends with "/".
     */
    public static final String URI_AUTHORITY = withSlash(System.getProperty("shop.server", "http://127.0.0.1:8080/"));

    /**
     * Tencent IM app id (placeholder: the IM stand-in accepts any id).
     */
    public static final int SdkAppID = 0;

    /**
     * Debug build switch; a release build runs the extra start-up steps.
     */
    public static final boolean IS_DEBUG = false;

    /**
     * Whether the IM and order flows write their debug logs.
     */
    public static final boolean IS_LOG = true;

    /**
     * Base of the activity poster pages ("poster/&lt;pageCode&gt;" is appended).
     */
    public static final String URL_SK = "https://h5.shop.example/";

    /**
     * Shared goods page; the caller appends "skuId=&lt;id&gt;".
     */
    public static final String URL_SHARE = "https://shop.example/goods/share?";

    /**
     * Contract signing pages; the caller appends "?token=…".
     */
    public static final String SGIN_INFO_URL = "https://sign.shop.example/info";
    public static final String SGIN_FINISH_URL = "https://sign.shop.example/finish";
    public static final String SGIN_TRANSFER_URL = "https://sign.shop.example/transfer";

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
