package com.calvelio.shop.ui.login.Bean;

/** Checks a SMS code sent to an account. */
public class RegiestBean {
    private String customerAccount;
    private String verifyCode;

    public void setCustomerAccount(String customerAccount) {
        this.customerAccount = customerAccount;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
