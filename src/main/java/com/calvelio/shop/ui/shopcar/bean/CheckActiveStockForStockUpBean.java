package com.calvelio.shop.ui.shopcar.bean;

import java.util.List;

/** Goods of an activity whose stock is short for the stock list. */
public class CheckActiveStockForStockUpBean {
    private List<CheckPurchaseNumDTOS> checkPurchaseNumDTOS;

    public List<CheckPurchaseNumDTOS> getCheckPurchaseNumDTOS() {
        return checkPurchaseNumDTOS;
    }

    /** A goods and how many are left. */
    public static class CheckPurchaseNumDTOS {
        private String goodsName;
        private int num;

        public String getGoodsName() {
            return goodsName;
        }

        public int getNum() {
            return num;
        }
    }
}
