package com.calvelio.shop.ui.home.contract;

import com.calvelio.shop.base.view.BaseView;
import com.calvelio.shop.ui.home.bean.IMDetailBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * The IM account of the store of an order being confirmed.
 */
public interface GetOrderIMContract {
    interface View extends BaseView {
        void getTencentStoreIListSuccess(BaseResCallBack<IMDetailBean> back);
        void getTencentStoreIListFailed(BaseResCallBack<IMDetailBean> back);
    }
}
