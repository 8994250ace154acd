package com.calvelio.shop.ui.login.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.login.Bean.LoginUserBean;
import com.calvelio.shop.ui.login.Bean.RequestBindWechatBean;
import com.calvelio.shop.ui.login.Bean.SmsCodeBean;
import com.calvelio.shop.ui.login.contract.BindPhoneContract;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Binding a phone to a WeChat account.
 */
public class BindPhonePresenter extends BasePresenter<BindPhoneContract.View> {

    private static final String SUCCESS = "K-000000";

    public BindPhonePresenter(BindPhoneContract.View view) {
        super(view);
    }

    /**
     * Sends the SMS code for binding a phone to the WeChat user wechatId.
     */
    public void getSmsCode2BindPhone(String phone, String wechatId) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).getSmsCode2BindPhone(phone, wechatId)
                .compose(RetrofitClient.<BaseResCallBack<SmsCodeBean>>applySchedulers())
                .compose(mView.<BaseResCallBack<SmsCodeBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<SmsCodeBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<SmsCodeBean> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.getSmsCode2BindPhoneSuccess(back);
                        } else {
                            mView.getSmsCode2BindPhoneFailed(back);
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
     * Binds the phone to the WeChat account and logs in.
     */
    public void bindPhoneAndWechat(RequestBindWechatBean bean) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).bindPhoneAndWechat(bean)
                .compose(RetrofitClient.<BaseResCallBack<LoginUserBean>>applySchedulers())
                .compose(mView.<BaseResCallBack<LoginUserBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<LoginUserBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<LoginUserBean> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.bindPhoneAndWechatSuccess(back);
                        } else {
                            mView.bindPhoneAndWechatFailed(back);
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
