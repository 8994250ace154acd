/*
 * Lists the coupons sent to a user, each with its type, its use threshold, its face value and its
 * validity, all read through getters.
 */
package com.calvelio.shop.ui.shopcar.bean;

import java.math.BigDecimal;
import java.util.List;

/** Coupons sent to the user. */
public class SendCouponsBean {
    private List<CouponsBean> coupons;

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    /** A coupon. */
    public static class CouponsBean {
        /** 0 common, 1 store, 2 freight. */
        private int couponType;
        /** 0 no threshold, 1 from fullBuyPrice on. */
        private int fullBuyType;
        private BigDecimal fullBuyPrice;
        private BigDecimal denomination;
        /** 1 valid effectiveDays days after claiming, else from start to end time. */
        private int rangeDayType;
        private int effectiveDays;
        private String startTime;
        private String endTime;

        public int getCouponType() {
            return couponType;
        }

        public int getFullBuyType() {
            return fullBuyType;
        }

        /**
         * Counts only when fullBuyType is 1: for example, fullBuyPrice 100 with denomination 10
         * applies to orders from 100 on. Under type 0 there is no threshold.
         */
        public BigDecimal getFullBuyPrice() {
            return fullBuyPrice;
        }

        public BigDecimal getDenomination() {
            return denomination;
        }

        public int getRangeDayType() {
            return rangeDayType;
        }

        /**
         * The day count and the start and end times are two alternative validity rules chosen by
         * rangeDayType, so one of the two may be unset.
         */
        public int getEffectiveDays() {
            return effectiveDays;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
