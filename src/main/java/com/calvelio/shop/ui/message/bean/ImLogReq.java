/*
 * Request body of ImLogPresenter.tencentImLog; it has setters only, so the code here writes its
 * fields but never reads them.
 */
package com.calvelio.shop.ui.message.bean;

/** Reports a failed IM login. */
public class ImLogReq {
    private String account;
    private String errorCode;
    private String errorMessage;
    private String sign;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
