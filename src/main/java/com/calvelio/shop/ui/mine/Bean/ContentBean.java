/*
 * Holds one goods record together with the per-item entries that belong to it, as plain mutable
 * state with no logic. Every scalar value, including prices, times and flags, is kept as a String,
 * so any arithmetic or comparison needs parsing by whoever reads it. The accessors only pass
 * references in and out with no checks, so each field stays null until its setter is called.
 */
package com.calvelio.shop.ui.mine.Bean;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so values arrive solely through the setters
 * and can be filled in any order.
 */
public class ContentBean {
    private String goodsId;
    private String cateId;
    private String brandId;
    private String goodsName;
    private String goodsImg;
    private String goodsVideo;
    /**
     * linePrice and costPrice are both raw strings; nothing here checks that they are numeric or
     * relates one to the other.
     */
    private String linePrice;
    private String costPrice;
    private String addedTime;
    /**
     * delFlag and addedFlag are strings rather than booleans, so their meaning depends entirely on
     * the text a caller stores.
     */
    private String delFlag;
    private String addedFlag;
    private String storeId;
    private String wareId;
    private String brandName;

    private String baseGoodsId;

    private String goodArea;
    private String goodGrade;
    private String goodStored;
    private String shelflife;

    /**
     * Each element carries the fields of one GoodsInfoList entry; the list is null when never set.
     */
    private List<GoodsInfoList> goodsInfoList;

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

    public String getLinePrice() {
        return linePrice;
    }

    public void setLinePrice(String linePrice) {
        this.linePrice = linePrice;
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
     * Returns the stored list itself, so changes made through the result are seen by this object
     * and by any other holder of the same list.
     */
    public List<GoodsInfoList> getGoodsInfoList() {
        return goodsInfoList;
    }

    /**
     * Keeps the given reference without copying; a later change to the caller's list shows through
     * getGoodsInfoList.
     */
    public void setGoodsInfoList(List<GoodsInfoList> goodsInfoList) {
        this.goodsInfoList = goodsInfoList;
    }
}
