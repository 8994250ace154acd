package com.calvelio.shop.ui.info_set.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.info_set.Bean.QueryUserPhoneBean;
import com.calvelio.shop.ui.info_set.Bean.SetPayPwdBean;
import com.calvelio.shop.ui.info_set.contract.SetPayPwdContract;
import com.calvelio.shop.ui.login.Bean.RegiestBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Forgot pay password, step 1.
 */
public class SetPayPwdPresenter extends BasePresenter<SetPayPwdContract.View> {

    private static final String SUCCESS = "K-000000";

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
     * Sends the pay-password SMS code.
     */
    public void setPayPwdSmsCode(SetPayPwdBean bean) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).setPayPwdSmsCode(bean)
                .compose(RetrofitClient.<BaseResCallBack>applySchedulers())
                .compose(mView.<BaseResCallBack>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack>() {
                    @Override
                    public void onNext(BaseResCallBack back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.setPayPwdSmsCodeSuccess(back);
                        } else {
                            mView.setPayPwdSmsCodeFailed(back);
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
     * Checks the SMS code; answers the uid for setting the new pay password.
     */
    public void setPayPwdSmsCodeNext(RegiestBean bean) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).setPayPwdSmsCodeNext(bean)
                .compose(RetrofitClient.<BaseResCallBack<String>>applySchedulers())
                .compose(mView.<BaseResCallBack<String>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<String>>() {
                    @Override
                    public void onNext(BaseResCallBack<String> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.setPayPwdSmsCodeNextSuccess(back);
                        } else {
                            mView.setPayPwdSmsCodeNextFailed(back);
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
