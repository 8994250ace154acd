/*
 * Represents one goods item entry with identifiers, stock, purchase count, pricing and marketing
 * strings, and a selection mark, all kept as plain fields behind paired accessors. Values are
 * stored and returned exactly as given, with no parsing, validation or links between fields. Every
 * field starts null except sele, which starts false, so code reading a string field must allow for
 * null until its setter has run.
 */
package com.calvelio.shop.ui.mine.Bean;

/**
 * Only the implicit no-argument constructor exists; fields are filled afterwards in any order,
 * since no accessor depends on another.
 */
public class GoodsInfosBean {
    private String goodsInfoId;
    private String goodsId;
    private String goodsInfoName;
    private String goodsInfoNo;
    private String erpGoodsInfoNo;
    private String goodsInfoBarcode;
    /**
     * stock, marketPrice and purchaseNum are strings, so comparing or adding them needs parsing by
     * the reader.
     */
    private String stock;
    private String marketPrice;
    private String addedTime;
    private String delFlag;
    private String addedFlag;
    /**
     * storeId, cateId and brandId are bare ID strings with no lookup or check against other
     * records.
     */
    private String storeId;
    private String auditStatus;
    private String cateId;
    private String brandId;
    /**
     * addStep is kept as given, with no check for zero, negative or non-numeric text.
     */
    private String addStep;
    /**
     * shelflife is stored as raw text and is not turned into a date or duration.
     */
    private String shelflife;
    private String purchaseNum;
    /**
     * hiddenFlag is a string, not a boolean, and nothing here acts on its value.
     */
    private String hiddenFlag;
    private String goodsInfoUnit;
    private String goodsInfoWeight;
    private String goodsInfoCubage;
    /**
     * Two subtitle strings are kept independently; neither accessor falls back to the other when
     * one is null.
     */
    private String goodsSubtitle;
    private String goodsSubtitleNew;
    /**
     * buyCount is text and is not checked against stock or purchaseNum.
     */
    private String buyCount;
    private String marketingDesc;
    /**
     * Unlike the same field in GoodsInfoList, marketingType has no starting value here, so
     * getMarketingType returns null until set.
     */
    private String marketingType;
    /**
     * The price and count fields for theirPrice are separate strings; nothing keeps them
     * consistent with each other or with marketingType.
     */
    private String theirPrice;
    private String theirPriceDiscount;
    private String theirPriceFullCount;
    private String theirPriceFullCountForDiscount; //满折

    /**
     * Package-private boolean that defaults to false; it is the one field here that is not a
     * String.
     */
    boolean sele;

    public boolean isSele() {
        return sele;
    }

    /**
     * Affects only this object; other beans in the same collection keep their own sele value.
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
     * Returns whatever text was last stored, or null if the setter was never called.
     */
    public String getTheirPriceFullCountForDiscount() {
        return theirPriceFullCountForDiscount;
    }

    public void setTheirPriceFullCountForDiscount(String theirPriceFullCountForDiscount) {
        this.theirPriceFullCountForDiscount = theirPriceFullCountForDiscount;
    }

    /**
     * Declared after the other accessors, which Java permits; it still starts null like the other
     * string fields.
     */
    private String devanningId;

    public String getDevanningId() {
        return devanningId;
    }

    /**
     * Stores the value unchanged, null included.
     */
    public void setDevanningId(String devanningId) {
        this.devanningId = devanningId;
    }
}
