package com.calvelio.shop.ui.home.bean;

/**
 * Asks for the best marketing activity of a SKU for a count.
 */
public class MarketingSingleGoodsRequest {

    private String goodsInfoId;
    private double buyCount;

    public void setGoodsInfoId(String goodsInfoId) {
        this.goodsInfoId = goodsInfoId;
    }

    public void setBuyCount(double buyCount) {
        this.buyCount = buyCount;
    }
}
