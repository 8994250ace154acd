package com.calvelio.shop.ui.home.event;

/**
 * Posted by the coupon picker when the order's coupons change; type 1 means the general coupons
 * were picked and the order amount must be computed again.
 */
public class CommitOrderSelectedCouponsEvent {


    public int type;

    public CommitOrderSelectedCouponsEvent(int type) {
        this.type = type;
    }
}
