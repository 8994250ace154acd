package com.calvelio.shop.ui.order.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.order.contract.CommitOrderAllContract;

/**
 * Checkout of the stock-up (囤货) list: the goods to confirm.
 */
public class CommitOrderAllStockPresenter extends BasePresenter<CommitOrderAllContract.View> {

    public CommitOrderAllStockPresenter(CommitOrderAllContract.View view) {
        super(view);
    }

    /**
     * Loads the checked stock-up goods to confirm, grouped by store; matchWareHouseFlag limits them
     * to the current warehouse.
     */
    public void getOrderAllGoodsInfo(boolean matchWareHouseFlag) {
        if (mView == null) {
            return;
        }
        send(service().getOrderAllGoodsInfoForStock(matchWareHouseFlag),
                back -> mView.getOrderAllGoodsInfoSuccess(back), back -> mView.getOrderAllGoodsInfoFailed(back));
    }
}
