/*
 * One gift level: its threshold by amount or count, whether all gifts or just one is given, and
 * the gifts, each with a quantity and the gift goods. The quantity and the on-screen pick flag are
 * the only fields with setters, so they are what the screen changes; everything else is read only.
 */
package com.calvelio.shop.ui.shopcar.bean;

import java.math.BigDecimal;
import java.util.List;

/** A gift level of an activity. */
public class MarketingFullGiftLevelBean {
    /**
     * A boxed Double, unlike the double threshold of the reduction and discount levels, so it can
     * be null, and unboxing it into a double then throws NullPointerException; check it first.
     */
    private Double fullAmount;
    private int fullCount;
    /** 0 all gifts, 1 one of them. */
    private int giftType;
    private List<MarketingFullGiftDetailBean> fullGiftDetailList;

    public Double getFullAmount() {
        return fullAmount;
    }

    public int getFullCount() {
        return fullCount;
    }

    public int getGiftType() {
        return giftType;
    }

    public List<MarketingFullGiftDetailBean> getFullGiftDetailList() {
        return fullGiftDetailList;
    }

    /** A gift of the level. */
    public static class MarketingFullGiftDetailBean {
        private int productNum;
        private GiftGoodsInfoVOBeanXX giftGoodsInfoVO;

        public int getProductNum() {
            return productNum;
        }

        public void setProductNum(int productNum) {
            this.productNum = productNum;
        }

        public GiftGoodsInfoVOBeanXX getGiftGoodsInfoVO() {
            return giftGoodsInfoVO;
        }

        /** The gift goods. */
        public static class GiftGoodsInfoVOBeanXX {
            private String goodsInfoId;
            private String goodsInfoName;
            private String goodsInfoImg;
            private String goodsUnit;
            private BigDecimal marketPrice;
            /** 0 available. */
            private int goodsStatus;
            /** Picked on screen. */
            private boolean check;

            public String getGoodsInfoId() {
                return goodsInfoId;
            }

            public String getGoodsInfoName() {
                return goodsInfoName;
            }

            public String getGoodsInfoImg() {
                return goodsInfoImg;
            }

            public String getGoodsUnit() {
                return goodsUnit;
            }

            public BigDecimal getMarketPrice() {
                return marketPrice;
            }

            public int getGoodsStatus() {
                return goodsStatus;
            }

            public boolean isCheck() {
                return check;
            }

            /**
             * With giftType 1 only one gift may be taken, but setting this flag does not clear it
             * on the other gifts, so the caller has to keep that rule.
             */
            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
