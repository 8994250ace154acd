package com.calvelio.shop.ui.sort.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * A page of goods found by a search or a category, each goods with its SKUs.
 */
public class GoodsListBean {

    /**
     * The search result page.
     */
    public static class EsGoodsBean {

        /**
         * One goods (SPU) of the result with its SKUs.
         */
        public static class ContentBean {

            private List<GoodsInfosBean> goodsInfos;

            public List<GoodsInfosBean> getGoodsInfos() {
                return goodsInfos;
            }

            /**
             * One SKU of a listed goods, with the count the user has in the cart.
             */
            public static class GoodsInfosBean implements Serializable {

                private String goodsInfoId;
                private String goodsId;
                private String goodsInfoName;
                private String goodsInfoImg;
                private String goodsSubtitle;
                private String storeName;
                /** 1 for the main SKU of the goods. */
                private int hostSku;
                /**
                 * 0 on sale, 1 out of stock, 2 invalid (off the shelf), 3 sale paused, 4 not sold in the area.
                 */
                private int goodsStatus;
                private double stock;
                private double virtualStock;
                private long presellStock;
                private int isPresell;
                /** "1" or "2" when the stock-up (virtual) stock is used. */
                private String pileFlag;
                /** 1 when the price is given on inquiry only. */
                private int inquiryFlag;
                private int isHaveLive;
                private int isSuitGoods;
                /** "1" for a surprise price. */
                private String isSurprisePrice;
                private BigDecimal marketPrice;
                private BigDecimal vipPrice;
                private BigDecimal theirPrice;
                private String unitPrice;
                /** Count of the SKU in the user's cart. */
                private int buyCount;
                /** Which stock the client chose: 2 virtual, 1 real, 0 none. */
                private int computerStockIsStock;
                /** True when the SKU is in a flash sale. */
                private boolean sk;
                /** True when the item is shown in the left column of a grid. */
                private boolean leftItem;
                private int showMode;
                private List<MarketingLabelsBean> marketingLabels;
                private List<CouponsLabelsBean> couponLabels;

                public String getGoodsInfoId() {
                    return goodsInfoId;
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

                public String getGoodsSubtitle() {
                    return goodsSubtitle;
                }

                public String getStoreName() {
                    return storeName;
                }

                public int getHostSku() {
                    return hostSku;
                }

                public int getGoodsStatus() {
                    return goodsStatus;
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

                public String getPileFlag() {
                    return pileFlag;
                }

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

                public String getIsSurprisePrice() {
                    return isSurprisePrice;
                }

                public BigDecimal getMarketPrice() {
                    return marketPrice;
                }

                public BigDecimal getVipPrice() {
                    return vipPrice;
                }

                public BigDecimal getTheirPrice() {
                    return theirPrice;
                }

                public String getUnitPrice() {
                    return unitPrice;
                }

                public int getBuyCount() {
                    return buyCount;
                }

                public void setBuyCount(int buyCount) {
                    this.buyCount = buyCount;
                }

                public void setComputerStockIsStock(int computerStockIsStock) {
                    this.computerStockIsStock = computerStockIsStock;
                }

                public void setSk(boolean sk) {
                    this.sk = sk;
                }

                public void setLeftItem(boolean leftItem) {
                    this.leftItem = leftItem;
                }

                public void setShowMode(int showMode) {
                    this.showMode = showMode;
                }

                public List<MarketingLabelsBean> getMarketingLabels() {
                    return marketingLabels;
                }

                public List<CouponsLabelsBean> getCouponLabels() {
                    return couponLabels;
                }

                /**
                 * A marketing activity label of the SKU.
                 */
                public static class MarketingLabelsBean implements Serializable {

                    /** 0 full reduction/discount/gift, 1 discount, 2 gift, 5 flash sale. */
                    private int marketingType;
                    private int subType;
                    private int number;
                    private String marketingDesc;
                    private BigDecimal amount;
                    private BigDecimal fullFold;

                    public int getMarketingType() {
                        return marketingType;
                    }

                    public int getSubType() {
                        return subType;
                    }

                    public int getNumber() {
                        return number;
                    }

                    public String getMarketingDesc() {
                        return marketingDesc;
                    }

                    public BigDecimal getAmount() {
                        return amount;
                    }

                    public BigDecimal getFullFold() {
                        return fullFold;
                    }
                }

                /**
                 * A coupon label of the SKU.
                 */
                public static class CouponsLabelsBean implements Serializable {

                    private String couponDesc;

                    public String getCouponDesc() {
                        return couponDesc;
                    }
                }

                /**
                 * An image of the SKU.
                 */
                public static class GoodsImageBeans implements Serializable {

                    private String artworkUrl;

                    public String getArtworkUrl() {
                        return artworkUrl;
                    }
                }
            }
        }
    }
}
