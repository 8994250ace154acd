package com.calvelio.shop.ui.splash.bean;

/**
 * Request for the advertising of a market slot.
 */
public class SplashReqQ {

    private String marketId;
    private String slotType;

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public void setSlotType(String slotType) {
        this.slotType = slotType;
    }
}
