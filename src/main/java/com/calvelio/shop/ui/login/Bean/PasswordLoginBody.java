package com.calvelio.shop.ui.login.Bean;

/** Login by account and password (both sent encoded). */
public class PasswordLoginBody {
    private String customerAccount;
    private String customerPassword;

    public void setCustomerAccount(String customerAccount) {
        this.customerAccount = customerAccount;
    }

    public void setCustomerPassword(String customerPassword) {
        this.customerPassword = customerPassword;
    }
}
