package com.calvelio.shop.ui.shopcar.bean;

import java.io.Serializable;

/** Goods of the cart checkout passed to the order screen. */
public class RequestCommitGoodsBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean presellFlag;

    public boolean isPresellFlag() {
        return presellFlag;
    }

    public void setPresellFlag(boolean presellFlag) {
        this.presellFlag = presellFlag;
    }
}
