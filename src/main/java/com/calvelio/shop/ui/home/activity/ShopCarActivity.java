package com.calvelio.shop.ui.home.activity;

import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.ui.shopcar.TabShopCarFragment;

/**
 * The cart as a screen of its own (goods detail's cart button): the cart tab's fragment, told that
 * an activity hosts it.
 */
public class ShopCarActivity extends BaseActivity<Object> {

    @Override
    protected int initContentLayout() {
        return R.layout.act_shop_car;
    }

    @Override
    protected void initUi() {
        if (getSupportFragmentManager().findFragmentById(R.id.fl_shop_car) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_shop_car, TabShopCarFragment.newInstance(true)).commit();
        }
    }
}
