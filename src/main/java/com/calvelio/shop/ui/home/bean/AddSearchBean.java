package com.calvelio.shop.ui.home.bean;

/**
 * Request to add a keyword to the user's search history.
 */
public class AddSearchBean {

    private String keyword;
    private int wareId;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setWareId(int wareId) {
        this.wareId = wareId;
    }
}
