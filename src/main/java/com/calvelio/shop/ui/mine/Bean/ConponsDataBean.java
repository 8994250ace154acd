/*
 * Reply body of the user's coupons: couponCodeVos is the page, and each ContentBean is one coupon
 * code held.
 */
package com.calvelio.shop.ui.mine.Bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/** Coupons of the user, by page. */
public class ConponsDataBean {
    private CouponCodeVosBean couponCodeVos;

    public CouponCodeVosBean getCouponCodeVos() {
        return couponCodeVos;
    }

    /** Page of coupon codes. */
    public static class CouponCodeVosBean implements Serializable {
        /**
         * The page and its rows are Serializable, so they can be put into an Intent or Bundle; the
         * fixed serialVersionUID keeps stored forms readable.
         */
        private static final long serialVersionUID = 1L;

        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        /** A coupon code the user holds. */
        public static class ContentBean implements Serializable {
            private static final long serialVersionUID = 1L;

            private String couponCodeId;
            /** 0 common, 1 store, 2 freight. */
            private int couponType;
            /** 0 usable. */
            private int status;
            /**
             * A number here, while storeName is the text shown for the same store.
             */
            private int storeId;
            private String storeName;
            /**
             * BigDecimal keeps the face value exact, which a double would not do for amounts such
             * as 0.10.
             */
            private BigDecimal denomination;

            public String getCouponCodeId() {
                return couponCodeId;
            }

            public int getCouponType() {
                return couponType;
            }

            public int getStatus() {
                return status;
            }

            public int getStoreId() {
                return storeId;
            }

            public String getStoreName() {
                return storeName;
            }

            public BigDecimal getDenomination() {
                return denomination;
            }
        }
    }
}
