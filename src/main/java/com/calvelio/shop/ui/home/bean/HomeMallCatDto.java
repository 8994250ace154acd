package com.calvelio.shop.ui.home.bean;

/**
 * A category of a mall.
 */
public class HomeMallCatDto {

    private String cateName;

    public String getCateName() {
        return cateName;
    }
}
