/*
 * Nests suit activity data in three levels. MarketingVOS.ContentBean is one suit with its name,
 * banner, coupon texts, prices and buy limit. Its detail list holds the goods of the suit, each
 * with a SKU id and a GoodsInfoVOBean giving name and image. PackageGoodsListBean and MarketingVOS
 * declare no fields, so they only group the nested types. currentBuyCount is the one field with a
 * setter, so it is the only value the client changes after the rest is filled.
 */
package com.calvelio.shop.ui.home.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Suit (package) activities of a goods.
 */
public class PackageGoodsListBean {

    /**
     * A page of suit activities.
     */
    public static class MarketingVOS {

        /**
         * One suit activity.
         */
        public static class ContentBean {

            private String marketingName;
            private String suitMarketingBanner;
            private String suitCouponLabel;
            private String suitCouponDesc;
            /**
             * With BigDecimal, equals also compares scale, so 2.0 and 2.00 are unequal by equals
             * but equal by compareTo when comparing suitPrice with suitInitPrice.
             */
            private BigDecimal suitPrice;
            private BigDecimal suitInitPrice;
            /**
             * suitLimitNum is an int, so an absent limit reads 0, the same as a limit of zero.
             */
            private int suitLimitNum;
            /** Count chosen on the client. */
            private int currentBuyCount;
            private List<MarketingSuitDetialListBean> marketingSuitDetialList;

            public String getMarketingName() {
                return marketingName;
            }

            public String getSuitMarketingBanner() {
                return suitMarketingBanner;
            }

            public String getSuitCouponLabel() {
                return suitCouponLabel;
            }

            public String getSuitCouponDesc() {
                return suitCouponDesc;
            }

            public BigDecimal getSuitPrice() {
                return suitPrice;
            }

            public BigDecimal getSuitInitPrice() {
                return suitInitPrice;
            }

            public int getSuitLimitNum() {
                return suitLimitNum;
            }

            public int getCurrentBuyCount() {
                return currentBuyCount;
            }

            public void setCurrentBuyCount(int currentBuyCount) {
                this.currentBuyCount = currentBuyCount;
            }

            public List<MarketingSuitDetialListBean> getMarketingSuitDetialList() {
                return marketingSuitDetialList;
            }

            /**
             * A goods of the suit.
             */
            public static class MarketingSuitDetialListBean {

                private String goodsInfoId;
                private GoodsInfoVOBean goodsInfoVO;

                public String getGoodsInfoId() {
                    return goodsInfoId;
                }

                public GoodsInfoVOBean getGoodsInfoVO() {
                    return goodsInfoVO;
                }

                /**
                 * The SKU of the suit goods.
                 */
                public static class GoodsInfoVOBean {

                    private String goodsInfoName;
                    private String goodsInfoImg;

                    public String getGoodsInfoName() {
                        return goodsInfoName;
                    }

                    public String getGoodsInfoImg() {
                        return goodsInfoImg;
                    }
                }
            }
        }
    }
}
