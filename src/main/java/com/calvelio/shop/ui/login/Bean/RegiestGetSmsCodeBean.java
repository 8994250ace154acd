package com.calvelio.shop.ui.login.Bean;

/** Asks for a SMS code for an account. */
public class RegiestGetSmsCodeBean {
    private String customerAccount;

    public void setCustomerAccount(String customerAccount) {
        this.customerAccount = customerAccount;
    }
}
