/*
 * Declares the callbacks for fetching a store's IM details; both carry IMDetailBean, whose
 * customerServiceType names which service the group and accounts use.
 */
package com.calvelio.shop.ui.home.contract;

import com.calvelio.shop.base.view.BaseView;
import com.calvelio.shop.ui.home.bean.IMDetailBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * The customer-service IM account of a store.
 */
public interface GetStoreIMContract {
    interface View extends BaseView {
        void getTencentListSuccess(BaseResCallBack<IMDetailBean> back);
        void getTencentListFailed(BaseResCallBack<IMDetailBean> back);
    }
}
