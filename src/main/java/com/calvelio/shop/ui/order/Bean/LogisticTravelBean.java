package com.calvelio.shop.ui.order.Bean;

/** The logistics field of an order, itself JSON. */
public class LogisticTravelBean {
    /** JSON list of LogisticTravelData, newest first. */
    private String logisticsData;

    public String getLogisticsData() {
        return logisticsData;
    }
}
