package com.calvelio.shop.ui.login.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.login.Bean.LoginUserBean;
import com.calvelio.shop.ui.login.Bean.PasswordLoginBody;
import com.calvelio.shop.ui.login.Bean.SmsCodeLoginBody;
import com.calvelio.shop.ui.login.contract.PasswordLoginContract;
import com.calvelio.shop.ui.mine.Bean.VerisonInfoBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * The login page. Each call reports to the part of PasswordLoginContract it belongs to, when the
 * view implements it.
 */
public class PasswordLoginPresenter extends BasePresenter<PasswordLoginContract.View> {

    private static final String SUCCESS = "K-000000";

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
        RetrofitClient.getService(ApiService.class).userLogin(body)
                .compose(RetrofitClient.<BaseResCallBack<LoginUserBean>>applySchedulers())
                .compose(mView.<BaseResCallBack<LoginUserBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<LoginUserBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<LoginUserBean> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.userLoginSuccess(back);
                        } else {
                            mView.userLoginFailed(back);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onAllError(e);
                        }
                    }
                });
    }

    /**
     * Sends a login SMS code to a phone.
     */
    public void getSMSCode(String phone) {
        if (mView == null) {
            return;
        }
        if (!(mView instanceof PasswordLoginContract.GetSMSCodeView)) {
            return;
        }
        final PasswordLoginContract.GetSMSCodeView view = (PasswordLoginContract.GetSMSCodeView) mView;
        RetrofitClient.getService(ApiService.class).getSMSCode(phone)
                .compose(RetrofitClient.<BaseResCallBack>applySchedulers())
                .compose(mView.<BaseResCallBack>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack>() {
                    @Override
                    public void onNext(BaseResCallBack back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            view.getSMSCodeSuccess(back);
                        } else {
                            view.getSMSCodeFailed(back);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onAllError(e);
                        }
                    }
                });
    }

    /**
     * Logs in with an SMS code.
     */
    public void smsCodeLogin(SmsCodeLoginBody body) {
        if (mView == null) {
            return;
        }
        if (!(mView instanceof PasswordLoginContract.SMSCodeLoginView)) {
            return;
        }
        final PasswordLoginContract.SMSCodeLoginView view = (PasswordLoginContract.SMSCodeLoginView) mView;
        RetrofitClient.getService(ApiService.class).smsCodeLogin(body)
                .compose(RetrofitClient.<BaseResCallBack<LoginUserBean>>applySchedulers())
                .compose(mView.<BaseResCallBack<LoginUserBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<LoginUserBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<LoginUserBean> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            view.sMSCodeLoginSuccess(back);
                        } else {
                            view.sMSCodeLoginFailed(back);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onAllError(e);
                        }
                    }
                });
    }

    /**
     * Reports the app version and device of the user who just logged in.
     */
    public void uploadVersion(VerisonInfoBean bean) {
        if (mView == null) {
            return;
        }
        if (!(mView instanceof PasswordLoginContract.UploadVersionView)) {
            return;
        }
        final PasswordLoginContract.UploadVersionView view = (PasswordLoginContract.UploadVersionView) mView;
        RetrofitClient.getService(ApiService.class).upboladAppVersionInfo(bean)
                .compose(RetrofitClient.<BaseResCallBack>applySchedulers())
                .compose(mView.<BaseResCallBack>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack>() {
                    @Override
                    public void onNext(BaseResCallBack back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            view.uploadVersionSuccess(back);
                        } else {
                            view.uploadVersionFailed(back);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onAllError(e);
                        }
                    }
                });
    }
}
