/*
 * Plain data holder for one goods detail: the outer object keeps the SPU part, the SKU list,
 * banner items and two purchase-limit counters, and nested classes describe each piece.
 * GoodsInfosBean serves three roles, as the SKU list, as the packing units and as the members of a
 * suit, and its coupon labels share one type with the coupons inside each marketing label. Getters
 * hand out the stored objects and lists themselves, so edits made through them change this
 * instance. Unset object fields read as null and unset numeric fields as 0.
 */
package com.calvelio.shop.ui.home.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Goods detail of one SPU: the goods, its SKUs (goods infos), images and purchase limits.
 */
public class GoodsDetailBean {

    private GoodsBean goods;
    /**
     * Null when never assigned rather than an empty list, so loops over it, and over every other
     * list in this file, need a null check first.
     */
    private List<GoodsInfosBean> goodsInfos;
    private List<ImagesBean> images;
    /** The packing units (whole case first, then single) of the SKU, when it can be split. */
    private List<GoodsInfosBean> devanningGoodsInfoVO;
    /**
     * Boxed Long rather than long, so an absent id stays null and can be told apart from 0.
     */
    private Long marktingId;
    /** Purchase limit of the goods; 0 when there is none. */
    private long allNum;
    /** Count the user has already bought against the limit. */
    private long alreadyNum;

    /**
     * Returns the stored GoodsBean itself, so setters called on the result change this detail.
     */
    public GoodsBean getGoods() {
        return goods;
    }

