package com.calvelio.shop.ui.shopcar.event;

/**
 * The user chose another promotion (marketingId) for a cart SKU (goodsInfoId).
 */
public class GoodsChangeActiveEvent {

    public String goodsInfoId;
    public long marketingId;
    public boolean selected;

    public GoodsChangeActiveEvent(String goodsInfoId, long marketingId, boolean selected) {
        this.goodsInfoId = goodsInfoId;
        this.marketingId = marketingId;
        this.selected = selected;
    }
}
