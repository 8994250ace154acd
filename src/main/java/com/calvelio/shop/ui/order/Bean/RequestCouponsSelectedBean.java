/*
 * Request body for pricing with chosen coupons: code ids go into the bean's own list from
 * getCouponCodeIds, which starts empty, then the warehouse flag and id are set.
 */
package com.calvelio.shop.ui.order.Bean;

import java.util.ArrayList;
import java.util.List;

/** Prices an order with the chosen coupons. */
public class RequestCouponsSelectedBean {
    private List<String> couponCodeIds = new ArrayList<>();
    private boolean matchWareHouseFlag;
    private int wareId;

    public List<String> getCouponCodeIds() {
        return couponCodeIds;
    }

    public void setMatchWareHouseFlag(boolean matchWareHouseFlag) {
        this.matchWareHouseFlag = matchWareHouseFlag;
    }

    public void setWareId(int wareId) {
        this.wareId = wareId;
    }
}
