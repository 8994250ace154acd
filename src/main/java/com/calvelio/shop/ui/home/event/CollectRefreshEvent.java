package com.calvelio.shop.ui.home.event;

/**
 * Posted when a follow changes so collection lists reload: 1 a store follow, 2 a goods follow.
 */
public class CollectRefreshEvent {

    private int type;

    public CollectRefreshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
