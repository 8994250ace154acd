package com.calvelio.shop.ui.shopcar.event;

/**
 * The cart changed and its goods count should be reloaded.
 */
public class RefreshShopcarGoodsCountEvent {

    public int count;

    public RefreshShopcarGoodsCountEvent(int count) {
        this.count = count;
    }
}
