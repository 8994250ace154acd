package com.calvelio.shop.ui.login.Bean;

/** Binds a WeChat user to a phone number checked by SMS code. */
public class RequestBindWechatBean {
    private String id;
    private String channel;
    private String phone;
    private String verifyCode;

    public void setId(String id) {
        this.id = id;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
