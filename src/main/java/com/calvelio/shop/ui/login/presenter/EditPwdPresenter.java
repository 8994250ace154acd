package com.calvelio.shop.ui.login.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.info_set.Bean.QueryUserPhoneBean;
import com.calvelio.shop.ui.login.Bean.RegiestBean;
import com.calvelio.shop.ui.login.Bean.RegiestGetSmsCodeBean;
import com.calvelio.shop.ui.login.contract.EditPwdContract;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Forgot or change login password, step 1.
 */
public class EditPwdPresenter extends BasePresenter<EditPwdContract.EditPwdView> {

    private static final String SUCCESS = "K-000000";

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
        RetrofitClient.getService(ApiService.class).queryUserPhone()
                .compose(RetrofitClient.<BaseResCallBack<QueryUserPhoneBean>>applySchedulers())
                .compose(mView.<BaseResCallBack<QueryUserPhoneBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<QueryUserPhoneBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<QueryUserPhoneBean> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.queryUserPhoneSuccess(back);
                        } else {
                            mView.queryUserPhoneFailed(back);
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
     * Sends the reset-password SMS code.
     */
    public void forgetGetSMSCode(RegiestGetSmsCodeBean bean) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).forgetGetSMSCode(bean)
                .compose(RetrofitClient.<BaseResCallBack>applySchedulers())
                .compose(mView.<BaseResCallBack>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack>() {
                    @Override
                    public void onNext(BaseResCallBack back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.forgetSMSCodeSuccess(back);
                        } else {
                            mView.forgetSMSCodeFailed(back);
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
     * Checks the SMS code; answers the uid for setting the new password.
     */
    public void enterSmsCode(RegiestBean bean) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).enterSmsCode(bean)
                .compose(RetrofitClient.<BaseResCallBack<String>>applySchedulers())
                .compose(mView.<BaseResCallBack<String>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<String>>() {
                    @Override
                    public void onNext(BaseResCallBack<String> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.enterSmsCodeSuccess(back);
                        } else {
                            mView.enterSmsCodeFailed(back);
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
