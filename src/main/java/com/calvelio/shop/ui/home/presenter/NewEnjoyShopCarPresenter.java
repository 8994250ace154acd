package com.calvelio.shop.ui.home.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.home.bean.RequestGoodsDetail_AddGoods2ShopCarBean;
import com.calvelio.shop.ui.home.contract.NewEnjoyShopCarContract;
import com.calvelio.shop.ui.mine.Bean.FollowGoods2ShopCarBean;

/**
 * Adds goods to the cart, one by one or several at once.
 */
public class NewEnjoyShopCarPresenter extends BasePresenter<NewEnjoyShopCarContract.View> {

    public NewEnjoyShopCarPresenter(NewEnjoyShopCarContract.View view) {
        super(view);
    }

    /** Sets the cart count of one goods. */
    public void singleEnjoyShopCarForPUT(FollowGoods2ShopCarBean bean) {
        send(service().singleEnjoyShopCarForPUT(bean),
                back -> mView.singleEnjoyShopCarForPUTSuccess(back),
                back -> mView.singleEnjoyShopCarForPUTFailed(back));
    }

    /** Adds the bean's goods to the cart at once. */
    public void moreShopEnjoyShopCar(RequestGoodsDetail_AddGoods2ShopCarBean bean) {
        send(service().moreShopEnjoyShopCar(bean),
                back -> mView.moreShopEnjoyShopCarSuccess(back), back -> mView.moreShopEnjoyShopCarFailed(back));
    }
}
