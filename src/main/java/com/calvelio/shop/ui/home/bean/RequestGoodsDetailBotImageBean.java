package com.calvelio.shop.ui.home.bean;

/**
 * Request for the bottom images of the goods detail.
 */
public class RequestGoodsDetailBotImageBean {

    private int allTyep;
    private int type;
    private int storeId;

    public void setAllTyep(int allTyep) {
        this.allTyep = allTyep;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
