/*
 * Shows a read-only summary built only from intent extras, with no network call: the delivery
 * address, the number of stores in the order bean, the goods and gift counts and a presell marker.
 * The title bar's back arrow and the bottom back button both just finish the activity.
 */
package com.calvelio.shop.ui.order.Activity;

import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.ui.home.bean.PreCommitOrder_OrderGoodsInfoBean;
import com.calvelio.shop.ui.info_set.Bean.GetAddressBean;
import com.calvelio.shop.view.titlebar.CommonTitleBar;
import com.calvelio.shop.view.titlebar.DefaultTitleBarListener;

/**
 * Summary of a cart order before it is placed (ARG_ADDRESS, ARG_ORDER_BEAN, buyGoodsCount,
 * giftGoodsCount, isPresellFlag). Orders are placed from CommitOrder1AllActivity itself; this
 * screen only shows what was sent.
 */
public class ConfirmOrderActivity extends BaseActivity<Object> {

    @Override
    protected int initContentLayout() {
        return R.layout.act_confirm_order;
    }

    @Override
    protected void initUi() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setOnTitleBarListener(new DefaultTitleBarListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        // Extras are read with typed getters, so a missing or differently typed extra gives null
        // or the default instead of failing. A null address leaves the address view with its
        // layout text.
        GetAddressBean address = (GetAddressBean) getIntent().getSerializableExtra("ARG_ADDRESS");
        PreCommitOrder_OrderGoodsInfoBean order = (PreCommitOrder_OrderGoodsInfoBean) getIntent().getSerializableExtra("ARG_ORDER_BEAN");
        if (address != null) {
            ((TextView) findViewById(R.id.tv_confirm_address)).setText(address.getConsigneeName() + "  " + address.getConsigneeNumber()
                    + "\n" + address.getProvinceName() + address.getCityName() + address.getAreaName() + address.getDeliveryAddress());
        }
        // One store is counted per tradeConfirmItems entry, so a null order or a null list shows
        // 0. The goods count is read as a double and printed as one, so 3 shows as 3.0.
        int stores = order == null || order.getTradeConfirmItems() == null ? 0 : order.getTradeConfirmItems().size();
        ((TextView) findViewById(R.id.tv_confirm_info)).setText("店铺数：" + stores
                + "\n商品数量：" + getIntent().getDoubleExtra("buyGoodsCount", 0)
                + "\n赠品数量：" + getIntent().getIntExtra("giftGoodsCount", 0)
                + (getIntent().getBooleanExtra("isPresellFlag", false) ? "\n含预售商品" : ""));
        findViewById(R.id.tv_confirm_back).setOnClickListener(v -> finish());
    }
}
