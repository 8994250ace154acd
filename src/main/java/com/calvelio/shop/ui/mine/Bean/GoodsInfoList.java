/*
 * Describes one per-item entry of a goods record, the element type of the lists held by
 * ContentBean and GoodsGetInfoBean despite its name. It stores identifiers, stock, prices,
 * timestamps, flags, marketing text and a selection mark, nearly all as Strings set and read
 * through paired accessors with no checks. Two fields differ from the rest in their starting
 * value: marketingType begins as an empty string and sele as false, while every other field starts
 * null.
 */
package com.calvelio.shop.ui.mine.Bean;

/**
 * Created with the implicit no-argument constructor; nothing is computed from other fields, so
 * each accessor reads or writes only its own field.
 */
public class GoodsInfoList {
    private String goodsInfoId;
    private String goodsId;
    private String goodsInfoName;
    private String goodsInfoSubtitle;
    private String goodsSubtitleNew;
    private String goodsInfoNo;
    private String erpGoodsInfoNo;
    private String goodsInfoImg;
    private String goodsInfoBarcode;
    /**
     * stock is a string, so a reader must parse it before comparing it with buyCount or any other
     * quantity.
     */
    private String stock;
    /**
     * marketPrice and costPrice are kept as unparsed text; nothing here compares them or checks
     * that either is a number.
     */
    private String marketPrice;
    private String costPrice;
    /**
     * createTime, updateTime and addedTime are plain strings; nothing here parses, orders or
     * updates them.
     */
    private String createTime;
    private String updateTime;
    private String addedTime;
    private String goodsSource;
    private String delFlag;
    private String addedFlag;
    private String companyInfoId;
    private String storeId;
    private String auditStatus;
    private String companyType;
    private String cateId;
    private String brandId;
    /**
     * addStep is stored as text with no range check; zero, negative or non-numeric values are kept
     * as given.
     */
    private String addStep;

    private String wareId;
    /**
     * goodsInfoUnit, goodsInfoWeight and goodsInfoCubage are unparsed text, and
     * goodsInfoWeightDesc is a separate field not built from goodsInfoWeight.
     */
    private String goodsInfoUnit;
    private String goodsInfoWeight;
    private String goodsInfoCubage;
    private String goodsDetail;
    private String marketingDesc;
    /**
     * Starts as an empty string rather than null, so getMarketingType returns "" for an entry
     * whose type was never set; setMarketingType(null) still replaces it with null.
     */
    private String marketingType="";
    /**
     * The three theirPrice fields are separate strings with no link enforced between them; setting
     * one leaves the others as they were.
     */
    private String theirPrice;
    private String theirPriceDiscount;
    private String theirPriceFullCount;
    /**
     * buyCount is text too, and no limit against stock is applied here.
     */
    private String buyCount;
    private String devanningId;
    private String specTitle;
    private String goodsInfoWeightDesc;
    /**
     * sele is package-private and the only non-String field; as a boolean it starts false, so an
     * entry counts as unselected until setSele(true) is called.
     */
    boolean sele;

    public String getSpecTitle() {
        return specTitle;
    }

    public void setSpecTitle(String specTitle) {
        this.specTitle = specTitle;
    }

    public String getGoodsInfoWeightDesc() {
        return goodsInfoWeightDesc;
    }

    public void setGoodsInfoWeightDesc(String goodsInfoWeightDesc) {
        this.goodsInfoWeightDesc = goodsInfoWeightDesc;
    }

    /**
     * Returns the selection mark, using the is- prefix that the JavaBeans convention gives boolean
     * getters.
     */
    public boolean isSele() {
        return sele;
    }

    /**
     * Changes only this entry; other entries in the same list keep their own sele value.
     */
    public void setSele(boolean sele) {
        this.sele = sele;
    }

    public String getMarketingDesc() {
        return marketingDesc;
    }

    public void setMarketingDesc(String marketingDesc) {
        this.marketingDesc = marketingDesc;
    }

    public String getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(String goodsDetail) {
        this.goodsDetail = goodsDetail;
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

    public String getGoodsInfoSubtitle() {
        return goodsInfoSubtitle;
    }

    public void setGoodsInfoSubtitle(String goodsInfoSubtitle) {
        this.goodsInfoSubtitle = goodsInfoSubtitle;
    }

    public String getGoodsSubtitleNew() {
        return goodsSubtitleNew;
    }

    public void setGoodsSubtitleNew(String goodsSubtitleNew) {
        this.goodsSubtitleNew = goodsSubtitleNew;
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

    public String getGoodsInfoImg() {
        return goodsInfoImg;
    }

    public void setGoodsInfoImg(String goodsInfoImg) {
        this.goodsInfoImg = goodsInfoImg;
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

    public String getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getAddedTime() {
        return addedTime;
    }

    public void setAddedTime(String addedTime) {
        this.addedTime = addedTime;
    }

    public String getGoodsSource() {
        return goodsSource;
    }

    public void setGoodsSource(String goodsSource) {
        this.goodsSource = goodsSource;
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

    public String getCompanyInfoId() {
        return companyInfoId;
    }

    public void setCompanyInfoId(String companyInfoId) {
        this.companyInfoId = companyInfoId;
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

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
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

    public String getWareId() {
        return wareId;
    }

    public void setWareId(String wareId) {
        this.wareId = wareId;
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

    /**
     * Returns "" until set, or whatever the last setMarketingType stored, null included.
     */
    public String getMarketingType() {
        return marketingType;
    }

    /**
     * No check is made, so an empty or null type is stored as given.
     */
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
     * Returns the stored count text unchanged, or null when it was never set.
     */
    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public String getDevanningId() {
        return devanningId;
    }

    public void setDevanningId(String devanningId) {
        this.devanningId = devanningId;
    }
}
