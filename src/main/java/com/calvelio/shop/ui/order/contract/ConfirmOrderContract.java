/*
 * Declares the success and failure callbacks a cart order confirmation screen implements, one pair
 * per request. Each answer arrives whole as a BaseResCallBack: three pairs carry lists, coupon
 * selection carries one bean, and zero-price payment gets the raw, untyped callback.
 */
package com.calvelio.shop.ui.order.contract;

import com.calvelio.shop.base.view.BaseView;
import com.calvelio.shop.ui.home.bean.CommitOrderBean;
import com.calvelio.shop.ui.order.Bean.CouponsSelectedBean;
import com.calvelio.shop.ui.order.Bean.TransportMoneyBean;
import com.calvelio.shop.ui.shopcar.bean.DiscountMoneyBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.util.List;

/**
 * Confirming a cart order: freight, coupons and discounts, placing it, and zero-price payment.
 */
public interface ConfirmOrderContract {

    interface View extends BaseView {
        /**
         * Placing the order answers with a list of CommitOrderBean, while the order list's
         * oderListForGOPay gets a single one.
         */
        void commitOrderAllSuccess(BaseResCallBack<List<CommitOrderBean>> callBack);

        void commitOrderAllFailed(BaseResCallBack<List<CommitOrderBean>> callBack);

        void getTransportMoneySuccess(BaseResCallBack<List<TransportMoneyBean>> callBack);

        void getTransportMoneyFailed(BaseResCallBack<List<TransportMoneyBean>> callBack);

        void couponsSelectedComputerOrderMoneySuccess(BaseResCallBack<CouponsSelectedBean> callBack);

        void couponsSelectedComputerOrderMoneyFailed(BaseResCallBack<CouponsSelectedBean> callBack);

        void orderDiscountMoneyDetailSuccess(BaseResCallBack<List<DiscountMoneyBean>> callBack);

        void orderDiscountMoneyDetailFailed(BaseResCallBack<List<DiscountMoneyBean>> callBack);

        void orderPayDefaultSuccess(BaseResCallBack callBack);

        void orderPayDefaultFailed(BaseResCallBack callBack);
    }
}
