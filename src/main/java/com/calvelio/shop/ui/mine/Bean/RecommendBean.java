/*
 * Holds one product record as a flat, mutable data holder: a list of GoodsInfosBean entries plus
 * one String per remaining attribute, each reached only through its getter and setter. Every
 * String field here also appears in GoodsLlistBean.ContentBean with the same name. ContentBean
 * additionally has horizontalImg, imagesList and goodsInfoList, which this class lacks, and the
 * two classes share no supertype, so moving data between them means copying field by field. With
 * no declared constructor, every field is null until set.
 */
package com.calvelio.shop.ui.mine.Bean;

import java.util.List;

/**
 * Unlike ContentBean, the variant list here holds GoodsInfosBean rather than
 * GoodsLlistBean.GoodsInfos. Because Java generics are invariant, a list from one cannot be
 * assigned to the other without converting its elements.
 */
public class RecommendBean {
    /**
     * Null until setGoodsInfos runs, and nothing supplies an empty list in its place.
     */
    private List<GoodsInfosBean> goodsInfos;
    /**
     * id and goodsId are separate values; no code here keeps them equal.
     */
    private String id;
    private String goodsId;
    private String cateId;
    private String brandId;
    private String goodsName;
    private String lowGoodsName;
    private String goodsImg;
    private String goodsVideo;
    private String goodsWeight;
    private String goodsCubage;
    /**
     * Both prices are Strings, so compare them only after parsing. new
     * BigDecimal("10.00").compareTo(new BigDecimal("10")) returns 0, while the two strings are not
     * equal.
     */
    private String marketPrice;
    private String linePrice;
    private String addedTime;
    /**
     * Flag and status fields are text, so checks must compare strings, and null means never set.
     */
    private String delFlag;
    private String addedFlag;
    private String storeId;
    private String auditStatus;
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
     * Returns the stored list itself, so a caller adding or removing entries changes this bean.
     */
    public List<GoodsInfosBean> getGoodsInfos() {
        return goodsInfos;
    }

    /**
     * Keeps the given reference without copying, so later changes the caller makes to that list
     * are visible through getGoodsInfos.
     */
    public void setGoodsInfos(List<GoodsInfosBean> goodsInfos) {
        this.goodsInfos = goodsInfos;
    }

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
     * Kept as text, with no date parsing; the value comes back exactly as set.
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
     * Category id and name pairs are independent fields; nothing checks that an id matches its
     * name.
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

    public String getShelflife() {
        return shelflife;
    }

    public void setShelflife(String shelflife) {
        this.shelflife = shelflife;
    }

    /**
     * Last accessor pair; like every setter in this class, the one below accepts null or an empty
     * string without checking.
     */
    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

}
