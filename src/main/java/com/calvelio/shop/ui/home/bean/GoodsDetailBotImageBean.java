package com.calvelio.shop.ui.home.bean;

/**
 * An image shown at the bottom of the goods detail.
 */
public class GoodsDetailBotImageBean {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
