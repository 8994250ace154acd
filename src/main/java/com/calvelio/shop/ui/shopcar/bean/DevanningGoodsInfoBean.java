package com.calvelio.shop.ui.shopcar.bean;

import java.math.BigDecimal;
import java.util.List;

/** A goods (SKU in a packing unit) of the cart. */
public class DevanningGoodsInfoBean {
    private String goodsInfoId;
    private String goodsId;
    private String goodsInfoName;
    private String goodsInfoSubtitle;
    private String goodsInfoImg;
    /** Packing unit. */
    private long devanningId;
    private Long marketingId;
    private int buyCount;
    /** Count of the same goods in the other packing units. */
    private double buyOtherCount;
    /** Pieces per packing unit. */
    private double divisorFlag;
    private double stock;
    private int presellStock;
    private int virtualStock;
    /** 0 not selected, 1 selected, 2 cannot be selected. */
    private int isCheck;
    /** 0 normal, 1 out of stock, 2 invalid, 4 limited to some areas. */
    private int goodsStatus;
    /** 1 can be sold before stock comes. */
    private int isPresell;
    /** Not 0 when it can go to the stock list. */
    private int pileFlag;
    private BigDecimal marketPrice;
    /** Pieces at the activity price, null when unlimited. */
    private BigDecimal purchaseNumOfMarketing;
    private Integer type;
    private Integer maxPurchase;
    private List<MarketingBean> marketingBeans;
    private GoodsBean goods;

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

    public String getGoodsInfoSubtitle() {
        return goodsInfoSubtitle;
    }

    public String getGoodsInfoImg() {
        return goodsInfoImg;
    }

    public long getDevanningId() {
        return devanningId;
    }

    public void setDevanningId(long devanningId) {
        this.devanningId = devanningId;
    }

    public void setMarketingId(Long marketingId) {
        this.marketingId = marketingId;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public double getBuyOtherCount() {
        return buyOtherCount;
    }

    public double getDivisorFlag() {
        return divisorFlag;
    }

    public void setDivisorFlag(double divisorFlag) {
        this.divisorFlag = divisorFlag;
    }

    public double getStock() {
        return stock;
    }

    public int getPresellStock() {
        return presellStock;
    }

    public int getVirtualStock() {
        return virtualStock;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public int getIsPresell() {
        return isPresell;
    }

    public int getPileFlag() {
        return pileFlag;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public BigDecimal getPurchaseNumOfMarketing() {
        return purchaseNumOfMarketing;
    }

    public Integer getType() {
        return type;
    }

    public Integer getMaxPurchase() {
        return maxPurchase;
    }

    public List<MarketingBean> getMarketingBeans() {
        return marketingBeans;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    /** The goods (SPU) of the SKU. */
    public static class GoodsBean {
        private String goodsSubtitle;

        public String getGoodsSubtitle() {
            return goodsSubtitle;
        }
    }
}
