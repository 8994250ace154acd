/*
 * Groups four separate view callback interfaces for the login page, so a screen implements only
 * the ones it needs. Password login and SMS-code login each deliver a LoginUserBean wrapper. The
 * SMS code request and the version report carry no typed payload.
 */
package com.calvelio.shop.ui.login.contract;

import com.calvelio.shop.base.view.BaseView;
import com.calvelio.shop.ui.login.Bean.LoginUserBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * The login page: password login, SMS code, SMS-code login, and the app version report after
 * login.
 */
public interface PasswordLoginContract {

    interface View extends BaseView {
        void userLoginSuccess(BaseResCallBack<LoginUserBean> callBack);

        void userLoginFailed(BaseResCallBack<LoginUserBean> callBack);
    }

    /**
     * Kept separate from SMSCodeLoginView because sending the code and logging in with it are two
     * distinct requests.
     */
    interface GetSMSCodeView extends BaseView {
        void getSMSCodeSuccess(BaseResCallBack callBack);

        void getSMSCodeFailed(BaseResCallBack callBack);
    }

    interface SMSCodeLoginView extends BaseView {
        void sMSCodeLoginSuccess(BaseResCallBack<LoginUserBean> callBack);

        void sMSCodeLoginFailed(BaseResCallBack<LoginUserBean> callBack);
    }

    interface UploadVersionView extends BaseView {
        void uploadVersionSuccess(BaseResCallBack callBack);

        void uploadVersionFailed(BaseResCallBack callBack);
    }
}
