package com.calvelio.shop.ui.shopcar.bean;

/** A discount line of an order (no field is read yet). */
public class DiscountMoneyBean {
}
