/*
 * Sends one batch add-to-cart request for supermarket goods and reports the reply to the view's
 * moreShopEnjoyShopCarForSupermarketSuccess or moreShopEnjoyShopCarForSupermarketFailed callback.
 */
package com.calvelio.shop.ui.home.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.home.bean.RequestGoodsDetail_AddGoods2ShopCarBean;
import com.calvelio.shop.ui.home.contract.SupermarketEnjoyShopCarContract;

/**
 * Adds supermarket goods to the cart.
 */
public class SuperMarketEnjoyShopCarPresenter extends BasePresenter<SupermarketEnjoyShopCarContract.View> {

    public SuperMarketEnjoyShopCarPresenter(SupermarketEnjoyShopCarContract.View view) {
        super(view);
    }

    /** Adds the bean's goods to the cart at once. */
    public void moreShopEnjoyShopCarForSupermarket(RequestGoodsDetail_AddGoods2ShopCarBean bean) {
        // The presenter keeps no state of its own, so each call is independent and the view
        // decides what to show from the reply.
        send(service().moreShopEnjoyShopCarForSupermarket(bean),
                back -> mView.moreShopEnjoyShopCarForSupermarketSuccess(back),
                back -> mView.moreShopEnjoyShopCarForSupermarketFailed(back));
    }
}
