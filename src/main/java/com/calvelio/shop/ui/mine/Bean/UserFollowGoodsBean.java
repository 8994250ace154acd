package com.calvelio.shop.ui.mine.Bean;

/** Answer to a follow check (no field is read). */
public class UserFollowGoodsBean {
}
