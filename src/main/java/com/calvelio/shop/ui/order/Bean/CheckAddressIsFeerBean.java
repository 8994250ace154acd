package com.calvelio.shop.ui.order.Bean;

/** Asks whether delivery to an address costs a fee for a store. */
public class CheckAddressIsFeerBean {
    private String addressId;
    private String storeId;

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
