/*
 * Request body for freight: one TradeParamsBean per store, each with where it goes, what it costs,
 * its goods and gifts, its supplier, a seckill flag and the delivery way, plus one warehouse flag
 * and id for the whole request. The outer list starts empty with the bean and has no setter, so
 * stores are added through getTradeParams. Goods and gifts both reuse
 * OrderDetailBean.TradeItemsBean.
 */
package com.calvelio.shop.ui.order.Bean;

import com.calvelio.shop.ui.home.bean.PreCommitOrder_OrderGoodsInfoBean;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** Asks the freight of the stores of an order. */
public class RequestGetTransportMoneyBean {
    /**
     * A list keeps duplicates, so adding the same store twice puts it in twice.
     */
    private List<TradeParamsBean> tradeParams = new ArrayList<>();
    private boolean matchWareHouseFlag;
    private int wareId;

    public List<TradeParamsBean> getTradeParams() {
        return tradeParams;
    }

    public void setMatchWareHouseFlag(boolean matchWareHouseFlag) {
        this.matchWareHouseFlag = matchWareHouseFlag;
    }

    public void setWareId(int wareId) {
        this.wareId = wareId;
    }

    /** One store of the order. */
    public static class TradeParamsBean {
        private ConsigneeBean consignee;
        private PriceBean tradePrice;
        /**
         * Setters keep the caller's lists, so later changes to them show in this request.
         */
        private List<OrderDetailBean.TradeItemsBean> oldTradeItems;
        private List<OrderDetailBean.TradeItemsBean> oldGifts;
        private PreCommitOrder_OrderGoodsInfoBean.TradeConfirmItemsBean.SupplierBean supplier;
        private boolean seckill;
        /**
         * Text here, while OrderTradeBean keeps its deliverWay as an int, so a number must be
         * converted, for example 1 to "1", before it is set.
         */
        private String deliverWay;

        public void setConsignee(ConsigneeBean consignee) {
            this.consignee = consignee;
        }

        public void setTradePrice(PriceBean tradePrice) {
            this.tradePrice = tradePrice;
        }

        public void setOldTradeItems(List<OrderDetailBean.TradeItemsBean> oldTradeItems) {
            this.oldTradeItems = oldTradeItems;
        }

        public void setOldGifts(List<OrderDetailBean.TradeItemsBean> oldGifts) {
            this.oldGifts = oldGifts;
        }

        public void setSupplier(PreCommitOrder_OrderGoodsInfoBean.TradeConfirmItemsBean.SupplierBean supplier) {
            this.supplier = supplier;
        }

        public void setSeckill(boolean seckill) {
            this.seckill = seckill;
        }

        public void setDeliverWay(String deliverWay) {
            this.deliverWay = deliverWay;
        }

        /** Where it goes. */
        public static class ConsigneeBean {
            private String id;
            /**
             * Region ids are primitives and read 0 when unset.
             */
            private int provinceId;
            private int cityId;

            public void setId(String id) {
                this.id = id;
            }

            public void setProvinceId(int provinceId) {
                this.provinceId = provinceId;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }
        }

        /** What it costs. */
        public static class PriceBean {
            private BigDecimal totalPrice;

            public void setTotalPrice(BigDecimal totalPrice) {
                this.totalPrice = totalPrice;
            }
        }
    }
}
