package com.calvelio.shop.ui.order.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.home.bean.RequestCommitOrderBean;
import com.calvelio.shop.ui.order.Bean.RequestGetTransportMoneyBean;
import com.calvelio.shop.ui.order.contract.ConfirmOrderContract;

/**
 * Confirming a cart order: freight and placing the order.
 */
public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderContract.View> {

    public ConfirmOrderPresenter(ConfirmOrderContract.View view) {
        super(view);
    }

    /**
     * Places the confirmed cart order; answers the created orders, one per store.
     */
    public void commitOrderAll(RequestCommitOrderBean bean) {
        if (mView == null) {
            return;
        }
        send(service().commitOrderAll(bean),
                back -> mView.commitOrderAllSuccess(back), back -> mView.commitOrderAllFailed(back));
    }

    /**
     * Loads the freight of each store of the order.
     */
    public void getTransportMoney(RequestGetTransportMoneyBean bean) {
        if (mView == null) {
            return;
        }
        send(service().getTransportMoney(bean),
                back -> mView.getTransportMoneySuccess(back), back -> mView.getTransportMoneyFailed(back));
    }
}
