/*
 * Request that sets the chosen delivery address for a customer, written only through setters;
 * matchWareHouseFlag stays false unless it is set.
 */
package com.calvelio.shop.ui.shopcar.bean;

/** Picks the address the cart is delivered to. */
public class RequestUpdateAddressBean {
    private String deliveryAddressId;
    private String customerId;
    private boolean matchWareHouseFlag;

    public void setDeliveryAddressId(String deliveryAddressId) {
        this.deliveryAddressId = deliveryAddressId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setMatchWareHouseFlag(boolean matchWareHouseFlag) {
        this.matchWareHouseFlag = matchWareHouseFlag;
    }
}
