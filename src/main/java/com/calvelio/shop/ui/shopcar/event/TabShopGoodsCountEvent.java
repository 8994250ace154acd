package com.calvelio.shop.ui.shopcar.event;

import java.util.HashMap;

/**
 * New cart counts of goods, by goods id or SKU id, for the goods lists to show.
 */
public class TabShopGoodsCountEvent {

    public HashMap<String, Integer> goods;

    public TabShopGoodsCountEvent(HashMap<String, Integer> goods) {
        this.goods = goods;
    }
}
