/*
 * Carries the values for one cart entry in eight independent String fields, each null until its
 * setter runs, with no validation or link between fields.
 */
package com.calvelio.shop.ui.mine.Bean;

public class NewshopCartBodr {

    private String matchWareHouseFlag;
    private String verifyStock;
    private String subType;
    /**
     * The quantity is text, so a count of 3 is stored as "3" and must be parsed before any
     * arithmetic.
     */
    private String goodsNum;
    private String goodsInfoId;
    private String wareId;
    /**
     * Flags here are strings, so readers must compare text; null means the flag was never set.
     */
    private String divisorFlag;
    private String presellFlag;

    public String getDivisorFlag() {
        return divisorFlag;
    }

    public void setDivisorFlag(String divisorFlag) {
        this.divisorFlag = divisorFlag;
    }

    public String getGoodsInfoId() {
        return goodsInfoId;
    }

    public void setGoodsInfoId(String goodsInfoId) {
        this.goodsInfoId = goodsInfoId;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getMatchWareHouseFlag() {
        return matchWareHouseFlag;
    }

    public void setMatchWareHouseFlag(String matchWareHouseFlag) {
        this.matchWareHouseFlag = matchWareHouseFlag;
    }

    public String getPresellFlag() {
        return presellFlag;
    }

    public void setPresellFlag(String presellFlag) {
        this.presellFlag = presellFlag;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getVerifyStock() {
        return verifyStock;
    }

    public void setVerifyStock(String verifyStock) {
        this.verifyStock = verifyStock;
    }

    public String getWareId() {
        return wareId;
    }

    public void setWareId(String wareId) {
        this.wareId = wareId;
    }
}
