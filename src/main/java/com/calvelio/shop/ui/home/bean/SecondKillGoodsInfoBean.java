/*
 * Holds the server time together with a list of flash sales, each with an id, price, postage and
 * start time. Both times are Strings that the class does not parse.
 */
package com.calvelio.shop.ui.home.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Flash sale info of the goods.
 */
public class SecondKillGoodsInfoBean {

    private String serverTime;
    private List<FlashSaleGoodsVOSBean> flashSaleGoodsVOS;

    public String getServerTime() {
        return serverTime;
    }

    public List<FlashSaleGoodsVOSBean> getFlashSaleGoodsVOS() {
        return flashSaleGoodsVOS;
    }

    /**
     * One flash sale of the goods.
     */
    public static class FlashSaleGoodsVOSBean {

        private long id;
        /**
         * price and postage are BigDecimal and are null when absent, unlike the long id, which
         * reads 0.
         */
        private BigDecimal price;
        private BigDecimal postage;
        /** Start time of the activity, yyyy-MM-dd HH:mm:ss. */
        private String activityFullTime;

        public long getId() {
            return id;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public BigDecimal getPostage() {
            return postage;
        }

        public String getActivityFullTime() {
            return activityFullTime;
        }
    }
}
