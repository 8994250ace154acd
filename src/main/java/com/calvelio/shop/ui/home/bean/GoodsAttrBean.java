/*
 * Holds a list of goods attribute entries. Each GoodsAttrInfo describes one spec variant by its
 * spec title and text, its goods and goods-info ids, and its stock, locked stock and presale
 * figures. The types only store values; nothing here computes available stock or interprets the
 * presale flag.
 */
package com.calvelio.shop.ui.home.bean;

import java.util.List;

public class GoodsAttrBean {
    /**
     * Null until set; callers should check before iterating.
     */
    private List<GoodsAttrInfo> attributeList;

    public List<GoodsAttrInfo> getAttributeList() {
        return attributeList;
    }

    public void setAttributeList(List<GoodsAttrInfo> attributeList) {
        this.attributeList = attributeList;
    }

    /**
     * One spec variant; its int fields are 0 when never set.
     */
    public static class GoodsAttrInfo {

        private String specTitle;
        /**
         * Stored as an int rather than a boolean, so its values are given meaning wherever it is
         * read.
         */
        private int isPresell;
        private int presellStock;
        private int devanningId;
        private String goodsInfoId;
        private String goodsId;
        private String specText;
        /**
         * Stock and locked stock are kept apart, and no method here subtracts one from the other.
         */
        private int stock;
        private int lockStock;

        public String getSpecTitle() {
            return specTitle;
        }

        public void setSpecTitle(String specTitle) {
            this.specTitle = specTitle;
        }

        public int getIsPresell() {
            return isPresell;
        }

        public void setIsPresell(int isPresell) {
            this.isPresell = isPresell;
        }

        public int getPresellStock() {
            return presellStock;
        }

        public void setPresellStock(int presellStock) {
            this.presellStock = presellStock;
        }

        public int getDevanningId() {
            return devanningId;
        }

        public void setDevanningId(int devanningId) {
            this.devanningId = devanningId;
        }

        public String getGoodsInfoId() {
            return goodsInfoId;
        }

        public void setGoodsInfoId(String goodsInfoId) {
            this.goodsInfoId = goodsInfoId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getSpecText() {
            return specText;
        }

        public void setSpecText(String specText) {
            this.specText = specText;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getLockStock() {
            return lockStock;
        }

        public void setLockStock(int lockStock) {
            this.lockStock = lockStock;
        }
    }
}
