package com.calvelio.shop.ui.home.bean;

/**
 * Request to check a restock notice for a SKU in a city.
 */
public class RequestStockoutVerifyByGoodInfoIdDetailBean {

    private String goodsInfoId;
    private int cityCode;
    private boolean matchWareHouseFlag;

    public void setGoodsInfoId(String goodsInfoId) {
        this.goodsInfoId = goodsInfoId;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public void setMatchWareHouseFlag(boolean matchWareHouseFlag) {
        this.matchWareHouseFlag = matchWareHouseFlag;
    }
}
