/*
 * A write-only body with a customer id and a list of integer store ids; the list reference is
 * stored as given.
 */
package com.calvelio.shop.ui.mine.Bean;

import java.util.List;

/** Stops following stores. */
public class RequestDeleteFollowBean {
    private String customerId;
    private List<Integer> storeIds;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setStoreIds(List<Integer> storeIds) {
        this.storeIds = storeIds;
    }
}
