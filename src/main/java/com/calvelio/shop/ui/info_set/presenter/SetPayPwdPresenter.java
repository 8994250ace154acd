/*
 * Presenter for the first pay-password reset step. It loads the user's phone, asks for an SMS code
 * for an account, and checks that code, each through the shared service. Each response goes to the
 * view's matching success or failed callback. Every method first returns without sending anything
 * when no view is attached.
 */
package com.calvelio.shop.ui.info_set.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.info_set.Bean.SetPayPwdBean;
import com.calvelio.shop.ui.info_set.contract.SetPayPwdContract;
import com.calvelio.shop.ui.login.Bean.RegiestBean;

/**
 * Forgot pay password, step 1.
 */
public class SetPayPwdPresenter extends BasePresenter<SetPayPwdContract.View> {

    public SetPayPwdPresenter(SetPayPwdContract.View view) {
        super(view);
    }

    /**
     * Loads the logged-in user's phone.
     */
    public void queryUserPhone() {
        if (mView == null) {
            return;
        }
        send(service().queryUserPhone(),
                back -> mView.queryUserPhoneSuccess(back), back -> mView.queryUserPhoneFailed(back));
    }

    /**
     * Sends the pay-password SMS code.
     */
    public void setPayPwdSmsCode(SetPayPwdBean bean) {
        if (mView == null) {
            return;
        }
        send(service().setPayPwdSmsCode(bean),
                back -> mView.setPayPwdSmsCodeSuccess(back), back -> mView.setPayPwdSmsCodeFailed(back));
    }

    /**
     * Checks the SMS code; answers the uid for setting the new pay password.
     */
    public void setPayPwdSmsCodeNext(RegiestBean bean) {
        if (mView == null) {
            return;
        }
        // The check reuses the registration body, an account plus a verification code, instead of
        // a pay-password-specific type.
        send(service().setPayPwdSmsCodeNext(bean),
                back -> mView.setPayPwdSmsCodeNextSuccess(back), back -> mView.setPayPwdSmsCodeNextFailed(back));
    }
}
