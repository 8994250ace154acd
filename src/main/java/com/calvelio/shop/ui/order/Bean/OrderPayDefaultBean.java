/*
 * Request body for settling free orders: ids go into the bean's own list from getTradeIds, which
 * starts empty, then the warehouse flag and id are set through setters.
 */
package com.calvelio.shop.ui.order.Bean;

import java.util.ArrayList;
import java.util.List;

/** Settles orders that cost nothing. */
public class OrderPayDefaultBean {
    private List<String> tradeIds = new ArrayList<>();
    private boolean matchWareHouseFlag;
    private int wareId;

    public List<String> getTradeIds() {
        return tradeIds;
    }

    public void setMatchWareHouseFlag(boolean matchWareHouseFlag) {
        this.matchWareHouseFlag = matchWareHouseFlag;
    }

    public void setWareId(int wareId) {
        this.wareId = wareId;
    }
}
