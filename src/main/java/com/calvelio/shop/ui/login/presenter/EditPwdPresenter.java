package com.calvelio.shop.ui.login.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.login.Bean.RegiestBean;
import com.calvelio.shop.ui.login.Bean.RegiestGetSmsCodeBean;
import com.calvelio.shop.ui.login.contract.EditPwdContract;

/**
 * Forgot or change login password, step 1.
 */
public class EditPwdPresenter extends BasePresenter<EditPwdContract.EditPwdView> {

    public EditPwdPresenter(EditPwdContract.EditPwdView view) {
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
     * Sends the reset-password SMS code.
     */
    public void forgetGetSMSCode(RegiestGetSmsCodeBean bean) {
        if (mView == null) {
            return;
        }
        send(service().forgetGetSMSCode(bean),
                back -> mView.forgetSMSCodeSuccess(back), back -> mView.forgetSMSCodeFailed(back));
    }

    /**
     * Checks the SMS code; answers the uid for setting the new password.
     */
    public void enterSmsCode(RegiestBean bean) {
        if (mView == null) {
            return;
        }
        send(service().enterSmsCode(bean),
                back -> mView.enterSmsCodeSuccess(back), back -> mView.enterSmsCodeFailed(back));
    }
}
