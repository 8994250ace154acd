/*
 * Builds a restock notice request from setter-only fields: SKU id and number, city code, stockout
 * count and warehouse match flag.
 */
package com.calvelio.shop.ui.home.bean;

/**
 * Request to save a restock notice.
 */
public class RequestStockoutSaveBean {

    private String goodsInfoId;
    private String goodsInfoNo;
    private int cityCode;
    /**
     * stockoutNum is a double, so fractional counts pass through unchanged.
     */
    private double stockoutNum;
    private boolean matchWareHouseFlag;

    public void setGoodsInfoId(String goodsInfoId) {
        this.goodsInfoId = goodsInfoId;
    }

    public void setGoodsInfoNo(String goodsInfoNo) {
        this.goodsInfoNo = goodsInfoNo;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public void setStockoutNum(double stockoutNum) {
        this.stockoutNum = stockoutNum;
    }

    public void setMatchWareHouseFlag(boolean matchWareHouseFlag) {
        this.matchWareHouseFlag = matchWareHouseFlag;
    }
}
