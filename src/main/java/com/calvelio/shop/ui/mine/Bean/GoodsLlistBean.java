/*
 * Holds a list of product records as nested, mutable data holders with no logic of their own. The
 * outer object wraps one list of ContentBean entries, and each ContentBean can carry two separate
 * lists of GoodsInfos entries. Every value except the lists and one boolean is a String, so
 * prices, weights, stock and counts arrive and leave as text, and any arithmetic needs parsing
 * first. No constructors are declared, so a new instance has every reference field null and the
 * one boolean false; fields change only through their setters. Getters hand back the stored list
 * objects themselves, so edits to a returned list show up in the bean.
 */
package com.calvelio.shop.ui.mine.Bean;

import java.util.List;

/**
 * equals and hashCode are not overridden, so two instances with identical content are still
 * unequal under equals and count as distinct keys in a HashMap.
 */
public class GoodsLlistBean {

    /**
     * Null until setContent is called, and nothing here substitutes an empty list, so callers that
     * iterate it must check for null first.
     */
    private List<ContentBean> content;

    /**
     * Returns the stored reference, not a copy, so adding or removing entries on the result
     * changes this bean's content.
     */
    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Stores the given list as is, null included, with no copy, so later changes the caller makes
     * to that list are visible through getContent.
     */
    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One product record. Being a static nested class, it can be created without an outer
     * GoodsLlistBean instance and holds no reference to one.
     */
    public static class ContentBean {

        private String id;
        private String goodsId;
        private String cateId;
        private String brandId;
        /**
         * Both name fields are kept side by side, and nothing here derives one from the other or
         * keeps them in step.
         */
        private String goodsName;
        private String lowGoodsName;
        private String goodsImg;
        private String goodsVideo;
        private String goodsWeight;
        private String goodsCubage;
        /**
         * Prices are held as text, so they must be parsed before comparing or summing; as strings,
         * "9.5" sorts after "10.0" even though it is the smaller amount.
         */
        private String marketPrice;
        private String linePrice;
        private String addedTime;
        /**
         * Flag and status values are Strings rather than booleans or enums, so checks must compare
         * text, and null means the value was never set.
         */
        private String delFlag;
        private String addedFlag;
        private String storeId;
        private String auditStatus;
        /**
         * Stored verbatim, with no trimming, length limit or format check.
         */
        private String goodsDetail;
        private String wareId;
        private String brandName;
        private String baseGoodsId;
        private String parentCateId;
        private String parentCateName;
        private String cateName;
        private String goodArea;
        private String goodGrade;
        private String goodStored;
        private String shelflife;
        private String storeName;
        /**
         * goodsInfos and goodsInfoList share the GoodsInfos element type but are independent
         * fields. Setting one leaves the other unchanged, so code reading variants must use the
         * one that was actually filled.
         */
        private List<GoodsInfos> goodsInfos;
        private String horizontalImg;
        /**
         * A list of image strings kept apart from the single goodsImg and horizontalImg values. It
         * is null until setImagesList runs.
         */
        private List<String> imagesList;
        private List<GoodsInfos> goodsInfoList;

        public List<String> getImagesList() {
            return imagesList;
        }

        public void setImagesList(List<String> imagesList) {
            this.imagesList = imagesList;
        }

        public String getHorizontalImg() {
            return horizontalImg;
        }

        public void setHorizontalImg(String horizontalImg) {
            this.horizontalImg = horizontalImg;
        }

        /**
         * Returns the live list held in goodsInfoList, which is unrelated to the one returned by
         * getGoodsInfos.
         */
        public List<GoodsInfos> getGoodsInfoList() {
            return goodsInfoList;
        }

        public void setGoodsInfoList(List<GoodsInfos> goodsInfoList) {
            this.goodsInfoList = goodsInfoList;
        }

        public List<GoodsInfos> getGoodsInfos() {
            return goodsInfos;
        }

        /**
         * Replaces only goodsInfos; goodsInfoList keeps whatever it held before.
         */
        public void setGoodsInfos(List<GoodsInfos> goodsInfos) {
            this.goodsInfos = goodsInfos;
        }

        /**
         * id and goodsId are separate values, and nothing here ties one to the other, so callers
         * must not assume they are equal.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getCateId() {
            return cateId;
        }

        public void setCateId(String cateId) {
            this.cateId = cateId;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getLowGoodsName() {
            return lowGoodsName;
        }

        public void setLowGoodsName(String lowGoodsName) {
            this.lowGoodsName = lowGoodsName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getGoodsVideo() {
            return goodsVideo;
        }

        public void setGoodsVideo(String goodsVideo) {
            this.goodsVideo = goodsVideo;
        }

        /**
         * Weight and cubage are plain text with no unit stored alongside them, so the unit cannot
         * be read from this object.
         */
        public String getGoodsWeight() {
            return goodsWeight;
        }

