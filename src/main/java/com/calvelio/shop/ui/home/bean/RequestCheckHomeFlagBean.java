/*
 * Builds a request for an address's delivery options from setter-only fields: the delivery address
 * id, the warehouse match flag and the warehouse id. Unset, they default to null, false and 0.
 */
package com.calvelio.shop.ui.home.bean;

/**
 * Request for the delivery options of an address.
 */
public class RequestCheckHomeFlagBean {

    private String customerDeliveryAddressId;
    private boolean matchWareHouseFlag;
    private int wareId;

    public void setCustomerDeliveryAddressId(String customerDeliveryAddressId) {
        this.customerDeliveryAddressId = customerDeliveryAddressId;
    }

    public void setMatchWareHouseFlag(boolean matchWareHouseFlag) {
        this.matchWareHouseFlag = matchWareHouseFlag;
    }

    public void setWareId(int wareId) {
        this.wareId = wareId;
    }
}
