package com.calvelio.shop.ui.order.Bean;

import java.math.BigDecimal;

/** Freight of a store of an order. */
public class TransportMoneyBean {
    private BigDecimal deliveryPrice;
    private String freightRuleDesc;

    public BigDecimal getDeliveryPrice() {
        return deliveryPrice;
    }

    public String getFreightRuleDesc() {
        return freightRuleDesc;
    }
}
