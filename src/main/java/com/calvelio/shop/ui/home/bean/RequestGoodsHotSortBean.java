package com.calvelio.shop.ui.home.bean;

/**
 * Request for the hot ranking of a SKU.
 */
public class RequestGoodsHotSortBean {

    private String skuId;
    private String cateId;

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }
}
