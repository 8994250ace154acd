/*
 * Request body whose setters fill the phone as customerAccount and the code as verificationCode;
 * it has no getters.
 */
package com.calvelio.shop.ui.login.Bean;

/** Login by phone and SMS code. */
public class SmsCodeLoginBody {
    private String customerAccount;
    private String verificationCode;

    public void setCustomerAccount(String customerAccount) {
        this.customerAccount = customerAccount;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
