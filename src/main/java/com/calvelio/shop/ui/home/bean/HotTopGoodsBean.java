/*
 * Holds a hot ranking entry per goods SKU in RankingVOListBean, whose fields mirror the SKU data
 * of the goods detail: ids, name, image, prices, stock and status. Setters on stock, pileFlag,
 * purchaseNum, add2ShopcarCount and computerStockIsStock let a caller update those values in place
 * after the entry is built; every other field is read-only here.
 */
package com.calvelio.shop.ui.home.bean;

import java.math.BigDecimal;

/**
 * Hot goods ranking.
 */
public class HotTopGoodsBean {

    /**
     * A ranked goods (SKU) with the count the user has in the cart.
     */
    public static class RankingVOListBean {

        private String goodsId;
        private String goodsInfoId;
        private String goodsName;
        private String goodsImg;
        private String goodsSubtitle;
        private String goodsSalesNumTips;
        /**
         * 0 on sale, 1 out of stock, 2 invalid (off the shelf), 3 sale paused, 4 not sold in the area.
         */
        private int goodsStatus;
        private int inquiryFlag;
        private int isPresell;
        /**
         * Null until assigned; BigDecimal keeps prices exact.
         */
        private BigDecimal marketPrice;
        private BigDecimal vipPrice;
        /**
         * double, so fractional stock is representable; it reads 0.0 when unset.
         */
        private double stock;
        private double virtualStock;
        /**
         * pileFlag is a String with a setter, so it can be replaced in place; compare its values
         * with equals.
         */
        private String pileFlag;
        /** Count in the user's cart. */
        private int purchaseNum;
        /**
         * add2ShopcarCount is separate from purchaseNum; both start at 0, have their own setters,
         * and nothing here keeps them equal.
         */
        private int add2ShopcarCount;
        private int computerStockIsStock;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsInfoId() {
            return goodsInfoId;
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

        public String getGoodsSalesNumTips() {
            return goodsSalesNumTips;
        }

        public int getGoodsStatus() {
            return goodsStatus;
        }

        public int getInquiryFlag() {
            return inquiryFlag;
        }

        public int getIsPresell() {
            return isPresell;
        }

        public BigDecimal getMarketPrice() {
            return marketPrice;
        }

        public BigDecimal getVipPrice() {
            return vipPrice;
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

        public String getPileFlag() {
            return pileFlag;
        }

        public void setPileFlag(String pileFlag) {
            this.pileFlag = pileFlag;
        }

        public int getPurchaseNum() {
            return purchaseNum;
        }

        /**
         * Overwrites the cart count in place, so callers holding this entry see the new number on
         * their next read.
         */
        public void setPurchaseNum(int purchaseNum) {
            this.purchaseNum = purchaseNum;
        }

        public int getAdd2ShopcarCount() {
            return add2ShopcarCount;
        }

        public void setAdd2ShopcarCount(int add2ShopcarCount) {
            this.add2ShopcarCount = add2ShopcarCount;
        }

        public void setComputerStockIsStock(int computerStockIsStock) {
            this.computerStockIsStock = computerStockIsStock;
        }
    }
}
