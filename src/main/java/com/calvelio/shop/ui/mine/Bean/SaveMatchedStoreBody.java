/*
 * A write-only body that pairs a store id with latitude and longitude kept as strings, the same
 * form MatchedStoreHomeBean returns.
 */
package com.calvelio.shop.ui.mine.Bean;

/** Saves the store the user picked. */
public class SaveMatchedStoreBody {
    private String storeId;
    private String lat;
    private String lng;

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
