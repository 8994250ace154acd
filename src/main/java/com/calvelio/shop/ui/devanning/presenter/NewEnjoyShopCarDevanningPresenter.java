package com.calvelio.shop.ui.devanning.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.devanning.contract.NewEnjoyDevanningContract;
import com.calvelio.shop.ui.home.bean.RequestGoodsDetail_AddGoods2ShopCarBean;

/**
 * Adds unpacked (拆箱) goods to the cart.
 */
public class NewEnjoyShopCarDevanningPresenter extends BasePresenter<NewEnjoyDevanningContract.View> {

    public NewEnjoyShopCarDevanningPresenter(NewEnjoyDevanningContract.View view) {
        super(view);
    }

    /** Adds the bean's goods (with packing ids) to the cart at once. */
    public void moreShopEnjoyDevanning(RequestGoodsDetail_AddGoods2ShopCarBean bean) {
        send(service().moreShopEnjoyDevanning(bean),
                back -> mView.moreShopEnjoyDevanningSuccess(back), back -> mView.moreShopEnjoyDevanningFailed(back));
    }
}
