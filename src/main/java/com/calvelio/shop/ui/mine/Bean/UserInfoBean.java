/*
 * A read-only profile with name, account, head image and a VIP flag. It is Serializable with a
 * fixed serialVersionUID, so serialized copies stay readable while the fields remain compatible.
 */
package com.calvelio.shop.ui.mine.Bean;

import java.io.Serializable;

/** The profile of the user. */
public class UserInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String customerName;
    private String customerAccount;
    private String headImg;
    /** 1 for a VIP. */
    private int vipFlag;

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerAccount() {
        return customerAccount;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getVipFlag() {
        return vipFlag;
    }
}
