package com.calvelio.shop.ui.home.bean;

/**
 * Request for the markets, filtered by name ("" for all).
 */
public class RequestMarketBean {

    private String marketName;

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }
}
