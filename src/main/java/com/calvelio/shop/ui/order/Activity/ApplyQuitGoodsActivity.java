package com.calvelio.shop.ui.order.Activity;

import com.calvelio.shop.ui.order.Bean.OrderDetailBean;
import com.calvelio.shop.ui.order.adapter.GoodsList1Adapter;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;

/**
 * Asks for a return of goods of a received order (tid): the refund screen sent as a return.
 */
public class ApplyQuitGoodsActivity extends ApplyRefundActivity {

    @Override
    protected int returnType() {
        return 1;
    }

    @Override
    protected BaseRecyclerViewAdapter<OrderDetailBean.TradeItemsBean> createGoodsAdapter() {
        return new GoodsList1Adapter(this);
    }
}
