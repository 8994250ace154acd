/*
 * Runs the cart-rows screen against the stock-up cart instead: the parent screen stays the same,
 * and these two overrides only swap which server calls load the rows and save a changed count.
 */
package com.calvelio.shop.ui.shopcar.fragment;

import com.calvelio.shop.ui.mine.Bean.FollowGoods2ShopCarBean;
import com.calvelio.shop.ui.shopcar.bean.RequestShopcarDataBean;
import com.calvelio.shop.ui.shopcar.bean.ShopCarRecyclerBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.util.List;

import io.reactivex.Observable;

/**
 * The stock-up (囤货) twin of the cart rows: the same screen over the stock-up cart.
 */
public class TabShopCarStockChildFragment extends TabShopCarChildFragment {

    @Override
    protected Observable<BaseResCallBack<List<ShopCarRecyclerBean>>> rowsRequest(RequestShopcarDataBean bean) {
        // The request bean the parent built goes unchanged to the stock-up rows endpoint.
        return api().getStockShopCarRows(bean);
    }

    @Override
    protected void changeCount(FollowGoods2ShopCarBean bean) {
        // A new count goes out as a stock-up PUT through the parent's update, with null as its
        // second argument.
        update(api().singleEnjoyStockForPUT(bean), null);
    }
}
