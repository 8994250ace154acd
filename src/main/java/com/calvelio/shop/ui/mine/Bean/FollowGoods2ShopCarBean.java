package com.calvelio.shop.ui.mine.Bean;

/** Sets the count of a goods in the cart (or stock list). */
public class FollowGoods2ShopCarBean {
    private String goodsInfoId;
    private int goodsNum;
    private boolean matchWareHouseFlag;
    private int wareId;

    public void setGoodsInfoId(String goodsInfoId) {
        this.goodsInfoId = goodsInfoId;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setMatchWareHouseFlag(boolean matchWareHouseFlag) {
        this.matchWareHouseFlag = matchWareHouseFlag;
    }

    public void setWareId(int wareId) {
        this.wareId = wareId;
    }
}
