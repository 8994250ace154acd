/*
 * Declares the view callbacks for posting a page-visit record; both take a raw BaseResCallBack.
 */
package com.calvelio.shop.ui.home.contract;

import com.calvelio.shop.base.view.BaseView;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Page-visit statistics.
 */
public interface PostWMContract {
    interface View extends BaseView {
        void postWMSuccess(BaseResCallBack back);
        void postWMFailed(BaseResCallBack back);
    }
}
