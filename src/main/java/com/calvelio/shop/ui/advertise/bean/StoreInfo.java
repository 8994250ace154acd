package com.calvelio.shop.ui.advertise.bean;

/**
 * A store shown in the store picker list.
 */
public class StoreInfo {

    private String storeName;

    public String getStoreName() {
        return storeName;
    }
}
