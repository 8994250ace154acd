package com.calvelio.shop.ui.home.bean;

/**
 * Brand of the goods.
 */
public class BrandInfoBean {

    private String brandName;

    public String getBrandName() {
        return brandName;
    }
}
