package com.calvelio.shop.ui.login.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.login.Bean.PasswordLoginBody;
import com.calvelio.shop.ui.login.Bean.SmsCodeLoginBody;
import com.calvelio.shop.ui.login.contract.PasswordLoginContract;
import com.calvelio.shop.ui.mine.Bean.VerisonInfoBean;

/**
 * The login page. Each call reports to the part of PasswordLoginContract it belongs to, when the
 * view implements it.
 */
public class PasswordLoginPresenter extends BasePresenter<PasswordLoginContract.View> {

    public PasswordLoginPresenter(PasswordLoginContract.View view) {
        super(view);
    }

    /**
     * Logs in with account and password; both arrive Base64-encoded from the screen and are sent
     * as they are.
     */
    public void userLogin(PasswordLoginBody body) {
        if (mView == null) {
            return;
        }
        send(service().userLogin(body), back -> mView.userLoginSuccess(back), back -> mView.userLoginFailed(back));
    }

    /**
     * Sends a login SMS code to a phone.
     */
    public void getSMSCode(String phone) {
        if (!(mView instanceof PasswordLoginContract.GetSMSCodeView)) {
            return;
        }
        final PasswordLoginContract.GetSMSCodeView view = (PasswordLoginContract.GetSMSCodeView) mView;
        send(service().getSMSCode(phone), back -> view.getSMSCodeSuccess(back), back -> view.getSMSCodeFailed(back));
    }

    /**
     * Logs in with an SMS code.
     */
    public void smsCodeLogin(SmsCodeLoginBody body) {
        if (!(mView instanceof PasswordLoginContract.SMSCodeLoginView)) {
            return;
        }
        final PasswordLoginContract.SMSCodeLoginView view = (PasswordLoginContract.SMSCodeLoginView) mView;
        send(service().smsCodeLogin(body),
                back -> view.sMSCodeLoginSuccess(back), back -> view.sMSCodeLoginFailed(back));
    }

    /**
     * Reports the app version and device of the user who just logged in.
     */
    public void uploadVersion(VerisonInfoBean bean) {
        if (!(mView instanceof PasswordLoginContract.UploadVersionView)) {
            return;
        }
        final PasswordLoginContract.UploadVersionView view = (PasswordLoginContract.UploadVersionView) mView;
        send(service().upboladAppVersionInfo(bean),
                back -> view.uploadVersionSuccess(back), back -> view.uploadVersionFailed(back));
    }
}
