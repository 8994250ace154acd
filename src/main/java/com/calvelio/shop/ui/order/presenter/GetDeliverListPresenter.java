package com.calvelio.shop.ui.order.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.order.Bean.RequestDliverBean;
import com.calvelio.shop.ui.order.contract.GetDeliverListContract;
import com.calvelio.shop.ui.stockUp.bean.RequestCheckWuliu;

/**
 * Delivery ways of the stores of an order, and the deliver-to-store check.
 */
public class GetDeliverListPresenter extends BasePresenter<GetDeliverListContract.View> {

    public GetDeliverListPresenter(GetDeliverListContract.View view) {
        super(view);
    }

    /**
     * Loads the delivery ways each store offers to the address.
     */
    public void getDeliverList(RequestDliverBean bean) {
        if (mView == null) {
            return;
        }
        send(service().getDeliverList(bean),
                back -> mView.getDeliverListSuccess(back), back -> mView.getDeliverListFailed(back));
    }

    /**
     * Checks whether the goods count per market may be delivered to the store.
     */
    public void checkSubmitTradeDeliveryToStore(RequestCheckWuliu bean) {
        if (mView == null) {
            return;
        }
        send(service().checkSubmitTradeDeliveryToStore(bean),
                back -> mView.checkSubmitTradeDeliveryToStoreSuccess(back),
                back -> mView.checkSubmitTradeDeliveryToStoreFailed(back));
    }
}
