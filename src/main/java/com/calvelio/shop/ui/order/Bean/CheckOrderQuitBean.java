package com.calvelio.shop.ui.order.Bean;

/** A refund or return already asked for an order (only the count is read). */
public class CheckOrderQuitBean {
}
