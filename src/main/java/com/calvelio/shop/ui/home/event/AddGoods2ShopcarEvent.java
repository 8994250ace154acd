package com.calvelio.shop.ui.home.event;

/**
 * Posted by the H5 page bridge to add a goods to the cart; a subscriber does the adding.
 */
public class AddGoods2ShopcarEvent {

    private String goodsId;
    private int num;

    public AddGoods2ShopcarEvent(String goodsId, int num) {
        this.goodsId = goodsId;
        this.num = num;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public int getNum() {
        return num;
    }
}
