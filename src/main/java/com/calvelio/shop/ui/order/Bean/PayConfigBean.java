/*
 * Exposes two package-private strings through getters only; nothing in the class assigns them.
 */
package com.calvelio.shop.ui.order.Bean;

public class PayConfigBean {


    String wxUserCode;
    String aliAppid;

    public String getWxUserCode() {
        return wxUserCode;
    }


    public String getAliAppid() {
        return aliAppid;
    }



}
