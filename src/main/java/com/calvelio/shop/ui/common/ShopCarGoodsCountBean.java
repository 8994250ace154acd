package com.calvelio.shop.ui.common;

/** Number of goods in the cart. */
public class ShopCarGoodsCountBean {
    private int total;

    public int getTotal() {
        return total;
    }
}
