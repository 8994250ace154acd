package com.calvelio.shop.ui.mine.Bean;

/** Number of goods the user follows. */
public class GetUserGoodsFollowBean {
    private String goodsFollow;

    public String getGoodsFollow() {
        return goodsFollow;
    }
}
