/*
 * Holds the delivery explanation texts as a list of HomeDeliveryVOListBean, each entry carrying
 * one string per delivery way. All fields are read-only here; a field that is absent stays null
 * rather than an empty string.
 */
package com.calvelio.shop.ui.home.bean;

import java.util.List;

/**
 * Explanations of the delivery ways (shown in the logistics info dialog).
 */
public class LogisticsBaseInfoBean {

    /**
     * Null when absent; getHomeDeliveryVOList returns this list itself, not a copy.
     */
    private List<HomeDeliveryVOListBean> homeDeliveryVOList;

    public List<HomeDeliveryVOListBean> getHomeDeliveryVOList() {
        return homeDeliveryVOList;
    }

    /**
     * Explanation text of each delivery way.
     */
    public static class HomeDeliveryVOListBean {

        /** Free store delivery. */
        private String content;
        /**
         * Each text field is independent; any of them may be null while the others are filled.
         */
        private String logisticsContent;
        private String expressContent;
        private String deliveryToStoreContent;
        private String specifyLogisticsContent;
        private String intraCityLogisticsContent;
        private String pickSelfContent;

        public String getContent() {
            return content;
        }

        public String getLogisticsContent() {
            return logisticsContent;
        }

        public String getExpressContent() {
            return expressContent;
        }

        public String getDeliveryToStoreContent() {
            return deliveryToStoreContent;
        }

        public String getSpecifyLogisticsContent() {
            return specifyLogisticsContent;
        }

        public String getIntraCityLogisticsContent() {
            return intraCityLogisticsContent;
        }

        public String getPickSelfContent() {
            return pickSelfContent;
        }
    }
}
