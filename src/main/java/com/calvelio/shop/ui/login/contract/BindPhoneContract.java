package com.calvelio.shop.ui.login.contract;

import com.calvelio.shop.base.view.BaseView;
import com.calvelio.shop.ui.login.Bean.LoginUserBean;
import com.calvelio.shop.ui.login.Bean.SmsCodeBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Binding a phone to a WeChat account: the SMS code, then binding and logging in.
 */
public interface BindPhoneContract {

    interface View extends BaseView {
        void getSmsCode2BindPhoneSuccess(BaseResCallBack<SmsCodeBean> back);

        void getSmsCode2BindPhoneFailed(BaseResCallBack<SmsCodeBean> back);

        void bindPhoneAndWechatSuccess(BaseResCallBack<LoginUserBean> back);

        void bindPhoneAndWechatFailed(BaseResCallBack<LoginUserBean> back);
    }
}
