package com.calvelio.shop.ui.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Request for the coupons of some SKUs.
 */
public class QueryCouponBean {

    private List<String> goodsInfoIds = new ArrayList<>();

    public List<String> getGoodsInfoIds() {
        return goodsInfoIds;
    }
}
