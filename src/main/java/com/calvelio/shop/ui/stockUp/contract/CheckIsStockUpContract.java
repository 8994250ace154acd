package com.calvelio.shop.ui.stockUp.contract;

import com.calvelio.shop.base.view.BaseView;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Whether stock-up (囤货) is on for the user; the answer is "1" when it is.
 */
public interface CheckIsStockUpContract {
    interface View extends BaseView {
        void getIsStockUpSuccess(BaseResCallBack back);
        void getIsStockUpFailed(BaseResCallBack back);
    }
}
