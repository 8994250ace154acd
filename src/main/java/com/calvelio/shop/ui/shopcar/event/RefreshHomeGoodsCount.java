package com.calvelio.shop.ui.shopcar.event;

import java.util.List;

/**
 * The SKUs whose cart counts changed (they were ordered), so lists showing them can refresh.
 */
public class RefreshHomeGoodsCount {

    public List<String> goodsInfoIds;

    public RefreshHomeGoodsCount(List<String> goodsInfoIds) {
        this.goodsInfoIds = goodsInfoIds;
    }
}
