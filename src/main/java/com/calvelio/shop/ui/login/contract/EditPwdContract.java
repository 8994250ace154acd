package com.calvelio.shop.ui.login.contract;

import com.calvelio.shop.base.view.BaseView;
import com.calvelio.shop.ui.info_set.Bean.QueryUserPhoneBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Forgot or change login password, step 1: the user's phone, the SMS code and its check.
 */
public interface EditPwdContract {

    interface EditPwdView extends BaseView {
        void forgetSMSCodeSuccess(BaseResCallBack back);

        void forgetSMSCodeFailed(BaseResCallBack back);

        void enterSmsCodeSuccess(BaseResCallBack<String> back);

        void enterSmsCodeFailed(BaseResCallBack<String> back);

        void queryUserPhoneSuccess(BaseResCallBack<QueryUserPhoneBean> back);

        void queryUserPhoneFailed(BaseResCallBack<QueryUserPhoneBean> back);
    }
}
