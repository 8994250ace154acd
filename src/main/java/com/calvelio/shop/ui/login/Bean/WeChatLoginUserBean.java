package com.calvelio.shop.ui.login.Bean;

import java.io.Serializable;

/** Answer to a WeChat login: the login when the WeChat user is bound, else only the WeChat user. */
public class WeChatLoginUserBean {
    private boolean loginFlag;
    private LoginUserBean login;
    private WeChatUserInfo info;

    public boolean isLoginFlag() {
        return loginFlag;
    }

    public LoginUserBean getLogin() {
        return login;
    }

    public WeChatUserInfo getInfo() {
        return info;
    }

    /** The WeChat user. */
    public static class WeChatUserInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        private String id;

        public String getId() {
            return id;
        }
    }
}
