package com.calvelio.shop.ui.order.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.order.Bean.RequestCheckOrderBean;
import com.calvelio.shop.ui.order.contract.GetOrderDetailContract;

/**
 * One order: its detail, cancelling it, and the check before paying it (to a PayOrderView).
 */
public class GetOrderDetailPresenter extends BasePresenter<GetOrderDetailContract.View> {

    public GetOrderDetailPresenter(GetOrderDetailContract.View view) {
        super(view);
    }

    /**
     * Loads one order.
     */
    public void getOrderDetail(String tid) {
        if (mView == null) {
            return;
        }
        send(service().getOrderDetail(tid),
                back -> mView.getOrderDetailSuccess(back), back -> mView.getOrderDetailFailed(back));
    }

    /**
     * Cancels an unpaid order; tid may be several ids joined by "," for a merged order.
     */
    public void cancelOrder(String tid) {
        if (mView == null) {
            return;
        }
        send(service().cancelOrder(tid), back -> mView.cancelOrderSuccess(back), back -> mView.cancelOrderFailed(back));
    }

    /**
     * Checks stock and purchase limits before paying; reported only to a PayOrderView.
     */
    public void checkPayOrder(RequestCheckOrderBean bean) {
        if (!(mView instanceof GetOrderDetailContract.PayOrderView)) {
            return;
        }
        final GetOrderDetailContract.PayOrderView view = (GetOrderDetailContract.PayOrderView) mView;
        send(service().checkPayOrder(bean),
                back -> view.checkPayOrderSuccess(back), back -> view.checkPayOrderFailed(back));
    }
}
