/*
 * A write-only body with an activity id and a coupon info id; CouponsCenterActivity fills both
 * from the tapped coupon.
 */
package com.calvelio.shop.ui.mine.Bean;

/** Claims a coupon. */
public class RequestGetCouponBean {
    private String couponActivityId;
    private String couponInfoId;

    public void setCouponActivityId(String couponActivityId) {
        this.couponActivityId = couponActivityId;
    }

    public void setCouponInfoId(String couponInfoId) {
        this.couponInfoId = couponInfoId;
    }
}
