/*
 * Declares two callback sets, each made of success and failure pairs. View covers the detail
 * screen's fetch and cancel requests, and PayOrderView covers the check before payment.
 */
package com.calvelio.shop.ui.order.contract;

import com.calvelio.shop.base.view.BaseView;
import com.calvelio.shop.ui.order.Bean.OrderDetailBean;
import com.calvelio.shop.ui.shopcar.bean.CheckStockAndPurchaseResponse;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * One order's detail and cancelling it; PayOrderView takes the check before paying it.
 */
public interface GetOrderDetailContract {

    interface View extends BaseView {
        void getOrderDetailSuccess(BaseResCallBack<OrderDetailBean> callBack);

        void getOrderDetailFailed(BaseResCallBack<OrderDetailBean> callBack);

        /**
         * Cancelling answers with the raw BaseResCallBack and has no typed body.
         */
        void cancelOrderSuccess(BaseResCallBack callBack);

        void cancelOrderFailed(BaseResCallBack callBack);
    }

    interface PayOrderView extends BaseView {
        /**
         * This uses the same response type as the cart's stock and purchase check.
         */
        void checkPayOrderSuccess(BaseResCallBack<CheckStockAndPurchaseResponse> callBack);

        void checkPayOrderFailed(BaseResCallBack<CheckStockAndPurchaseResponse> callBack);
    }
}
