/*
 * Carries the detail of one goods record: identifiers, descriptive text, supplier and store data,
 * image and video references, and the list of per-item GoodsInfoList entries. Each value is a
 * String or a list, stored and returned as given with no checks or conversion. Beyond the getter
 * and setter pairs there is no behaviour, and no method depends on another being called first, so
 * the fields can be filled in any order.
 */
package com.calvelio.shop.ui.mine.Bean;

import java.util.List;

/**
 * Made with the implicit no-argument constructor, so every field starts null.
 */
public class GoodsGetInfoBean {
    private String goodsId;
    private String cateId;
    private String brandId;
    private String goodsName;
    /**
     * Two subtitle fields are kept side by side; neither is derived from the other, and each has
     * its own accessor pair.
     */
    private String goodsSubtitle;
    private String goodsSubtitleNew;

    private String supplierName;
    private String companyType;
    private String goodsNo;
    private String goodsUnit;
    private String goodsImg;
    private String goodsVideo;
    private String goodsType;
    private String costPrice;
    private String addedTime;
    private String goodsSource;
    private String delFlag;
    private String addedFlag;
    /**
     * moreSpecFlag is a plain string, not a boolean, and nothing here ties it to how many entries
     * goodsInfoList holds.
     */
    private String moreSpecFlag;
    private String storeId;
    private String wareId;
    /**
     * companyInfoId, storeId and wareId are independent strings; no accessor checks that they
     * refer to matching records.
     */
    private String companyInfoId;

    private String baseGoodsId;

    private String goodArea;
    private String goodGrade;
    private String goodStored;
    /**
     * goodArea, goodGrade, goodStored and shelflife are free text; shelflife is not parsed into a
     * date or duration.
     */
    private String shelflife;
    /**
     * imageList is public as well as having accessors, so code can replace or change it directly
     * without going through setImageList; both routes reach the same field.
     */
    public List<String> imageList;
    /**
     * goodsDetail is declared further down; Java allows members in any order, so this getter
     * compiles and returns that field.
     */
    public String getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(String goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    /**
     * Returns the stored list reference itself, so edits made through it change this object's
     * list.
     */
    public List<String> getImageList() {
        return imageList;
    }

    /**
     * Stores the reference as given; a null or an empty list is kept unchanged.
     */
    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    private String goodsDetail;
    /**
     * Each element holds one GoodsInfoList entry; left null until setGoodsInfoList is called.
     */
    private List<GoodsInfoList> goodsInfoList;
    //公司门店名称
    private String storeName;

    public List<GoodsInfoList> getGoodsInfoList() {
        return goodsInfoList;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Keeps the caller's list without copying, so later edits to it show through getGoodsInfoList.
     */
    public void setGoodsInfoList(List<GoodsInfoList> goodsInfoList) {
        this.goodsInfoList = goodsInfoList;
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

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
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

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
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

    public String getMoreSpecFlag() {
        return moreSpecFlag;
    }

    public void setMoreSpecFlag(String moreSpecFlag) {
        this.moreSpecFlag = moreSpecFlag;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getCompanyInfoId() {
        return companyInfoId;
    }

    public void setCompanyInfoId(String companyInfoId) {
        this.companyInfoId = companyInfoId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getWareId() {
        return wareId;
    }

    public void setWareId(String wareId) {
        this.wareId = wareId;
    }

    public String getBaseGoodsId() {
        return baseGoodsId;
    }

    public void setBaseGoodsId(String baseGoodsId) {
        this.baseGoodsId = baseGoodsId;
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

    public String getShelflife() {
        return shelflife;
    }

    public void setShelflife(String shelflife) {
        this.shelflife = shelflife;
    }
}
