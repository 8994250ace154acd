package com.calvelio.shop.ui.order.Bean;

/** One step of a parcel on its way. */
public class LogisticTravelData {
    private String memo;

    public String getMemo() {
        return memo;
    }
}
