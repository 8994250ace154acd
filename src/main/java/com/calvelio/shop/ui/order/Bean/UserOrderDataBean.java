/*
 * Holds one page of the order list: content has the orders on that page, and totalPages has the
 * number of pages. Each ContentBean is a lighter order than OrderDetailBean, reusing its gift,
 * price, supplier, pick-up and pay types while keeping its own goods, state and delivery types.
 * ContentBean and every bean type it refers to implement Serializable, but UserOrderDataBean does
 * not. Four fields have setters: mergFlag, sortFlag, allOrderPrice and waitTransport; all others
 * have only getters.
 */
package com.calvelio.shop.ui.order.Bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/** A page of the orders of the user. */
public class UserOrderDataBean {
    /**
     * Null, not empty, when the page carries no list.
     */
    private List<ContentBean> content;
    /**
     * Counts pages, not orders.
     */
    private int totalPages;

    public List<ContentBean> getContent() {
        return content;
    }

    public int getTotalPages() {
        return totalPages;
    }

    /** An order of the list. */
    public static class ContentBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String id;
        /** Ids of the orders merged with it. */
        private String[] tids;
        private String parentId;
        /**
         * Has a setter, unlike OrderDetailBean.mergFlag, so a screen can change it per row.
         */
        private boolean mergFlag;
        /** Place in a merged group on screen: 0 alone, 1 top, 2 middle, 3 bottom. */
        private int sortFlag;
        /** Total of the merged group (set on screen). */
        private BigDecimal allOrderPrice;
        /** Waits to be shipped (set on screen). */
        private boolean waitTransport;
        /** 0 normal, 1 supermarket, 2 unpacked. */
        private int saleType;
        /**
         * Boxed, so it may be null.
         */
        private Long wareId;
        /**
         * Text here but an int in OrderTradeBean.TradeItem and RequestDliverBean.DeliverBean, so
         * Integer.parseInt is needed, and it throws NumberFormatException for null or non-numeric
         * text.
         */
        private String storeId;
        /**
         * Store name as its own field; supplier may carry another copy in storeName, and nothing
         * here keeps the two equal.
         */
        private String shopName;
        private int deliverWay;
        private String deliverWayDesc;
        private boolean presellFlag;
        /**
         * Count and flag come separately; neither is derived from the other here.
         */
        private int orderEvaluateCount;
        private boolean orderCanEvaluate;
        private boolean showUploadCcbPayImage;
        private String activityType;
        /** End of the pay time, "yyyy-MM-dd HH:mm:ss.SSS". */
        private String orderTimeOut;
        private String payOrderNo;
        /** JSON of a LogisticTravelBean. */
        private String logistics;
        /**
         * Pictures are listed apart from tradeItems; nothing here keeps the two in step.
         */
        private List<String> tradeItemPic;
        /**
         * Uses the small TradeItemsBean below, which has no name, subtitle or setters, not
         * OrderDetailBean.TradeItemsBean.
         */
        private List<TradeItemsBean> tradeItems;
        private List<OrderDetailBean.GiftsBean> gifts;
        private TradeStateBean tradeState;
        private OrderDetailBean.TradePriceBean tradePrice;
        private OrderDetailBean.SupplierBean supplier;
        private OrderDetailBean.NetWorkVOBean netWorkVO;
        private OrderDetailBean.PayInfoBean payInfo;
        /**
         * Uses TradeDeliversSmallBean, not OrderDetailBean.TradeDeliversBean, so the note picture
         * is not available from a list row.
         */
        private List<TradeDeliversSmallBean> tradeDelivers;

        public String getId() {
            return id;
        }

        public String[] getTids() {
            return tids;
        }

        public String getParentId() {
            return parentId;
        }

        public boolean isMergFlag() {
            return mergFlag;
        }

        public void setMergFlag(boolean mergFlag) {
            this.mergFlag = mergFlag;
        }

        /**
         * Example: a merged group of three rows reads 1, 2, 3 from top to bottom, a group of two
         * reads 1 then 3, and an order alone reads 0.
         */
        public int getSortFlag() {
            return sortFlag;
        }

