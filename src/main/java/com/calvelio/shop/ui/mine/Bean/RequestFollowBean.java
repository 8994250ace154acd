package com.calvelio.shop.ui.mine.Bean;

/** Follows a store (with a goods, to read the follow state). */
public class RequestFollowBean {
    private String customerId;
    private int storeId;
    private String goodsInfoId;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setGoodsInfoId(String goodsInfoId) {
        this.goodsInfoId = goodsInfoId;
    }
}
