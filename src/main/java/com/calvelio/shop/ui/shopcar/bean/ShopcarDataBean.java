/*
 * Holds the nested types of the older cart model and has no fields of its own: the gifts a goods
 * may pick, and the activities a goods may switch between along with their levels. GiftListBean
 * and FullGiftLevelBeanX only enclose FullGiftDetailListBeanX, which carries the gift goods, its
 * quantity and two view flags. StoreMarketingMapBean carries one activity with a single level and
 * a list of levels for each of the three kinds. The only setters are the gift's click flag and the
 * activity's selected flag.
 */
package com.calvelio.shop.ui.shopcar.bean;

import java.math.BigDecimal;
import java.util.List;

/** Cart data of the older model (activities and gifts of goods). */
public class ShopcarDataBean {

    /** Gifts of a goods. */
    public static class GiftListBean {

        /** A gift level. */
        public static class FullGiftLevelBeanX {

            /** A gift that can be picked. */
            public static class FullGiftDetailListBeanX {
                /**
                 * An unset reference reads null, so check it before reading the goods fields.
                 */
                private GiftGoodsInfoVOBeanX giftGoodsInfoVO;
                private int productNum;
                /** 1 only one gift may be picked. */
                private int mode;
                /**
                 * Carried for callers; nothing in this class reads it.
                 */
                private int parentIndex;
                /** The pick box may show. */
                private boolean show;
                /** Picked. */
                private boolean click;

                public GiftGoodsInfoVOBeanX getGiftGoodsInfoVO() {
                    return giftGoodsInfoVO;
                }

                public int getProductNum() {
                    return productNum;
                }

                public int getMode() {
                    return mode;
                }

                public int getParentIndex() {
                    return parentIndex;
                }

                public boolean isShow() {
                    return show;
                }

                /**
                 * With mode 1 only one gift may be picked, yet setClick does not clear the other
                 * gifts' flags, so the caller has to keep the pick single.
                 */
                public boolean isClick() {
                    return click;
                }

                public void setClick(boolean click) {
                    this.click = click;
                }

                /** The gift goods. */
                public static class GiftGoodsInfoVOBeanX {
                    /**
                     * Unlike the gift goods in MarketingFullGiftLevelBean, this type has no id and
                     * no check flag; the pick is tracked on the enclosing detail's click flag
                     * instead.
                     */
                    private String goodsInfoName;
                    private String goodsInfoImg;
                    private String goodsUnit;
                    private BigDecimal marketPrice;
                    /** 0 available. */
                    private int goodsStatus;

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
                }
            }
        }
    }

    /** An activity a goods may switch to. */
    public static class StoreMarketingMapBean {
        private long marketingId;
        private int marketingType;
        private int subType;
        /**
         * Changed through setGoodsSelectedActive; setting it on one activity does not clear it on
         * other StoreMarketingMapBean objects, so the caller has to keep a single selection.
         */
        private boolean goodsSelectedActive;
        /**
         * Each kind pairs a single level with a list of levels of the same type, and any of them
         * left unset reads null.
         */
        private FullReductionLevelBean fullReductionLevel;
        private List<FullReductionLevelBean> fullReductionLevelList;
        private FullDiscountLevelBean fullDiscountLevel;
        private List<FullDiscountLevelBean> fullDiscountLevelList;
        private FullGiftLevelBean fullGiftLevel;
        private List<FullGiftLevelBean> fullGiftLevelList;

        public long getMarketingId() {
            return marketingId;
        }

        public int getMarketingType() {
            return marketingType;
        }

        public int getSubType() {
            return subType;
        }

        public boolean isGoodsSelectedActive() {
            return goodsSelectedActive;
        }

        public void setGoodsSelectedActive(boolean goodsSelectedActive) {
            this.goodsSelectedActive = goodsSelectedActive;
        }

        public FullReductionLevelBean getFullReductionLevel() {
            return fullReductionLevel;
        }

        public List<FullReductionLevelBean> getFullReductionLevelList() {
            return fullReductionLevelList;
        }

        public FullDiscountLevelBean getFullDiscountLevel() {
            return fullDiscountLevel;
        }

        public List<FullDiscountLevelBean> getFullDiscountLevelList() {
            return fullDiscountLevelList;
        }

        public FullGiftLevelBean getFullGiftLevel() {
            return fullGiftLevel;
        }

        public List<FullGiftLevelBean> getFullGiftLevelList() {
            return fullGiftLevelList;
        }

        /** A reduction level. */
        public static class FullReductionLevelBean {
            /**
             * Has the same fields as GoodsPriceDetailInfoBean.FullReductionLevelBean but is a
             * different type, so one can't be assigned to the other; values must be copied field
             * by field.
             */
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
            /**
             * Unlike MarketingFullGiftLevelBean, this gift level holds only its thresholds, with
             * no gift list and no gift type.
             */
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
}
