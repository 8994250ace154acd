/*
 * Describes one order in full as a tree of plain values: the top class keeps ids, flags, remarks
 * and wareId, and nested classes group its goods, gifts, states, prices, coupon, receiver, store,
 * invoice, payment, pick-up point and deliveries. Every nested class implements Serializable with
 * serialVersionUID 1L, but OrderDetailBean itself does not, so parts can be serialized while the
 * whole order cannot. TradeItemsBean is the only class in this file with setters, for name,
 * subtitle, picture, unit, count and the gift flag, which lets a GiftsBean's values be copied into
 * a goods row marked as a gift. States are plain strings, so checks must use equals rather than
 * ==.
 */
package com.calvelio.shop.ui.order.Bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/** An order with its goods, prices, state and deliveries. */
public class OrderDetailBean {
    private String id;
    /** Ids of the orders merged with it. */
    private String[] tids;
    /**
     * Primitive, so it reads false when absent; the merged ids themselves are in tids.
     */
    private boolean mergFlag;
    /**
     * A numeric code rather than a name; as a primitive it reads 0 when absent.
     */
    private int deliverWay;
    /** "1" for an activity order. */
    private String activityType;
    /** End of the pay time, "yyyy-MM-dd HH:mm:ss.SSS". */
    private String orderTimeOut;
    /** 0 normal, 1 supermarket, 2 unpacked. */
    private int saleType;
    /**
     * Boxed, so it can be null; assigning it to a long without a check throws
     * NullPointerException.
     */
    private Long wareId;
    /**
     * A double even though it counts goods, so 3 reads as 3.0 and needs a cast for whole-number
     * use.
     */
    private double goodsTotalNum;
    private String buyerRemark;
    private String sellerRemark;
    /** Pictures of the pay voucher, comma-separated. */
    private String encloses;
    /**
     * Goods only; gifts come in a separate list, so a full listing of the order joins both.
     */
    private List<TradeItemsBean> tradeItems;
    private List<GiftsBean> gifts;
    private TradeStateBean tradeState;
    /**
     * Price parts arrive separately; nothing in this class adds them up or checks them against
     * totalPrice.
     */
    private TradePriceBean tradePrice;
    private TradeCouponBean tradeCoupon;
    private ConsigneeBean consignee;
    private SupplierBean supplier;
    private InvoiceBean invoice;
    private PayInfoBean payInfo;
    private NetWorkVOBean netWorkVO;
    /**
     * One entry per delivery; each holds only the picture of its note, not the carrier data of
     * LogisticsDataBean.
     */
    private List<TradeDeliversBean> tradeDelivers;

    public String getId() {
        return id;
    }

    /**
     * Returns the array itself, so writing into it changes this bean too.
     */
    public String[] getTids() {
        return tids;
    }

    public boolean isMergFlag() {
        return mergFlag;
    }

