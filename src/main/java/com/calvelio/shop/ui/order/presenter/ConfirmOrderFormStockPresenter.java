package com.calvelio.shop.ui.order.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.home.bean.RequestCommitOrderBean;
import com.calvelio.shop.ui.order.contract.ConfirmOrderContract;

/**
 * Placing an order from the stock-up (囤货) list.
 */
public class ConfirmOrderFormStockPresenter extends BasePresenter<ConfirmOrderContract.View> {

    public ConfirmOrderFormStockPresenter(ConfirmOrderContract.View view) {
        super(view);
    }

    /**
     * Places the confirmed stock-up order; answers the created orders.
     */
    public void commitOrderAll(RequestCommitOrderBean bean) {
        if (mView == null) {
            return;
        }
        send(service().commitOrderAllForStock(bean),
                back -> mView.commitOrderAllSuccess(back), back -> mView.commitOrderAllFailed(back));
    }
}
