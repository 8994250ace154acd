package com.calvelio.shop.ui.order.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.devanning.Bean.RequestMergeOrderBean;
import com.calvelio.shop.ui.order.Bean.OrderPayDefaultBean;
import com.calvelio.shop.ui.order.Bean.RequestCheckOrderBean;
import com.calvelio.shop.ui.order.Bean.RequestCheckReturn;
import com.calvelio.shop.ui.order.Bean.RequestUserOrderBean;
import com.calvelio.shop.ui.order.contract.GetUserOrderDataContract;
import com.calvelio.shop.ui.shopcar.bean.RequestSaveCcbImageBean;

/**
 * The user's orders and the actions on one of them. checkPayOrder reports to a PayOrderView.
 */
public class GetUserOrderDataPresenter extends BasePresenter<GetUserOrderDataContract.View> {

    public GetUserOrderDataPresenter(GetUserOrderDataContract.View view) {
        super(view);
    }

    /**
     * Loads a page of the user's orders.
     */
    public void getUserOrder(RequestUserOrderBean bean) {
        if (mView == null) {
            return;
        }
        send(service().getUserOrder(bean),
                back -> mView.getUserOrderSuccess(back), back -> mView.getUserOrderFailed(back));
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
     * Loads the pay data of an unpaid order, to open the pay screen with.
     */
    public void oderListForGOPay(String tid) {
        if (mView == null) {
            return;
        }
        send(service().oderListForGOPay(tid),
                back -> mView.oderListForGOPaySuccess(back), back -> mView.oderListForGOPayFailed(back));
    }

    /**
     * Loads the linked orders that have a refund or return in progress.
     */
    public void checkOrderIsQuit(String tid) {
        if (mView == null) {
            return;
        }
        send(service().checkOrderIsQuit(tid),
                back -> mView.checkOrderIsQuitSuccess(back), back -> mView.checkOrderIsQuitFailed(back));
    }

    /**
     * Checks whether an order waiting for transport may still be refunded.
     */
    public void checkReturn(RequestCheckReturn bean) {
        if (mView == null) {
            return;
        }
        send(service().checkReturn(bean),
                back -> mView.checkReturnSuccess(back), back -> mView.checkReturnFailed(back));
    }

    /**
     * Loads the sub-orders of a merged order.
     */
    public void getMergeOrderInfo(RequestMergeOrderBean bean) {
        if (mView == null) {
            return;
        }
        send(service().getMergeOrderInfo(bean),
                back -> mView.getMergeOrderInfoSuccess(back), back -> mView.getMergeOrderInfoFailed(back));
    }

    /**
     * Pays orders whose amount is 0 without a pay channel.
     */
    public void orderPayDefault(OrderPayDefaultBean bean) {
        if (mView == null) {
            return;
        }
        send(service().orderPayDefault(bean),
                back -> mView.orderPayDefaultSuccess(back), back -> mView.orderPayDefaultFailed(back));
    }

    /**
     * Puts the goods of several merged orders back into the cart.
     */
    public void devanningMergeOrderAginAdd2Shopcar(RequestMergeOrderBean bean) {
        if (mView == null) {
            return;
        }
        send(service().devanningMergeOrderAginAdd2Shopcar(bean),
                back -> mView.devanningMergeOrderAginAdd2ShopcarSuccess(back),
                back -> mView.devanningMergeOrderAginAdd2ShopcarFailed(back));
    }

    /**
     * Checks stock and purchase limits before paying; reported only to a PayOrderView.
     */
    public void checkPayOrder(RequestCheckOrderBean bean) {
        if (!(mView instanceof GetUserOrderDataContract.PayOrderView)) {
            return;
        }
        final GetUserOrderDataContract.PayOrderView view = (GetUserOrderDataContract.PayOrderView) mView;
        send(service().checkPayOrder(bean),
                back -> view.checkPayOrderSuccess(back), back -> view.checkPayOrderFailed(back));
    }

    /**
     * Saves the uploaded CCB transfer voucher of an offline payment.
     */
    public void saveCcbImage(RequestSaveCcbImageBean bean) {
        if (mView == null) {
            return;
        }
        send(service().saveCcbImage(bean),
                back -> mView.saveCcbImageSuccess(back), back -> mView.saveCcbImageFailed(back));
    }
}
