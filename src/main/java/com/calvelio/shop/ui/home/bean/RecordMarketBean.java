package com.calvelio.shop.ui.home.bean;

/**
 * A market the user picked before.
 */
public class RecordMarketBean {

    private String marketName;

    public String getMarketName() {
        return marketName;
    }
}
