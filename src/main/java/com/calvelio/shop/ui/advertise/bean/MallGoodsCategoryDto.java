package com.calvelio.shop.ui.advertise.bean;

/**
 * A goods category of a mall, as listed by the mall category picker.
 */
public class MallGoodsCategoryDto {

    private String cateName;

    public String getCateName() {
        return cateName;
    }
}
