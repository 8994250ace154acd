/*
 * Holds the conditions of one goods-list request: brand ids, goods ids, page number and size, sort
 * flag, goods info type and a warehouse-match flag. It has setters only, so a caller fills it and
 * hands it to GetSortDatePresenter.getSearchGoodsList, which passes it on to the service.
 */
package com.calvelio.shop.ui.sort.bean;

import java.util.List;

/**
 * Request for a page of goods by brands, goods ids and sort order.
 */
public class RequestSortGoodsBean {

    /**
     * Lists left unset stay null, and the setters store the caller's own list, so later changes to
     * that list show in the request.
     */
    private List<Integer> brandIds;
    private List<String> goodsIds;
    private int pageNum;
    private int pageSize;
    private int sortFlag;
    private int goodsInfoType;
    private boolean matchWareHouseFlag;

    public void setBrandIds(List<Integer> brandIds) {
        this.brandIds = brandIds;
    }

    public void setGoodsIds(List<String> goodsIds) {
        this.goodsIds = goodsIds;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSortFlag(int sortFlag) {
        this.sortFlag = sortFlag;
    }

    public void setGoodsInfoType(int goodsInfoType) {
        this.goodsInfoType = goodsInfoType;
    }

    public void setMatchWareHouseFlag(boolean matchWareHouseFlag) {
        this.matchWareHouseFlag = matchWareHouseFlag;
    }
}
