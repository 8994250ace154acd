/*
 * Holds the deliveries of one order as plain values: LogisticsDataBean wraps a list of
 * TradeDeliverBean, and each delivery keeps its carrier in a LogisticsBean beside two separate
 * lists, one of ShippingItemsBean goods and one of GiftItemListBean gifts. Every class here has
 * only getters, so none of them assigns a field, and each value reads as null, 0 or false until it
 * is set from outside.
 */
package com.calvelio.shop.ui.order.Bean;

import java.util.List;

/** Deliveries of an order. */
public class LogisticsDataBean {
    /**
     * Null, not empty, when absent, so check it before iterating.
     */
    private List<TradeDeliverBean> tradeDeliver;

    public List<TradeDeliverBean> getTradeDeliver() {
        return tradeDeliver;
    }

    /** One delivery (parcel). */
    public static class TradeDeliverBean {
        private String deliverId;
        private String deliverTime;
        /**
         * Carrier name and tracking number travel together in one object.
         */
        private LogisticsBean logistics;
        /**
         * Goods and gifts sit in two lists, so a full count of a parcel adds the itemNum values of
         * both.
         */
        private List<ShippingItemsBean> shippingItems;
        private List<GiftItemListBean> giftItemList;

        public String getDeliverId() {
            return deliverId;
        }

        public String getDeliverTime() {
            return deliverTime;
        }

        public LogisticsBean getLogistics() {
            return logistics;
        }

        public List<ShippingItemsBean> getShippingItems() {
            return shippingItems;
        }

        public List<GiftItemListBean> getGiftItemList() {
            return giftItemList;
        }

        /** Carrier of the parcel. */
        public static class LogisticsBean {
            private String logisticCompanyName;
            private String logisticNo;

            public String getLogisticCompanyName() {
                return logisticCompanyName;
            }

            public String getLogisticNo() {
                return logisticNo;
            }
        }

        /** A goods in the parcel. */
        public static class ShippingItemsBean {
            private String skuId;
            private int itemNum;
            private String pic;

            public String getSkuId() {
                return skuId;
            }

            public int getItemNum() {
                return itemNum;
            }

            public String getPic() {
                return pic;
            }
        }

        /** A gift in the parcel. */
        public static class GiftItemListBean {
            private String skuId;
            private int itemNum;

            public String getSkuId() {
                return skuId;
            }

            public int getItemNum() {
                return itemNum;
            }
        }
    }
}
