/*
 * Request for one page of the cart, optionally limited to given goods ids, written only through
 * setters.
 */
package com.calvelio.shop.ui.shopcar.bean;

import java.util.List;

/** Page of the cart (also refreshes its snapshot). */
public class RequestShopcarDataBean {
    private int pageNum;
    private int pageSize;
    private List<String> goodsInfoIds;
    private boolean refresh;
    private boolean matchWareHouseFlag;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setGoodsInfoIds(List<String> goodsInfoIds) {
        this.goodsInfoIds = goodsInfoIds;
    }

    /**
     * Left unset, refresh stays false, so a request refreshes only when this is called with true.
     */
    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setMatchWareHouseFlag(boolean matchWareHouseFlag) {
        this.matchWareHouseFlag = matchWareHouseFlag;
    }
}
