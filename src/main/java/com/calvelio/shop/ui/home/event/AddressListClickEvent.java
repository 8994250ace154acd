package com.calvelio.shop.ui.home.event;

import com.calvelio.shop.ui.info_set.Bean.GetAddressBean;

/**
 * Posted when the user picks an address in the address list. Subscribers read the pick both as
 * the field {@code getAddressBean} and through {@link #getAddressBean()}.
 */
public class AddressListClickEvent {


    public GetAddressBean getAddressBean;

    public AddressListClickEvent(GetAddressBean addressBean) {
        this.getAddressBean = addressBean;
    }

    public GetAddressBean getAddressBean() {
        return getAddressBean;
    }
}
