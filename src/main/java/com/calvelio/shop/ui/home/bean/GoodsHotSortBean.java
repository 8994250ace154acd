package com.calvelio.shop.ui.home.bean;

/**
 * Hot ranking of the goods in its category.
 */
public class GoodsHotSortBean {

    private int top;
    private int cateId;
    private String cateName;

    public int getTop() {
        return top;
    }

    public int getCateId() {
        return cateId;
    }

    public String getCateName() {
        return cateName;
    }
}
