/*
 * Callbacks a view implements for the privacy switch. There is a success and a failed method for
 * reading it, with a PrivacyBeanResult payload, and a pair for saving it. PrivacyPresenter routes
 * each response to one of them.
 */
package com.calvelio.shop.ui.info_set.contract;

import com.calvelio.shop.base.view.BaseView;
import com.calvelio.shop.ui.info_set.Bean.PrivacyBeanResult;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * The personalised-ads (privacy) switch: reading and saving it.
 */
public interface PrivacyContract {

    interface View extends BaseView {
        void getPrivacySuccess(BaseResCallBack<PrivacyBeanResult> back);

        void getPrivacyFailed(BaseResCallBack<PrivacyBeanResult> back);

        void savePrivacySuccess(BaseResCallBack back);

        void savePrivacyFailed(BaseResCallBack back);
    }
}
