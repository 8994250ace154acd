/*
 * Describes a store with id, name, address and coordinates, all read-only. The only writable field
 * is the select flag, which lets a list of these beans mark the chosen store.
 */
package com.calvelio.shop.ui.mine.Bean;

/** A store (market) matched to a place. */
public class MatchedStoreHomeBean {
    private String storeId;
    private String storeName;
    private String addressDetail;
    /**
     * Coordinates are kept as strings, the same form MatchedStoreHomeBody and SaveMatchedStoreBody
     * send.
     */
    private String lat;
    private String lng;
    /** Marked in the store list (local only). */
    private boolean select;

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
