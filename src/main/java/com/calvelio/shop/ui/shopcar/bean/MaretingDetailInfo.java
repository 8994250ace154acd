/*
 * Describes one activity: its kind and sub-kind, its start and end times as strings, and the full
 * list of levels for each of the three kinds. Where GoodsPriceDetailInfoBean holds the one level
 * reached, this holds every level as a list. The nested level types have the same fields as that
 * bean's but are different types, so values can't be assigned from one to the other without
 * copying field by field.
 */
package com.calvelio.shop.ui.shopcar.bean;

import java.math.BigDecimal;
import java.util.List;

/** An activity (marketing) with its levels. */
public class MaretingDetailInfo {
    /** 0 reduction, 1 discount, 2 gift. */
    private int marketingType;
    /** 0/2/4 by amount, 1/3/5 by count. */
    private int subType;
    private String createTime;
    private String endTime;
    private List<FullReductionLevelListBean> fullReductionLevelList;
    private List<FullDiscountLevelListBean> fullDiscountLevelList;
    private List<FullGiftLevelListBean> fullGiftLevelList;

    public int getMarketingType() {
        return marketingType;
    }

    public int getSubType() {
        return subType;
    }

    /**
     * Times are kept as the strings received, with no parsing or format check here.
     */
    public String getCreateTime() {
        return createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * A level list left unset reads null rather than empty, so a loop over it needs a null check
     * first.
     */
    public List<FullReductionLevelListBean> getFullReductionLevelList() {
        return fullReductionLevelList;
    }

    public List<FullDiscountLevelListBean> getFullDiscountLevelList() {
        return fullDiscountLevelList;
    }

    public List<FullGiftLevelListBean> getFullGiftLevelList() {
        return fullGiftLevelList;
    }

    /** A reduction level. */
    public static class FullReductionLevelListBean {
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
    public static class FullDiscountLevelListBean {
        private BigDecimal fullAmount;
        private int fullCount;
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
    public static class FullGiftLevelListBean {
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