        public void setSortFlag(int sortFlag) {
            this.sortFlag = sortFlag;
        }

        public BigDecimal getAllOrderPrice() {
            return allOrderPrice;
        }

        /**
         * Stored as given; nothing in this class sums the group.
         */
        public void setAllOrderPrice(BigDecimal allOrderPrice) {
            this.allOrderPrice = allOrderPrice;
        }

        public boolean isWaitTransport() {
            return waitTransport;
        }

        public void setWaitTransport(boolean waitTransport) {
            this.waitTransport = waitTransport;
        }

        public int getSaleType() {
            return saleType;
        }

        public Long getWareId() {
            return wareId;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getShopName() {
            return shopName;
        }

        public int getDeliverWay() {
            return deliverWay;
        }

        public String getDeliverWayDesc() {
            return deliverWayDesc;
        }

        public boolean isPresellFlag() {
            return presellFlag;
        }

        public int getOrderEvaluateCount() {
            return orderEvaluateCount;
        }

        public boolean isOrderCanEvaluate() {
            return orderCanEvaluate;
        }

        public boolean isShowUploadCcbPayImage() {
            return showUploadCcbPayImage;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getOrderTimeOut() {
            return orderTimeOut;
        }

        public String getPayOrderNo() {
            return payOrderNo;
        }

        /**
         * Raw JSON text: parse it into LogisticTravelBean, then parse that bean's logisticsData
         * again into LogisticTravelData entries.
         */
        public String getLogistics() {
            return logistics;
        }

        public List<String> getTradeItemPic() {
            return tradeItemPic;
        }

        public List<TradeItemsBean> getTradeItems() {
            return tradeItems;
        }

        public List<OrderDetailBean.GiftsBean> getGifts() {
            return gifts;
        }

        public TradeStateBean getTradeState() {
            return tradeState;
        }

        public OrderDetailBean.TradePriceBean getTradePrice() {
            return tradePrice;
        }

        public OrderDetailBean.SupplierBean getSupplier() {
            return supplier;
        }

        public OrderDetailBean.NetWorkVOBean getNetWorkVO() {
            return netWorkVO;
        }

        public OrderDetailBean.PayInfoBean getPayInfo() {
            return payInfo;
        }

        public List<TradeDeliversSmallBean> getTradeDelivers() {
            return tradeDelivers;
        }

        /** A goods of the order. */
        public static class TradeItemsBean implements Serializable {
            /**
             * Fixed at 1L like the other beans, so this row stays readable across compatible
             * changes.
             */
            private static final long serialVersionUID = 1L;

            private String skuId;
            private String pic;
            /**
             * Unit price as text, like OrderDetailBean.TradeItemsBean.price, so it must be parsed
             * before arithmetic.
             */
            private String price;
            private int num;
            private String devanningId;

            public String getSkuId() {
                return skuId;
            }

            public String getPic() {
                return pic;
            }

            public String getPrice() {
                return price;
            }

            public int getNum() {
                return num;
            }

            public String getDevanningId() {
                return devanningId;
            }
        }

        /** States of the order. */
        public static class TradeStateBean implements Serializable {
            private static final long serialVersionUID = 1L;

            /**
             * Same four states as OrderDetailBean.TradeStateBean, without createTime and
             * obsoleteReason; the allowed values are listed there.
             */
            private String payState;
            private String deliverStatus;
            private String flowState;
            private String auditState;

            public String getPayState() {
                return payState;
            }

            public String getDeliverStatus() {
                return deliverStatus;
            }

            public String getFlowState() {
                return flowState;
            }

            public String getAuditState() {
                return auditState;
            }
        }

        /** A delivery of the order. */
        public static class TradeDeliversSmallBean implements Serializable {
            private static final long serialVersionUID = 1L;

            private LogistiInfo logistics;

            public LogistiInfo getLogistics() {
                return logistics;
            }
        }

        /** Carrier data of a delivery (shown by the order dialog). */
        public static class LogistiInfo implements Serializable {
            private static final long serialVersionUID = 1L;
        }
    }
}
