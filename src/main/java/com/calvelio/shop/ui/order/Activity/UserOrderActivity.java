/*
 * Lists the user's orders as one OrderFragment per label in a ViewPager with tabs. tabOf turns the
 * int extra "type" into the tab shown first.
 */
package com.calvelio.shop.ui.order.Activity;

import androidx.viewpager.widget.ViewPager;

import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.ui.order.fragment.OrderFragment;
import com.calvelio.shop.ui.shopcar.adapter.TabShopCarPagerAdapter;
import com.calvelio.shop.view.titlebar.CommonTitleBar;
import com.calvelio.shop.view.titlebar.DefaultTitleBarListener;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * My orders: one OrderFragment tab per state. The int extra "type" picks the first tab: 9 all,
 * 1 to pay, 3 to ship, 4 to receive.
 */
public class UserOrderActivity extends BaseActivity<Object> {

    /**
     * The order of the tabs follows this list, and the indexes returned by tabOf depend on it.
     */
    private static final List<String> LABELS = Arrays.asList("全部", "待付款", "待发货", "待收货", "已收货");

    @Override
    protected int initContentLayout() {
        return R.layout.act_user_order;
    }

    @Override
    protected void initUi() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setOnTitleBarListener(new DefaultTitleBarListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        List<OrderFragment> fragments = new ArrayList<>();
        for (String label : LABELS) {
            fragments.add(OrderFragment.newInstance(label));
        }
        ViewPager viewPager = findViewById(R.id.vp_order);
        viewPager.setAdapter(new TabShopCarPagerAdapter(getSupportFragmentManager(), fragments, LABELS));
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        ((TabLayout) findViewById(R.id.tab_order)).setupWithViewPager(viewPager);
        // A missing extra gives 9, which opens the first tab.
        viewPager.setCurrentItem(tabOf(getIntent().getIntExtra("type", 9)));
    }

    /**
     * Example: type 3 maps to index 2, "待发货"; any other type, such as 2 or 9, maps to 0. "已收货" is
     * reached only by switching tabs.
     */
    private static int tabOf(int type) {
        switch (type) {
            case 1:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            default:
                return 0;
        }
    }
}
