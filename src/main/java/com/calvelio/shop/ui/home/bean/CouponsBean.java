/*
 * Holds the coupon list of the goods, reusing the nested ContentBean type from CouponsCenterBean
 * instead of declaring its own.
 */
package com.calvelio.shop.ui.home.bean;

import com.calvelio.shop.ui.mine.Bean.CouponsCenterBean;

import java.util.List;

/**
 * Coupons of the goods.
 */
public class CouponsBean {

    private List<CouponsCenterBean.CouponViewsBean.ContentBean> couponViews;

    public List<CouponsCenterBean.CouponViewsBean.ContentBean> getCouponViews() {
        return couponViews;
    }
}
