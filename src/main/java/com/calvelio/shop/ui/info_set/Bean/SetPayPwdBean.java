package com.calvelio.shop.ui.info_set.Bean;

/** Asks for a SMS code to set the pay password. */
public class SetPayPwdBean {
    private String customerAccount;

    public void setCustomerAccount(String customerAccount) {
        this.customerAccount = customerAccount;
    }
}
