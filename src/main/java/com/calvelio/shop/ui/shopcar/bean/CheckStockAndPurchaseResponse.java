package com.calvelio.shop.ui.shopcar.bean;

import java.util.List;

/** Answer to a stock and limit check. */
public class CheckStockAndPurchaseResponse {
    /** 0 fine; 1 to 3 block the purchase. */
    private int type;
    /** The goods checked, with their limits. */
    private List<DevanningGoodsInfoBean> checkPure;

    public int getType() {
        return type;
    }

    public List<DevanningGoodsInfoBean> getCheckPure() {
        return checkPure;
    }
}
