package com.calvelio.shop.ui.home.event;

/**
 * Posted when the user edits the remark of a delivery (shipping) order.
 */
public class DeliveryShippingRemark {


    private String shippingRemark;

    public DeliveryShippingRemark(String shippingRemark) {
        this.shippingRemark = shippingRemark;
    }

    public String getShippingRemark() {
        return shippingRemark;
    }
}
