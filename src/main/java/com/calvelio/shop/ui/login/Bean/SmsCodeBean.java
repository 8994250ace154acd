package com.calvelio.shop.ui.login.Bean;

/** Answer to a SMS code request. */
public class SmsCodeBean {
    /** Whether the phone already belongs to an account. */
    private boolean register;

    public boolean isRegister() {
        return register;
    }
}
