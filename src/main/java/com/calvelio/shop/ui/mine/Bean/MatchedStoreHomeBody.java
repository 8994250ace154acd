package com.calvelio.shop.ui.mine.Bean;

/** Looks for stores near a place or by name. */
public class MatchedStoreHomeBody {
    private String lat;
    private String lng;
    private String storeName;

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
