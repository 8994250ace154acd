/*
 * Hosts a single OrderFragment for the "已收货" state in the fl_quit_order container, with a back
 * button that closes the screen.
 */
package com.calvelio.shop.ui.order.Activity;

import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.ui.order.fragment.OrderFragment;
import com.calvelio.shop.view.titlebar.CommonTitleBar;
import com.calvelio.shop.view.titlebar.DefaultTitleBarListener;

/**
 * After sales: the received orders, from which a return is asked (OrderFragment's "已收货" tab
 * starts returns as goods returns).
 */
public class QuitOrderActivity extends BaseActivity<Object> {

    @Override
    protected int initContentLayout() {
        return R.layout.act_quit_order;
    }

    @Override
    protected void initUi() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setOnTitleBarListener(new DefaultTitleBarListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        // When the activity is recreated, the fragment manager restores the earlier fragment, so
        // this check prevents adding a second copy on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_quit_order) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_quit_order, OrderFragment.newInstance("已收货"))
                    .commit();
        }
    }
}
