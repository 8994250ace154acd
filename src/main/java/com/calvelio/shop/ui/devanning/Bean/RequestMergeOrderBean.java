package com.calvelio.shop.ui.devanning.Bean;

/**
 * Request naming the orders of a merged (grouped) order.
 */
public class RequestMergeOrderBean {

    /** Order ids of the group, to fetch the merged order info. */
    private String[] tids;
    /** Order ids of the group, to put their goods back into the devanning cart. */
    private String[] orderIds;

    public void setTids(String[] tids) {
        this.tids = tids;
    }

    public void setOrderIds(String[] orderIds) {
        this.orderIds = orderIds;
    }
}
