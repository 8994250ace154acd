/*
 * Request body for a WeChat login: the auth code plus the app id, app secret and channel. Each
 * field is filled only by a setter, and the class has no getters.
 */
package com.calvelio.shop.ui.login.Bean;

/** Login with a WeChat auth code. */
public class RequestWechatLoginBean {
    private String code;
    private String appId;
    private String appSecret;
    private String channel;

    public void setCode(String code) {
        this.code = code;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
