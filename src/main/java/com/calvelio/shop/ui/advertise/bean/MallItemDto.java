package com.calvelio.shop.ui.advertise.bean;

/**
 * A mall (tab) of a market, as listed by the mall picker.
 */
public class MallItemDto {

    private String tabName;

    public String getTabName() {
        return tabName;
    }
}
