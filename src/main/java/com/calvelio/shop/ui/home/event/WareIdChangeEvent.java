package com.calvelio.shop.ui.home.event;

/**
 * Posted when the warehouse id changes (after a login or an address change); screens that show
 * warehouse-bound prices close.
 */
public class WareIdChangeEvent {


    private boolean login;

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }
}
