/*
 * Holds the logged-in user's ids, account name, token and any WeChat user. It is Serializable with
 * a fixed serialVersionUID, so it can be stored and read back.
 */
package com.calvelio.shop.ui.login.Bean;

import java.io.Serializable;

/** The logged-in user, kept in the preferences. */
public class LoginUserBean implements Serializable {
    /**
     * A fixed value lets stored copies still deserialize after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private String customerId;
    private String accountName;
    private String token;
    private String openId;
    private WeChatLoginUserBean.WeChatUserInfo weChatUserInfo;

    public String getCustomerId() {
        return customerId;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getToken() {
        return token;
    }

    public String getOpenId() {
        return openId;
    }

    public void setWeChatUserInfo(WeChatLoginUserBean.WeChatUserInfo weChatUserInfo) {
        this.weChatUserInfo = weChatUserInfo;
    }
}
