/*
 * Models the order confirm screen. The top level holds per-store TradeConfirmItemsBean entries,
 * order-wide totals and three coupon lists: all codes, available and unavailable. Each store entry
 * carries its supplier, goods, gifts and prices, plus the choices the client records through
 * setters: delivery way, note, images, logistics company, bulk market and tab ids, and the home
 * delivery flag bean. Those setters are the only way the objects change after filling, so server
 * fields stay as received while the client adds its choices to the same objects. Every class here
 * implements Serializable.
 */
package com.calvelio.shop.ui.home.bean;

import com.calvelio.shop.ui.mine.Bean.NewStoreConponsBean;
import com.calvelio.shop.ui.order.Bean.OrderDetailBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * The order to confirm: goods by store, prices and coupons.
 */
public class PreCommitOrder_OrderGoodsInfoBean implements Serializable {

    /**
     * No method assigns tradeConfirmItems, so the list is null until filled from outside.
     */
    private List<TradeConfirmItemsBean> tradeConfirmItems;
    private int goodsTotalNum;
    private BigDecimal goodsTotalPrice;
    /**
     * The totals are BigDecimal values; the class neither computes them nor checks them against
     * each other.
     */
    private BigDecimal discountsTotalPrice;
    private BigDecimal totalPrice;
    /**
     * All three coupon lists share one element type; nothing here keeps them disjoint or
     * consistent with couponCodes.
     */
    private List<NewStoreConponsBean.NewStoreCouponCodeVOs> couponCodes;
    private List<NewStoreConponsBean.NewStoreCouponCodeVOs> availableCouponCodeVOList;
    private List<NewStoreConponsBean.NewStoreCouponCodeVOs> unavailableCouponCodeVOList;

    public List<TradeConfirmItemsBean> getTradeConfirmItems() {
        return tradeConfirmItems;
    }

    public int getGoodsTotalNum() {
        return goodsTotalNum;
    }

    /**
     * goodsTotalNum is the only top-level field with a setter, so the count can be overwritten
     * without touching the prices.
     */
    public void setGoodsTotalNum(int goodsTotalNum) {
        this.goodsTotalNum = goodsTotalNum;
    }

    public BigDecimal getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public BigDecimal getDiscountsTotalPrice() {
        return discountsTotalPrice;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public List<NewStoreConponsBean.NewStoreCouponCodeVOs> getCouponCodes() {
        return couponCodes;
    }

    public List<NewStoreConponsBean.NewStoreCouponCodeVOs> getAvailableCouponCodeVOList() {
        return availableCouponCodeVOList;
    }

    public List<NewStoreConponsBean.NewStoreCouponCodeVOs> getUnavailableCouponCodeVOList() {
        return unavailableCouponCodeVOList;
    }

    /**
     * The goods of one store, with the delivery choices made on the confirm screen.
     */
    public static class TradeConfirmItemsBean implements Serializable {

        private SupplierBean supplier;
        private List<OrderDetailBean.TradeItemsBean> tradeItems;
        private List<OrderDetailBean.TradeItemsBean> gifts;
        private TradePriceBean tradePrice;
        private int goodsNum;
        /**
         * tradeconfirmRmark has only a getter, while orderNote can be set by the client, so the
         * two hold separate values.
         */
        private String tradeconfirmRmark;
        private String mallMarketName;
        /**
         * These ids are Long, so null means unset, unlike the int fields, which read 0.
         */
        private Long mallBulkMarketId;
        private Long mallSupplierTabId;
        /**
         * deliverWay is a plain int with no range check; any value a caller sets is kept.
         */
        private int deliverWay;
        private String orderNote;
        /**
         * selectedTime has a getter but no setter, so it only carries what was filled in from
         * outside.
         */
        private String selectedTime;
        private List<String> uploadImageList;
        private LogisticsCompanyListBean.LogisticsCompanyVOListBean logisticsCompanyInfo;
        private CheckHomeFlagBean checkHomeFlagBean;

        public SupplierBean getSupplier() {
            return supplier;
        }

        public List<OrderDetailBean.TradeItemsBean> getTradeItems() {
            return tradeItems;
        }

        public List<OrderDetailBean.TradeItemsBean> getGifts() {
            return gifts;
        }

        public TradePriceBean getTradePrice() {
            return tradePrice;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public String getTradeconfirmRmark() {
            return tradeconfirmRmark;
        }

        public String getMallMarketName() {
            return mallMarketName;
        }

        public Long getMallBulkMarketId() {
            return mallBulkMarketId;
        }

        public void setMallBulkMarketId(Long mallBulkMarketId) {
            this.mallBulkMarketId = mallBulkMarketId;
        }

        public Long getMallSupplierTabId() {
            return mallSupplierTabId;
        }

        public void setMallSupplierTabId(Long mallSupplierTabId) {
            this.mallSupplierTabId = mallSupplierTabId;
        }

        public int getDeliverWay() {
            return deliverWay;
        }

        public void setDeliverWay(int deliverWay) {
            this.deliverWay = deliverWay;
        }

        public String getOrderNote() {
            return orderNote;
        }

        public void setOrderNote(String orderNote) {
            this.orderNote = orderNote;
        }

        public String getSelectedTime() {
            return selectedTime;
        }

        public List<String> getUploadImageList() {
            return uploadImageList;
        }

        /**
         * The setter stores the given list itself, so later changes to that list show through this
         * bean.
         */
        public void setUploadImageList(List<String> uploadImageList) {
            this.uploadImageList = uploadImageList;
        }

        public LogisticsCompanyListBean.LogisticsCompanyVOListBean getLogisticsCompanyInfo() {
            return logisticsCompanyInfo;
        }

        public void setLogisticsCompanyInfo(LogisticsCompanyListBean.LogisticsCompanyVOListBean logisticsCompanyInfo) {
            this.logisticsCompanyInfo = logisticsCompanyInfo;
        }

        public CheckHomeFlagBean getCheckHomeFlagBean() {
            return checkHomeFlagBean;
        }

        public void setCheckHomeFlagBean(CheckHomeFlagBean checkHomeFlagBean) {
            this.checkHomeFlagBean = checkHomeFlagBean;
        }

        /**
         * The store (supplier) of the goods.
         */
        public static class SupplierBean implements Serializable {

            private int storeId;
            private String storeName;
            private int supplierId;
            /** 0 self-run, 1 or 2 stores, 3 Jiuan, 4 bulk (devanning) stores. */
            private int companyType;
            /**
             * marketId and tabId can be set but have no getter here, so nothing in this class
             * reads them back.
             */
            private Long marketId;
            private Long tabId;

            public int getStoreId() {
                return storeId;
            }

            public String getStoreName() {
                return storeName;
            }

            public int getSupplierId() {
                return supplierId;
            }

            public int getCompanyType() {
                return companyType;
            }

            public void setMarketId(Long marketId) {
                this.marketId = marketId;
            }

            public void setTabId(Long tabId) {
                this.tabId = tabId;
            }
        }

        /**
         * Prices of the store's goods.
         */
        public static class TradePriceBean implements Serializable {

            /**
             * Both prices are kept as filled; nothing checks how totalPrice relates to goodsPrice.
             */
            private BigDecimal goodsPrice;
            private BigDecimal totalPrice;

            public BigDecimal getGoodsPrice() {
                return goodsPrice;
            }

            public BigDecimal getTotalPrice() {
                return totalPrice;
            }
        }
    }
}