        public void setGoodsWeight(String goodsWeight) {
            this.goodsWeight = goodsWeight;
        }

        public String getGoodsCubage() {
            return goodsCubage;
        }

        public void setGoodsCubage(String goodsCubage) {
            this.goodsCubage = goodsCubage;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getLinePrice() {
            return linePrice;
        }

        public void setLinePrice(String linePrice) {
            this.linePrice = linePrice;
        }

        /**
         * Kept as a String, so no date parsing or time-zone handling happens here, and the text
         * comes back exactly as it was set.
         */
        public String getAddedTime() {
            return addedTime;
        }

        public void setAddedTime(String addedTime) {
            this.addedTime = addedTime;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getAddedFlag() {
            return addedFlag;
        }

        public void setAddedFlag(String addedFlag) {
            this.addedFlag = addedFlag;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getGoodsDetail() {
            return goodsDetail;
        }

        public void setGoodsDetail(String goodsDetail) {
            this.goodsDetail = goodsDetail;
        }

        public String getWareId() {
            return wareId;
        }

        public void setWareId(String wareId) {
            this.wareId = wareId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getBaseGoodsId() {
            return baseGoodsId;
        }

        public void setBaseGoodsId(String baseGoodsId) {
            this.baseGoodsId = baseGoodsId;
        }

        /**
         * Category ids and names, cateId with cateName and parentCateId with parentCateName, are
         * separate fields with no check that each pair matches.
         */
        public String getParentCateId() {
            return parentCateId;
        }

        public void setParentCateId(String parentCateId) {
            this.parentCateId = parentCateId;
        }

        public String getParentCateName() {
            return parentCateName;
        }

        public void setParentCateName(String parentCateName) {
            this.parentCateName = parentCateName;
        }

        public String getCateName() {
            return cateName;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }

        public String getGoodArea() {
            return goodArea;
        }

        public void setGoodArea(String goodArea) {
            this.goodArea = goodArea;
        }

        public String getGoodGrade() {
            return goodGrade;
        }

        public void setGoodGrade(String goodGrade) {
            this.goodGrade = goodGrade;
        }

        public String getGoodStored() {
            return goodStored;
        }

        public void setGoodStored(String goodStored) {
            this.goodStored = goodStored;
        }

        /**
         * Free text like the other scalar fields, with no format check.
         */
        public String getShelflife() {
            return shelflife;
        }

        public void setShelflife(String shelflife) {
            this.shelflife = shelflife;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }

    /**
     * Element type of both ContentBean lists. It repeats several ContentBean fields, such as
     * goodsId, cateId, brandId, marketPrice and shelflife, and nothing keeps those copies in step
     * with the parent record.
     */
    public static class GoodsInfos {
        /**
         * The only non-String scalar in this file and the only field without private access.
         * Classes in the same package can therefore read and write it directly as well as through
         * isSele and setSele. It starts false.
         */
        boolean sele;
        /**
         * goodsInfoId names this entry, while goodsId holds a separate value. Nothing here checks
         * that goodsId equals the owning ContentBean's goodsId.
         */
        private String goodsInfoId;
        private String goodsId;
        private String goodsInfoName;
        private String goodsInfoNo;
        private String erpGoodsInfoNo;
        private String goodsInfoBarcode;
        /**
         * Stock and the purchase and buy counts are text. A value like "12" must be parsed before
         * comparing it with a quantity, and Integer.parseInt throws NumberFormatException on null
         * or non-numeric input.
         */
        private String stock;
        private String marketPrice;
        private String addedTime;
        private String delFlag;
        private String addedFlag;
        private String storeId;
        private String auditStatus;
        private String cateId;
        private String brandId;
        private String addStep;
        private String shelflife;
        private String purchaseNum;
        private String hiddenFlag;
        /**
         * Unit, weight and cubage for this entry are stored separately from the parent's
         * goodsWeight and goodsCubage, with no link between them.
         */
        private String goodsInfoUnit;
        private String goodsInfoWeight;
        private String goodsInfoCubage;
        private String goodsSubtitle;
        private String goodsSubtitleNew;
        private String buyCount;
        /**
         * Marketing text and type are held as given; no marketing rule is applied in this class.
         */
        private String marketingDesc;
        private String marketingType;
        /**
         * The four theirPrice fields are stored independently, and no relation among them is
         * computed or checked here.
         */
        private String theirPrice;
        private String theirPriceDiscount;
        private String theirPriceFullCount;
        private String theirPriceFullCountForDiscount;

        /**
         * The boolean getter uses the is prefix, unlike the get prefix on every other accessor.
         */
        public boolean isSele() {
            return sele;
        }

        /**
         * Changes the flag in place, so any other code holding the same GoodsInfos reference, for
         * example through a shared list, sees the new value.
         */
        public void setSele(boolean sele) {
            this.sele = sele;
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

        public String getGoodsInfoName() {
            return goodsInfoName;
        }

        public void setGoodsInfoName(String goodsInfoName) {
            this.goodsInfoName = goodsInfoName;
        }

        public String getGoodsInfoNo() {
            return goodsInfoNo;
        }

        public void setGoodsInfoNo(String goodsInfoNo) {
            this.goodsInfoNo = goodsInfoNo;
        }

        public String getErpGoodsInfoNo() {
            return erpGoodsInfoNo;
        }

        public void setErpGoodsInfoNo(String erpGoodsInfoNo) {
            this.erpGoodsInfoNo = erpGoodsInfoNo;
        }

        public String getGoodsInfoBarcode() {
            return goodsInfoBarcode;
        }

        public void setGoodsInfoBarcode(String goodsInfoBarcode) {
            this.goodsInfoBarcode = goodsInfoBarcode;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getAddedTime() {
            return addedTime;
        }

        public void setAddedTime(String addedTime) {
            this.addedTime = addedTime;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getAddedFlag() {
            return addedFlag;
        }

        public void setAddedFlag(String addedFlag) {
            this.addedFlag = addedFlag;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getCateId() {
            return cateId;
        }

        public void setCateId(String cateId) {
            this.cateId = cateId;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getAddStep() {
            return addStep;
        }

        public void setAddStep(String addStep) {
            this.addStep = addStep;
        }

        public String getShelflife() {
            return shelflife;
        }

        public void setShelflife(String shelflife) {
            this.shelflife = shelflife;
        }

        /**
         * Held as text like stock; parse it before any arithmetic.
         */
        public String getPurchaseNum() {
            return purchaseNum;
        }

        public void setPurchaseNum(String purchaseNum) {
            this.purchaseNum = purchaseNum;
        }

        public String getHiddenFlag() {
            return hiddenFlag;
        }

        public void setHiddenFlag(String hiddenFlag) {
            this.hiddenFlag = hiddenFlag;
        }

        public String getGoodsInfoUnit() {
            return goodsInfoUnit;
        }

        public void setGoodsInfoUnit(String goodsInfoUnit) {
            this.goodsInfoUnit = goodsInfoUnit;
        }

        public String getGoodsInfoWeight() {
            return goodsInfoWeight;
        }

        public void setGoodsInfoWeight(String goodsInfoWeight) {
            this.goodsInfoWeight = goodsInfoWeight;
        }

        public String getGoodsInfoCubage() {
            return goodsInfoCubage;
        }

        public void setGoodsInfoCubage(String goodsInfoCubage) {
            this.goodsInfoCubage = goodsInfoCubage;
        }

        public String getGoodsSubtitle() {
            return goodsSubtitle;
        }

        public void setGoodsSubtitle(String goodsSubtitle) {
            this.goodsSubtitle = goodsSubtitle;
        }

        public String getGoodsSubtitleNew() {
            return goodsSubtitleNew;
        }

        public void setGoodsSubtitleNew(String goodsSubtitleNew) {
            this.goodsSubtitleNew = goodsSubtitleNew;
        }

        public String getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(String buyCount) {
            this.buyCount = buyCount;
        }

        public String getMarketingDesc() {
            return marketingDesc;
        }

        public void setMarketingDesc(String marketingDesc) {
            this.marketingDesc = marketingDesc;
        }

        public String getMarketingType() {
            return marketingType;
        }

        public void setMarketingType(String marketingType) {
            this.marketingType = marketingType;
        }

        public String getTheirPrice() {
            return theirPrice;
        }

        public void setTheirPrice(String theirPrice) {
            this.theirPrice = theirPrice;
        }

        public String getTheirPriceDiscount() {
            return theirPriceDiscount;
        }

        public void setTheirPriceDiscount(String theirPriceDiscount) {
            this.theirPriceDiscount = theirPriceDiscount;
        }

        public String getTheirPriceFullCount() {
            return theirPriceFullCount;
        }

        public void setTheirPriceFullCount(String theirPriceFullCount) {
            this.theirPriceFullCount = theirPriceFullCount;
        }

        /**
         * Last accessor pair; like every setter in this file, the one below accepts null or an
         * empty string without checking.
         */
        public String getTheirPriceFullCountForDiscount() {
            return theirPriceFullCountForDiscount;
        }

        public void setTheirPriceFullCountForDiscount(String theirPriceFullCountForDiscount) {
            this.theirPriceFullCountForDiscount = theirPriceFullCountForDiscount;
        }
    }
}
