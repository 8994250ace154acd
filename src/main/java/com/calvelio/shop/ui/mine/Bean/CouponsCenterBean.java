/*
 * Reply body of the coupon centre: couponViews is the page, and each ContentBean describes one
 * coupon that can be claimed and its rules.
 */
package com.calvelio.shop.ui.mine.Bean;

import java.math.BigDecimal;
import java.util.List;

/** Coupons of the coupon centre. */
public class CouponsCenterBean {
    private CouponViewsBean couponViews;

    public CouponViewsBean getCouponViews() {
        return couponViews;
    }

    /** Page of coupons. */
    public static class CouponViewsBean {
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        /** A coupon that can be claimed. */
        public static class ContentBean {
            private String activityId;
            private String couponId;
            /** 0 common, 1 store, 2 freight. */
            private int couponType;
            /** 0 no threshold, 1 from fullBuyPrice on. */
            private int fullBuyType;
            /**
             * Only meaningful when fullBuyType is 1; for example, with fullBuyPrice 100, an order
             * below 100 does not reach the threshold.
             */
            private BigDecimal fullBuyPrice;
            private BigDecimal denomination;
            /**
             * Whether the user has already claimed this coupon.
             */
            private boolean hasFetched;
            /** Some are left to claim. */
            private boolean leftFlag;
            /**
             * The activity has not started yet, so the coupon cannot be claimed until it does.
             */
            private boolean activityWillStart;
            /** 1 valid effectiveDays days after claiming, else from start to end time. */
            private int rangeDayType;
            /**
             * Read when rangeDayType is 1: 7 means the coupon is valid for 7 days from the day it
             * is claimed.
             */
            private int effectiveDays;
            /**
             * Start and end of validity, kept as the strings the reply sends; they apply when
             * rangeDayType is not 1.
             */
            private String couponStartTime;
            private String couponEndTime;

            public String getActivityId() {
                return activityId;
            }

            public String getCouponId() {
                return couponId;
            }

            public int getCouponType() {
                return couponType;
            }

            public int getFullBuyType() {
                return fullBuyType;
            }

            public BigDecimal getFullBuyPrice() {
                return fullBuyPrice;
            }

            public BigDecimal getDenomination() {
                return denomination;
            }

            public boolean isHasFetched() {
                return hasFetched;
            }

            public boolean isLeftFlag() {
                return leftFlag;
            }

            public boolean isActivityWillStart() {
                return activityWillStart;
            }

            public int getRangeDayType() {
                return rangeDayType;
            }

            public int getEffectiveDays() {
                return effectiveDays;
            }

            public String getCouponStartTime() {
                return couponStartTime;
            }

            public String getCouponEndTime() {
                return couponEndTime;
            }
        }
    }
}
