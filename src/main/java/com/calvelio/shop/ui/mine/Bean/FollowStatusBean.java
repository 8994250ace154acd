package com.calvelio.shop.ui.mine.Bean;

/** Whether the user follows a store and a goods. */
public class FollowStatusBean {
    private boolean storeFollowStatus;
    private boolean goodsFollowStatus;

    public boolean isStoreFollowStatus() {
        return storeFollowStatus;
    }

    public boolean isGoodsFollowStatus() {
        return goodsFollowStatus;
    }
}
