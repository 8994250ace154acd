package com.calvelio.shop.ui.order.event;

import com.calvelio.shop.ui.info_set.Bean.GetAddressBean;

/**
 * Placing an order failed for its address; tmpBean is the newly chosen address to go on with.
 */
public class ResetCreateOrderFailedEvent {

    public GetAddressBean tmpBean;

    public ResetCreateOrderFailedEvent(GetAddressBean tmpBean) {
        this.tmpBean = tmpBean;
    }
}
