package com.calvelio.shop.ui.home.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.home.bean.RequestGoodsDetail_AddGoods2ShopCarBean;
import com.calvelio.shop.ui.home.contract.NewEnjoyStockContract;
import com.calvelio.shop.ui.mine.Bean.FollowGoods2ShopCarBean;

/**
 * Adds goods to the stock-up (囤货) list.
 */
public class NewEnjoyStockPresenter extends BasePresenter<NewEnjoyStockContract.View> {

    public NewEnjoyStockPresenter(NewEnjoyStockContract.View view) {
        super(view);
    }

    /** Sets the stock-up count of one goods. */
    public void singleEnjoyStockForPUT(FollowGoods2ShopCarBean bean) {
        send(service().singleEnjoyStockForPUT(bean),
                back -> mView.singleEnjoyStockForPUTSuccess(back), back -> mView.singleEnjoyStockForPUTFailed(back));
    }

    /** Adds the bean's goods to the stock-up list at once. */
    public void moreShopEnjoyStock(RequestGoodsDetail_AddGoods2ShopCarBean bean) {
        send(service().moreShopEnjoyStock(bean),
                back -> mView.moreShopEnjoyStockSuccess(back), back -> mView.moreShopEnjoyStockFailed(back));
    }
}
