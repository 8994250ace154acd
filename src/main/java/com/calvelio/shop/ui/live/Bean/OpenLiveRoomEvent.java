package com.calvelio.shop.ui.live.Bean;

/**
 * Posted when a deep link asks to open a live room.
 */
public class OpenLiveRoomEvent {

    private String liveId;

    public OpenLiveRoomEvent(String liveId) {
        this.liveId = liveId;
    }

    public String getLiveId() {
        return liveId;
    }
}
