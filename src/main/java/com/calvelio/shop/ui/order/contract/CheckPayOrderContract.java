package com.calvelio.shop.ui.order.contract;

import com.calvelio.shop.base.view.BaseView;
import com.calvelio.shop.ui.order.Bean.CheckOrderBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Merged payment of the orders under one parent order: is it on, which orders it covers, and
 * cancelling it.
 */
public interface CheckPayOrderContract {

    interface View extends BaseView {
        void queryMergePaySuccess(BaseResCallBack<Integer> callBack);

        void queryMergePayFailed(BaseResCallBack<Integer> callBack);

        void queryMergePaidListSuccess(BaseResCallBack<CheckOrderBean> callBack);

        void queryMergePaidListFailed(BaseResCallBack<CheckOrderBean> callBack);

        void cancelMergePaySuccess(BaseResCallBack<Integer> callBack);

        void cancelMergePayListFailed(BaseResCallBack<Integer> callBack);
    }
}