    /**
     * Returns this list itself, not a copy; adding, removing or editing entries through it changes
     * this bean.
     */
    public List<GoodsInfosBean> getGoodsInfos() {
        return goodsInfos;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public List<GoodsInfosBean> getDevanningGoodsInfoVO() {
        return devanningGoodsInfoVO;
    }

    /**
     * May return null; unboxing the result into a long without a check throws
     * NullPointerException.
     */
    public Long getMarktingId() {
        return marktingId;
    }

    /**
     * Primitive long, so a limit that was never assigned reads as 0, the same value the field
     * comment gives for no limit.
     */
    public long getAllNum() {
        return allNum;
    }

    /**
     * Defaults to 0 as well; with allNum 10 and alreadyNum 3 the getters return 10 and 3, and any
     * remaining count such as 7 is computed by the caller, not here.
     */
    public long getAlreadyNum() {
        return alreadyNum;
    }

    /**
     * The goods (SPU) part of the detail.
     */
    public static class GoodsBean {

        private String goodsId;
        private String goodsName;
        private String goodsImg;
        private String goodsSubtitle;
        /** Goods detail as HTML. */
        private String goodsDetail;
        private int storeId;
        /**
         * Prices are BigDecimal so amounts stay exact decimals; they are null until set, so
         * arithmetic on them needs a null check.
         */
        private BigDecimal marketPrice;
        private BigDecimal vipPrice;
        /**
         * Stock fields are double, so fractional quantities fit; an unset one reads as 0.0.
         */
        private double stock;
        private double virtualStock;
        private int isCanPile;
        /** True when the chosen SKU takes part in a marketing activity. */
        private boolean activeStock;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getGoodsSubtitle() {
            return goodsSubtitle;
        }

        /**
         * Overwrites the subtitle in place, so every holder of this GoodsBean sees the new text.
         */
        public void setGoodsSubtitle(String goodsSubtitle) {
            this.goodsSubtitle = goodsSubtitle;
        }

        public String getGoodsDetail() {
            return goodsDetail;
        }

        public int getStoreId() {
            return storeId;
        }

        public BigDecimal getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(BigDecimal marketPrice) {
            this.marketPrice = marketPrice;
        }

        public void setVipPrice(BigDecimal vipPrice) {
            this.vipPrice = vipPrice;
        }

        public void setStock(double stock) {
            this.stock = stock;
        }

        public void setVirtualStock(double virtualStock) {
            this.virtualStock = virtualStock;
        }

        public void setIsCanPile(int isCanPile) {
            this.isCanPile = isCanPile;
        }

        /**
         * Boolean getter named with get rather than is; returns false until setActiveStock stores
         * true.
         */
        public boolean getActiveStock() {
            return activeStock;
        }

        public void setActiveStock(boolean activeStock) {
            this.activeStock = activeStock;
        }
    }

    /**
     * One SKU of the goods, with its prices, stock and marketing labels.
     */
    public static class GoodsInfosBean {

        /**
         * The id has a setter, so an existing entry can be pointed at another SKU id after it is
         * built.
         */
        private String goodsInfoId;
        private String goodsId;
        private String goodsInfoName;
        private String goodsInfoImg;
        private String goodsInfoNo;
        private String goodsInfoBarcode;
        /** Production date (batch) text. */
        private String goodsInfoBatchNo;
        private String goodsInfoSubtitle;
        private String goodsSubtitle;
        private String shelflifeDesc;
        private String brandName;
        private int storeId;
        private String storeName;
        private int companyInfoId;
        private int cateId;
        /**
         * 0 on sale, 1 out of stock, 2 invalid (off the shelf), 3 sale paused, 4 not sold in the area.
         */
        private int goodsStatus;
        /**
         * stock, virtualStock and presellStock are separate fields; no relation between them is
         * enforced in this class.
         */
        private double stock;
        private double virtualStock;
        /**
         * long, unlike the double stock fields, so pre-sale stock holds whole units only.
         */
        private long presellStock;
        /** 1 when the SKU can be pre-sold. */
        private int isPresell;
        /** 0 when the SKU cannot be stocked up (囤货). */
        private int isCanPile;
        /** "1" or "2" when the stock-up (virtual) stock is used. */
        private String pileFlag;
        /** 1 when the price is given on inquiry only. */
        private int inquiryFlag;
        private int isHaveLive;
        /** 1 when the SKU is sold as a suit (package). */
        private int isSuitGoods;
        private int isSuitToBuy;
        private int suitMarketingId;
        private String choseProductSkuId;
        /**
         * None of these prices is computed here from another; each holds what was assigned and is
         * null otherwise.
         */
        private BigDecimal marketPrice;
        private BigDecimal vipPrice;
        private BigDecimal retailPrice;
        private BigDecimal productMarketPrice;
        private BigDecimal theirPrice;
        private BigDecimal theirPriceDiscount;
        private int theirPriceFullCount;
        private int theirPriceFullCountForDiscount;
        /** Id of the marketing activity of the SKU; empty or "-1" when there is none. */
        private String marketingId;
        /** True when the SKU takes part in a marketing activity. */
        private boolean activeStock;
        /**
         * Has a setter, so the packing unit an entry refers to can be switched on an existing
         * object.
         */
        private String devanningId;
        /** Units of this packing in one whole case. */
        private double divisorFlag;
        /**
         * marketingLabels and couponLabels are separate lists; a coupon can also appear inside a
         * marketing label's couponLabelVOS, and nothing here merges the two.
         */
        private List<MarketingLabelsBean> marketingLabels;
        private List<CouponLabelsBean> couponLabels;
        /**
         * Reuses GiftBean.GiftListBean, the same type the gift activity lists, so one gift goods
         * shape serves both.
         */
        private List<GiftBean.GiftListBean> giftList;
        /**
         * Each suit member is itself a GoodsInfosBean, so the structure can nest, and a member may
         * carry its own suitGoodsList.
         */
        private List<GoodsInfosBean> suitGoodsList;

        public String getGoodsInfoId() {
            return goodsInfoId;
        }

        public void setGoodsInfoId(String goodsInfoId) {
            this.goodsInfoId = goodsInfoId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsInfoName() {
            return goodsInfoName;
        }

        public String getGoodsInfoImg() {
            return goodsInfoImg;
        }

        public String getGoodsInfoNo() {
            return goodsInfoNo;
        }

        public String getGoodsInfoBarcode() {
            return goodsInfoBarcode;
        }

        public String getGoodsInfoBatchNo() {
            return goodsInfoBatchNo;
        }

        public String getGoodsInfoSubtitle() {
            return goodsInfoSubtitle;
        }

        public void setGoodsInfoSubtitle(String goodsInfoSubtitle) {
            this.goodsInfoSubtitle = goodsInfoSubtitle;
        }

        public String getGoodsSubtitle() {
            return goodsSubtitle;
        }

        public void setGoodsSubtitle(String goodsSubtitle) {
            this.goodsSubtitle = goodsSubtitle;
        }

        public String getShelflifeDesc() {
            return shelflifeDesc;
        }

        public String getBrandName() {
            return brandName;
        }

        public int getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public int getCompanyInfoId() {
            return companyInfoId;
        }

        public int getCateId() {
            return cateId;
        }

        public int getGoodsStatus() {
            return goodsStatus;
        }

        /**
         * Overwrites the status code in place, so a caller can, for example, store 1 to show this
         * SKU as out of stock.
         */
        public void setGoodsStatus(int goodsStatus) {
            this.goodsStatus = goodsStatus;
        }

        public double getStock() {
            return stock;
        }

        public void setStock(double stock) {
            this.stock = stock;
        }

        public double getVirtualStock() {
            return virtualStock;
        }

        public long getPresellStock() {
            return presellStock;
        }

        public int getIsPresell() {
            return isPresell;
        }

        public int getIsCanPile() {
            return isCanPile;
        }

        public String getPileFlag() {
            return pileFlag;
        }

        /**
         * Replaces the flag string; the field comment's "1" and "2" are strings, so they must be
         * compared with equals.
         */
        public void setPileFlag(String pileFlag) {
            this.pileFlag = pileFlag;
        }

        public int getInquiryFlag() {
            return inquiryFlag;
        }

        public int getIsHaveLive() {
            return isHaveLive;
        }

        public int getIsSuitGoods() {
            return isSuitGoods;
        }

        public int getIsSuitToBuy() {
            return isSuitToBuy;
        }

        public int getSuitMarketingId() {
            return suitMarketingId;
        }

        public String getChoseProductSkuId() {
            return choseProductSkuId;
        }

        public BigDecimal getMarketPrice() {
            return marketPrice;
        }

        public BigDecimal getVipPrice() {
            return vipPrice;
        }

        public BigDecimal getRetailPrice() {
            return retailPrice;
        }

        public BigDecimal getProductMarketPrice() {
            return productMarketPrice;
        }

        public BigDecimal getTheirPrice() {
            return theirPrice;
        }

        public BigDecimal getTheirPriceDiscount() {
            return theirPriceDiscount;
        }

        public int getTheirPriceFullCount() {
            return theirPriceFullCount;
        }

        public int getTheirPriceFullCountForDiscount() {
            return theirPriceFullCountForDiscount;
        }

        public String getMarketingId() {
            return marketingId;
        }

        public boolean getActiveStock() {
            return activeStock;
        }

        /**
         * Reads the same field as getActiveStock, so the two always return the same value.
         */
        public boolean isActiveStock() {
            return activeStock;
        }

        public void setActiveStock(boolean activeStock) {
            this.activeStock = activeStock;
        }

        public String getDevanningId() {
            return devanningId;
        }

        public void setDevanningId(String devanningId) {
            this.devanningId = devanningId;
        }

        /**
         * Returned as a double, so a fractional count per case is kept without rounding.
         */
        public double getDivisorFlag() {
            return divisorFlag;
        }

        public List<MarketingLabelsBean> getMarketingLabels() {
            return marketingLabels;
        }

        public List<CouponLabelsBean> getCouponLabels() {
            return couponLabels;
        }

        public List<GiftBean.GiftListBean> getGiftList() {
            return giftList;
        }

        public List<GoodsInfosBean> getSuitGoodsList() {
            return suitGoodsList;
        }

        /**
         * A marketing activity label of the SKU.
         */
        public static class MarketingLabelsBean {

            /**
             * long here while GoodsInfosBean.marketingId is a String, so matching a label to its
             * SKU needs a conversion such as String.valueOf.
             */
            private long marketingId;
            /**
             * 0 full reduction, 1 full discount, 2 full gift, 4 coupon return, 5 flash sale, 7 coin return.
             */
            private int marketingType;
            private String marketingDesc;
            /**
             * Kept beside the single marketingDesc string; nothing here keeps the two in step.
             */
            private List<String> marketingDescList;
            private String activityId;
            private String conActivityId;
            /**
             * Each level carries its own description and reduction amount.
             */
            private List<levelLabelVOSBean> levelLabelVOS;
            /**
             * Reuses CouponLabelsBean, so coupons reached through a marketing label have the same
             * fields as the SKU's own couponLabels.
             */
            private List<CouponLabelsBean> couponLabelVOS;

            public long getMarketingId() {
                return marketingId;
            }

            /**
             * Returns the raw code; a value outside the listed ones is passed through unchanged.
             */
            public int getMarketingType() {
                return marketingType;
            }

            public String getMarketingDesc() {
                return marketingDesc;
            }

            public List<String> getMarketingDescList() {
                return marketingDescList;
            }

            public String getActivityId() {
                return activityId;
            }

            public String getConActivityId() {
                return conActivityId;
            }

            public List<levelLabelVOSBean> getLevelLabelVOS() {
                return levelLabelVOS;
            }

            public List<CouponLabelsBean> getCouponLabelVOS() {
                return couponLabelVOS;
            }

            /**
             * One level of a marketing activity.
             */
            public static class levelLabelVOSBean {

                private String marketingDesc;
                /**
                 * Null when absent; BigDecimal keeps the reduction amount exact.
                 */
                private BigDecimal reduction;

                public String getMarketingDesc() {
                    return marketingDesc;
                }

                public BigDecimal getReduction() {
                    return reduction;
                }
            }
        }

        /**
         * A coupon that can be claimed for the SKU.
         */
        public static class CouponLabelsBean {

            private String couponActivityId;
            private String couponInfoId;
            private String couponDesc;
            private int couponType;
            private BigDecimal denomination;
            /** 0 when no coupon is left. */
            private int hasLeft;
            /**
             * False by default, so an unset value reads as not fetched.
             */
            private boolean hasFetched;

            public String getCouponActivityId() {
                return couponActivityId;
            }

            public String getCouponInfoId() {
                return couponInfoId;
            }

            public String getCouponDesc() {
                return couponDesc;
            }

            public int getCouponType() {
                return couponType;
            }

            public BigDecimal getDenomination() {
                return denomination;
            }

            public int getHasLeft() {
                return hasLeft;
            }

            public boolean isHasFetched() {
                return hasFetched;
            }
        }
    }

    /**
     * A banner item of the goods: an image, or a video with its thumbnail.
     */
    public static class ImagesBean {

        private String artworkUrl;
        private String thumbUrl;
        private String videoUrl;
        /**
         * Defaults to false, so an item built only through setArtworkUrl reads as not a video.
         */
        private boolean video;
        /** Stock of the goods (whole units); 0 shows the out-of-stock mark on the banner. */
        private int goodsStatus;

        public String getArtworkUrl() {
            return artworkUrl;
        }

        /**
         * Every field of ImagesBean has a setter, so items can be filled in one by one after
         * construction.
         */
        public void setArtworkUrl(String artworkUrl) {
            this.artworkUrl = artworkUrl;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public boolean isVideo() {
            return video;
        }

        public void setVideo(boolean video) {
            this.video = video;
        }

        public int getGoodsStatus() {
            return goodsStatus;
        }

        /**
         * Same name as GoodsInfosBean.goodsStatus, but here it holds the stock value the field
         * comment describes, not the status codes.
         */
        public void setGoodsStatus(int goodsStatus) {
            this.goodsStatus = goodsStatus;
        }
    }
}