    public int getDeliverWay() {
        return deliverWay;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getOrderTimeOut() {
        return orderTimeOut;
    }

    public int getSaleType() {
        return saleType;
    }

    /**
     * May return null, unlike saleType and deliverWay, which are primitives.
     */
    public Long getWareId() {
        return wareId;
    }

    public double getGoodsTotalNum() {
        return goodsTotalNum;
    }

    public String getBuyerRemark() {
        return buyerRemark;
    }

    public String getSellerRemark() {
        return sellerRemark;
    }

    public String getEncloses() {
        return encloses;
    }

    public List<TradeItemsBean> getTradeItems() {
        return tradeItems;
    }

    public List<GiftsBean> getGifts() {
        return gifts;
    }

    public TradeStateBean getTradeState() {
        return tradeState;
    }

    public TradePriceBean getTradePrice() {
        return tradePrice;
    }

    public TradeCouponBean getTradeCoupon() {
        return tradeCoupon;
    }

    public ConsigneeBean getConsignee() {
        return consignee;
    }

    public SupplierBean getSupplier() {
        return supplier;
    }

    public InvoiceBean getInvoice() {
        return invoice;
    }

    public PayInfoBean getPayInfo() {
        return payInfo;
    }

    public NetWorkVOBean getNetWorkVO() {
        return netWorkVO;
    }

    public List<TradeDeliversBean> getTradeDelivers() {
        return tradeDelivers;
    }

    /** A goods of an order (also of an order being made). */
    public static class TradeItemsBean implements Serializable {
        /**
         * A fixed value keeps older serialized rows readable while fields stay compatible;
         * changing it makes them fail to load with InvalidClassException.
         */
        private static final long serialVersionUID = 1L;

        private String skuId;
        private String spuId;
        private String skuName;
        private String goodsSubtitle;
        private String pic;
        private String unit;
        /**
         * Unit price as text, unlike splitPrice, so arithmetic needs new BigDecimal(price), which
         * throws NumberFormatException for text that is not a number and NullPointerException for
         * null.
         */
        private String price;
        /** What was paid for it. */
        private BigDecimal splitPrice;
        private int num;
        private double divisorFlag;
        private String devanningId;
        private boolean flashSaleGoods;
        /** Added on screen for a gift row. */
        private boolean gift;

        public String getSkuId() {
            return skuId;
        }

        public String getSpuId() {
            return spuId;
        }

        public String getSkuName() {
            return skuName;
        }

        /**
         * Setters exist only for display fields, the count and the gift flag; ids, prices and the
         * other flags stay read-only.
         */
        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getGoodsSubtitle() {
            return goodsSubtitle;
        }

        public void setGoodsSubtitle(String goodsSubtitle) {
            this.goodsSubtitle = goodsSubtitle;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getPrice() {
            return price;
        }

        public BigDecimal getSplitPrice() {
            return splitPrice;
        }

        public int getNum() {
            return num;
        }

        /**
         * Changes the count in place; nothing here recomputes splitPrice or the order totals from
         * it.
         */
        public void setNum(int num) {
            this.num = num;
        }

        public double getDivisorFlag() {
            return divisorFlag;
        }

        public String getDevanningId() {
            return devanningId;
        }

        public boolean isFlashSaleGoods() {
            return flashSaleGoods;
        }

        /**
         * Defaults to false, so rows that never pass through setGift(true) count as goods.
         */
        public boolean isGift() {
            return gift;
        }

        public void setGift(boolean gift) {
            this.gift = gift;
        }
    }

    /** A gift of an order. */
    public static class GiftsBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Same display fields as TradeItemsBean, but no ids or prices and only getters.
         */
        private String skuName;
        private String goodsSubtitle;
        private String pic;
        private String unit;
        /**
         * Primitive count, so a gift with no number reads 0.
         */
        private int num;

        public String getSkuName() {
            return skuName;
        }

        public String getGoodsSubtitle() {
            return goodsSubtitle;
        }

        public String getPic() {
            return pic;
        }

        public String getUnit() {
            return unit;
        }

        public int getNum() {
            return num;
        }
    }

    /** States of an order. */
    public static class TradeStateBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /** NOT_PAID, UNCONFIRMED or PAID. */
        private String payState;
        /** NOT_YET_SHIPPED, SHIPPED, PART_SHIPPED or VOID. */
        private String deliverStatus;
        /** INIT, VOID, AUDIT, DELIVERED, CONFIRMED or COMPLETED. */
        private String flowState;
        /** NON_CHECKED or CHECKED. */
        private String auditState;
        /**
         * Kept as text; no format is fixed for it here, unlike orderTimeOut.
         */
        private String createTime;
        /**
         * Plain text; null when the order carries no reason.
         */
        private String obsoleteReason;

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

        public String getCreateTime() {
            return createTime;
        }

        public String getObsoleteReason() {
            return obsoleteReason;
        }
    }

