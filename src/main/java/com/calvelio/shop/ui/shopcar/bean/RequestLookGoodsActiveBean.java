/*
 * Request for one page of an activity's goods, filled by the caller through setters; nothing here
 * reads the fields back. It carries paging and sort, a brand filter, the activity ids and where
 * the request comes from.
 */
package com.calvelio.shop.ui.shopcar.bean;

import java.util.List;

/** Page of goods of an activity. */
public class RequestLookGoodsActiveBean {
    private int pageNum;
    private int pageSize;
    private int sortFlag;
    /**
     * Brand ids are Integers while marketingId and conActivityId are Strings, so ids that arrive
     * as numbers must be converted for the latter two.
     */
    private List<Integer> brandIds;
    private String marketingId;
    private String conActivityId;
    private boolean cateAggFlag;
    private boolean matchWareHouseFlag;
    /** 0 stock list, 1 cart. */
    private int purchaseType;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSortFlag(int sortFlag) {
        this.sortFlag = sortFlag;
    }

    public void setBrandIds(List<Integer> brandIds) {
        this.brandIds = brandIds;
    }

    public void setMarketingId(String marketingId) {
        this.marketingId = marketingId;
    }

    public void setConActivityId(String conActivityId) {
        this.conActivityId = conActivityId;
    }

    public void setCateAggFlag(boolean cateAggFlag) {
        this.cateAggFlag = cateAggFlag;
    }

    public void setMatchWareHouseFlag(boolean matchWareHouseFlag) {
        this.matchWareHouseFlag = matchWareHouseFlag;
    }

    /**
     * Left unset, this stays 0, which is the stock-list value.
     */
    public void setPurchaseType(int purchaseType) {
        this.purchaseType = purchaseType;
    }
}
