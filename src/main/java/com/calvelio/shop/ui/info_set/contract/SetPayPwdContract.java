/*
 * Callbacks the first pay-password reset step implements, in success and failed pairs, for three
 * requests: looking up the user's phone, sending the SMS code, and checking it. SetPayPwdPresenter
 * documents the String payload of the check as the uid for the next step.
 */
package com.calvelio.shop.ui.info_set.contract;

import com.calvelio.shop.base.view.BaseView;
import com.calvelio.shop.ui.info_set.Bean.QueryUserPhoneBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Forgot pay password, step 1: the user's phone, the SMS code and its check.
 */
public interface SetPayPwdContract {

    interface View extends BaseView {
        void setPayPwdSmsCodeSuccess(BaseResCallBack back);

        void setPayPwdSmsCodeFailed(BaseResCallBack back);

        void setPayPwdSmsCodeNextSuccess(BaseResCallBack<String> back);

        void setPayPwdSmsCodeNextFailed(BaseResCallBack<String> back);

        void queryUserPhoneSuccess(BaseResCallBack<QueryUserPhoneBean> back);

        void queryUserPhoneFailed(BaseResCallBack<QueryUserPhoneBean> back);
    }
}
