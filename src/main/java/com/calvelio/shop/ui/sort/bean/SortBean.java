package com.calvelio.shop.ui.sort.bean;

/**
 * A goods category tile.
 */
public class SortBean {

    /** "-99" marks the broken-lot tile. */
    private String cateId;
    private String cateName;
    private String cateImg;
    /** Path of category ids joined with "|". */
    private String catePath;
    private String storeCateId;

    public String getCateId() {
        return cateId;
    }

    public String getCateName() {
        return cateName;
    }

    public String getCateImg() {
        return cateImg;
    }

    public String getCatePath() {
        return catePath;
    }

    public String getStoreCateId() {
        return storeCateId;
    }
}
