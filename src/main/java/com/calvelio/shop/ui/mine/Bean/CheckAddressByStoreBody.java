package com.calvelio.shop.ui.mine.Bean;

/** Checks an address of the user against the store. */
public class CheckAddressByStoreBody {
    private String deliveryAddressId;
    private String customerId;

    public void setDeliveryAddressId(String deliveryAddressId) {
        this.deliveryAddressId = deliveryAddressId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
