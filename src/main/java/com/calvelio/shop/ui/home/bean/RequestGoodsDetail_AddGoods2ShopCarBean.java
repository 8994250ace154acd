/*
 * Builds an add-to-cart request. The warehouse id, match flag and a devanning id apply to the
 * whole request, and a list of GoodsInfosBean entries each holds a SKU id, count, price, marketing
 * id and its own devanning id. The goodsInfos list starts empty and is filled through its getter.
 */
package com.calvelio.shop.ui.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Request to add SKUs to the cart.
 */
public class RequestGoodsDetail_AddGoods2ShopCarBean {

    private int wareId;
    private boolean matchWareHouseFlag;
    private String devanningId;
    private List<GoodsInfosBean> goodsInfos = new ArrayList<>();

    public void setWareId(int wareId) {
        this.wareId = wareId;
    }

    public void setMatchWareHouseFlag(boolean matchWareHouseFlag) {
        this.matchWareHouseFlag = matchWareHouseFlag;
    }

    public void setDevanningId(String devanningId) {
        this.devanningId = devanningId;
    }

    public List<GoodsInfosBean> getGoodsInfos() {
        return goodsInfos;
    }

    /**
     * One SKU to add.
     */
    public static class GoodsInfosBean {

        private String goodsInfoId;
        private int buyCount;
        /**
         * price is passed as a String and marketingId as a nullable Long, so an entry with no
         * activity leaves it null.
         */
        private String price;
        private Long marketingId;
        private String devanningId;

        public void setGoodsInfoId(String goodsInfoId) {
            this.goodsInfoId = goodsInfoId;
        }

        public void setBuyCount(int buyCount) {
            this.buyCount = buyCount;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setMarketingId(Long marketingId) {
            this.marketingId = marketingId;
        }

        public void setDevanningId(String devanningId) {
            this.devanningId = devanningId;
        }
    }
}
