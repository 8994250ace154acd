package com.calvelio.shop.ui.home.bean;

/**
 * A recent buyer, shown in the goods detail ticker.
 */
public class CustomerInfo {

    private String customerName;
    private String headImg;

    public String getCustomerName() {
        return customerName;
    }

    public String getHeadImg() {
        return headImg;
    }
}
