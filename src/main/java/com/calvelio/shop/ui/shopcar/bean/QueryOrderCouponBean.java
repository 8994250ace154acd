package com.calvelio.shop.ui.shopcar.bean;

import java.io.Serializable;

/** Coupons query passed to the checkout (no field is read yet). */
public class QueryOrderCouponBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
