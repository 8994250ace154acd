package com.calvelio.shop.ui.login.Event;

/**
 * The user logged in (isLogin true) or out (false).
 */
public class UserLoginEvent {

    public boolean isLogin;

    public UserLoginEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
