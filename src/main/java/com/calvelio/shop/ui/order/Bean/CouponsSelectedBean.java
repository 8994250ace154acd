/*
 * Server answer holding the order totals after the chosen coupons, read through two getters.
 */
package com.calvelio.shop.ui.order.Bean;

import java.math.BigDecimal;

/** Order prices after the chosen coupons. */
public class CouponsSelectedBean {
    private BigDecimal couponTotalPrice;
    private BigDecimal totalPrice;

    public BigDecimal getCouponTotalPrice() {
        return couponTotalPrice;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }
}
