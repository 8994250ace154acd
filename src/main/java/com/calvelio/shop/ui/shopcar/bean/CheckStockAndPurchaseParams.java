/*
 * Holds the goods to check and two flags for a stock and limit check. Each is filled only through
 * its setter, and nothing here reads them back.
 */
package com.calvelio.shop.ui.shopcar.bean;

import java.util.List;

/** Checks stock and purchase limits before buying. */
public class CheckStockAndPurchaseParams {
    private List<DevanningGoodsInfoBean> checkPure;
    private boolean needCheack;
    private boolean presellFlag;

    public void setCheckPure(List<DevanningGoodsInfoBean> checkPure) {
        this.checkPure = checkPure;
    }

    public void setNeedCheack(boolean needCheack) {
        this.needCheack = needCheack;
    }

    public void setPresellFlag(boolean presellFlag) {
        this.presellFlag = presellFlag;
    }
}
