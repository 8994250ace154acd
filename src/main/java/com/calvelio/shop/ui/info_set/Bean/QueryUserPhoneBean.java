package com.calvelio.shop.ui.info_set.Bean;

/** The account (phone) of the user. */
public class QueryUserPhoneBean {
    private String customerAccount;

    public String getCustomerAccount() {
        return customerAccount;
    }
}
