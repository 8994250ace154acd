/*
 * Holds the ids of the goods to remove and a warehouse-match flag, both filled only through
 * setters. Nothing here reads them back.
 */
package com.calvelio.shop.ui.shopcar.bean;

import java.util.List;

/** Removes goods from the cart. */
public class Delete_Goods2ShopCarBean {
    private List<String> goodsInfoIds;
    private boolean matchWareHouseFlag;

    public void setGoodsInfoIds(List<String> goodsInfoIds) {
        this.goodsInfoIds = goodsInfoIds;
    }

    public void setMatchWareHouseFlag(boolean matchWareHouseFlag) {
        this.matchWareHouseFlag = matchWareHouseFlag;
    }
}
