/*
 * Builds a flash sale check request from three setter-only fields: the flash sale goods id, the
 * count to buy and the warehouse match flag. Unset, they default to 0, 0 and false.
 */
package com.calvelio.shop.ui.home.bean;

/**
 * Request to check a flash sale purchase.
 */
public class RequestCheckGoodsSecondKillBean {

    private long flashSaleGoodsId;
    private int flashSaleGoodsNum;
    private boolean matchWareHouseFlag;

    public void setFlashSaleGoodsId(long flashSaleGoodsId) {
        this.flashSaleGoodsId = flashSaleGoodsId;
    }

    public void setFlashSaleGoodsNum(int flashSaleGoodsNum) {
        this.flashSaleGoodsNum = flashSaleGoodsNum;
    }

    public void setMatchWareHouseFlag(boolean matchWareHouseFlag) {
        this.matchWareHouseFlag = matchWareHouseFlag;
    }
}
