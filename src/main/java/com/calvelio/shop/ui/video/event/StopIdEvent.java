package com.calvelio.shop.ui.video.event;

/**
 * Posted when the matched store changes; storeId is the new store id.
 */
public class StopIdEvent {

    private String storeId;

    public StopIdEvent(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreId() {
        return storeId;
    }
}
