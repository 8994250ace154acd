/*
 * Declares the view side of the order check: a presenter reports back through
 * checkIsCommitOrderSuccess or checkIsCommitOrderFailed, each receiving the wrapped
 * CheckIsCommitOrderBean response.
 */
package com.calvelio.shop.ui.home.contract;

import com.calvelio.shop.base.view.BaseView;
import com.calvelio.shop.common.CheckIsCommitOrderBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Whether the user may place an order now.
 */
public interface CheckIsCommitOrderContract {
    interface View extends BaseView {
        void checkIsCommitOrderSuccess(BaseResCallBack<CheckIsCommitOrderBean> back);
        void checkIsCommitOrderFailed(BaseResCallBack<CheckIsCommitOrderBean> back);
    }
}
