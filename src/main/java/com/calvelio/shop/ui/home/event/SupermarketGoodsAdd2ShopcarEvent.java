package com.calvelio.shop.ui.home.event;

/**
 * Posted by the H5 page bridge to add a supermarket goods (SKU id) to the cart.
 */
public class SupermarketGoodsAdd2ShopcarEvent {

    private String goodsInfoId;
    private int num;

    public SupermarketGoodsAdd2ShopcarEvent(String goodsInfoId, int num) {
        this.goodsInfoId = goodsInfoId;
        this.num = num;
    }

    public String getGoodsInfoId() {
        return goodsInfoId;
    }

    public int getNum() {
        return num;
    }
}
