package com.calvelio.shop.ui.home.event;

/**
 * Posted when a home list is scrolled back to the top; position is the target position.
 */
public class HomeChildFragmentImageClickSendTopEvent {

    private int position;

    public HomeChildFragmentImageClickSendTopEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
