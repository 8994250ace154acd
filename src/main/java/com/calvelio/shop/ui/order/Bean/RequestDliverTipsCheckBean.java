package com.calvelio.shop.ui.order.Bean;

/** Reports that the user saw the delivery tips of a way. */
public class RequestDliverTipsCheckBean {
    private String addressId;
    private String customerId;
    private String deliverWay;

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDeliverWay(String deliverWay) {
        this.deliverWay = deliverWay;
    }
}
