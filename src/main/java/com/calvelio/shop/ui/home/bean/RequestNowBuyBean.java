/*
 * Builds a buy-now request. tradeItemRequests starts empty and is filled through its getter with
 * the SKU id, count and devanning id, alongside the chosen gift ids and the presell flag.
 */
package com.calvelio.shop.ui.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Request to buy one SKU now.
 */
public class RequestNowBuyBean {

    private List<TradeItemRequestsBean> tradeItemRequests = new ArrayList<>();
    /**
     * choseGiftIds has no initial list, so it stays null unless a caller sets one; the setter
     * keeps the given list itself.
     */
    private List<String> choseGiftIds;
    private boolean presellFlag;

    public List<TradeItemRequestsBean> getTradeItemRequests() {
        return tradeItemRequests;
    }

    public void setChoseGiftIds(List<String> choseGiftIds) {
        this.choseGiftIds = choseGiftIds;
    }

    public void setPresellFlag(boolean presellFlag) {
        this.presellFlag = presellFlag;
    }

    /**
     * The SKU and count to buy.
     */
    public static class TradeItemRequestsBean {

        private String skuId;
        private int num;
        private String devanningId;

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setDevanningId(String devanningId) {
            this.devanningId = devanningId;
        }
    }
}
