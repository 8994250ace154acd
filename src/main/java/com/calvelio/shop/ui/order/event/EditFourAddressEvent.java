package com.calvelio.shop.ui.order.event;

/**
 * The fourth address level (town) of the chosen address changed.
 */
public class EditFourAddressEvent {

    public String townId;
    public String townName;

    public EditFourAddressEvent(String townId, String townName) {
        this.townId = townId;
        this.townName = townName;
    }
}