    /** Prices of an order. */
    public static class TradePriceBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Amounts are BigDecimal to keep cents exact; compare them with compareTo, because equals
         * also compares scale, so 1.0 and 1.00 differ under equals.
         */
        private BigDecimal totalPrice;
        private BigDecimal goodsPrice;
        private BigDecimal deliveryPrice;
        private BigDecimal deliveryCouponPrice;
        /**
         * Any of these amounts may be null when absent, so check before calling add or subtract on
         * them.
         */
        private BigDecimal couponPrice;
        private BigDecimal packingPrice;
        /** Paid from the wallet. */
        private BigDecimal balancePrice;
        /**
         * One entry per discount; null when none is sent.
         */
        private List<DiscountsPriceDetailsBean> discountsPriceDetails;

        public BigDecimal getTotalPrice() {
            return totalPrice;
        }

        public BigDecimal getGoodsPrice() {
            return goodsPrice;
        }

        public BigDecimal getDeliveryPrice() {
            return deliveryPrice;
        }

        public BigDecimal getDeliveryCouponPrice() {
            return deliveryCouponPrice;
        }

        public BigDecimal getCouponPrice() {
            return couponPrice;
        }

        public BigDecimal getPackingPrice() {
            return packingPrice;
        }

        public BigDecimal getBalancePrice() {
            return balancePrice;
        }

        /**
         * Returns the list itself, so changes through it change this price object.
         */
        public List<DiscountsPriceDetailsBean> getDiscountsPriceDetails() {
            return discountsPriceDetails;
        }

        /** A discount of an order (shown by the order activity list). */
        public static class DiscountsPriceDetailsBean implements Serializable {
            private static final long serialVersionUID = 1L;
            /** 0 reduction, 1 discount, 2 gift. */
            private int marketingType;
            private BigDecimal discounts;

            public int getMarketingType() {
                return marketingType;
            }

            public BigDecimal getDiscounts() {
                return discounts;
            }
        }
    }

    /** The coupon used by an order. */
    public static class TradeCouponBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Text, unlike the BigDecimal amounts of TradePriceBean, so it must be parsed before any
         * arithmetic.
         */
        private String discountsAmount;

        public String getDiscountsAmount() {
            return discountsAmount;
        }
    }

    /** Who receives an order. */
    public static class ConsigneeBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String name;
        private String phone;
        private String detailAddress;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getDetailAddress() {
            return detailAddress;
        }
    }

    /** The store of an order. */
    public static class SupplierBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private int supplierId;
        private String storeName;
        /** 1 and 2 are stores with their own delivery. */
        private Integer companyType;

        public int getSupplierId() {
            return supplierId;
        }

        public String getStoreName() {
            return storeName;
        }

        /**
         * May return null; comparing the result with == 1 unboxes it and throws
         * NullPointerException, while supplierId, a primitive, reads 0 when absent.
         */
        public Integer getCompanyType() {
            return companyType;
        }
    }

    /** The invoice of an order. */
    public static class InvoiceBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /** -1 none, 1 VAT invoice. */
        private int type;

        public int getType() {
            return type;
        }
    }

    /** How an order is paid. */
    public static class PayInfoBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /** "0" online, else offline. */
        private String payTypeId;

        /**
         * "0".equals(getPayTypeId()) is false for null, so a missing id falls into the offline
         * case instead of throwing.
         */
        public String getPayTypeId() {
            return payTypeId;
        }
    }

    /** The pick-up point of an order. */
    public static class NetWorkVOBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String networkAddress;
        private String pickNote;

        public String getNetworkAddress() {
            return networkAddress;
        }

        public String getPickNote() {
            return pickNote;
        }
    }

    /** A delivery of an order. */
    public static class TradeDeliversBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Not the same type as LogisticsDataBean.TradeDeliverBean.LogisticsBean despite the name;
         * this one is Serializable and holds only the note picture.
         */
        private LogisticsBean logistics;

        public LogisticsBean getLogistics() {
            return logistics;
        }

        /** Carrier data of a delivery. */
        public static class LogisticsBean implements Serializable {
            private static final long serialVersionUID = 1L;

            /** Picture of the delivery note. */
            private String encloses;

            public String getEncloses() {
                return encloses;
            }
        }
    }
}
