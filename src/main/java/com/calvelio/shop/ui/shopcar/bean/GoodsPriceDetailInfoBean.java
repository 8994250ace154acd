/*
 * Holds the server's price summary for the goods a user has picked in one activity: the picked
 * goods, their count and amount, what is still missing for the next level, the coins it would give
 * back, and the level already reached. Three nested level types, one per marketing kind, each
 * carry an amount or count threshold and, for reduction and discount, what the level gives. Every
 * field is read through a getter, and none has a setter.
 */
package com.calvelio.shop.ui.shopcar.bean;

import java.math.BigDecimal;
import java.util.List;

/** Goods picked in an activity, their total and the level reached. */
public class GoodsPriceDetailInfoBean {
    private List<GoodsInfoListBean> goodsInfoList;
    private int totalCount;
    private BigDecimal totalAmount;
    /** 0 reduction, 1 discount, 2 gift. */
    private int marketingType;
    /** 0/2/4 by amount, 1/3/5 by count. */
    private int subType;
    /** What is missing to reach the next level. */
    private BigDecimal lack;
    /** Whale coins it would give back. */
    private BigDecimal totalCoinNum;
    /**
     * Object fields left unset stay null, so each of these three level getters can return null; a
     * caller reading the level that matches marketingType should check for it first.
     */
    private FullReductionLevelBean fullReductionLevel;
    private FullDiscountLevelBean fullDiscountLevel;
    private FullGiftLevelBean fullGiftLevel;

    public List<GoodsInfoListBean> getGoodsInfoList() {
        return goodsInfoList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    /**
     * An int that was never set reads 0, which under the field's codes is also reduction, so a
     * missing value can't be told apart from a reduction activity.
     */
    public int getMarketingType() {
        return marketingType;
    }

    public int getSubType() {
        return subType;
    }

    /**
     * Returned as a BigDecimal whether subType says the activity goes by amount or by count, and
     * null when unset.
     */
    public BigDecimal getLack() {
        return lack;
    }

    public BigDecimal getTotalCoinNum() {
        return totalCoinNum;
    }

    public FullReductionLevelBean getFullReductionLevel() {
        return fullReductionLevel;
    }

    public FullDiscountLevelBean getFullDiscountLevel() {
        return fullDiscountLevel;
    }

    public FullGiftLevelBean getFullGiftLevel() {
        return fullGiftLevel;
    }

    /** A goods picked (only the list is checked). */
    public static class GoodsInfoListBean {
    }

    /** A reduction level. */
    public static class FullReductionLevelBean {
        private BigDecimal fullAmount;
        private int fullCount;
        private BigDecimal reduction;

        public BigDecimal getFullAmount() {
            return fullAmount;
        }

        public int getFullCount() {
            return fullCount;
        }

        public BigDecimal getReduction() {
            return reduction;
        }
    }

    /** A discount level. */
    public static class FullDiscountLevelBean {
        private BigDecimal fullAmount;
        private int fullCount;
        /** 0.85 means 15% off. */
        private BigDecimal discount;

        public BigDecimal getFullAmount() {
            return fullAmount;
        }

        public int getFullCount() {
            return fullCount;
        }

        public BigDecimal getDiscount() {
            return discount;
        }
    }

    /** A gift level. */
    public static class FullGiftLevelBean {
        private BigDecimal fullAmount;
        private int fullCount;

        public BigDecimal getFullAmount() {
            return fullAmount;
        }

        public int getFullCount() {
            return fullCount;
        }
    }
}
