/*
 * Write-only follow request: callers set the SKU id, the warehouse matching flag and subType, and
 * no getter reads them back here.
 */
package com.calvelio.shop.ui.home.bean;

/**
 * Request to follow (collect) a SKU.
 */
public class GoodsCheckFollowBean {

    private String goodsInfoId;
    private boolean matchWareHouseFlag;
    /**
     * Defaults to 0 when setSubType is never called.
     */
    private int subType;

    public void setGoodsInfoId(String goodsInfoId) {
        this.goodsInfoId = goodsInfoId;
    }

    public void setMatchWareHouseFlag(boolean matchWareHouseFlag) {
        this.matchWareHouseFlag = matchWareHouseFlag;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }
}
