package com.calvelio.shop.ui.login.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.login.Bean.RequestBindWechatBean;
import com.calvelio.shop.ui.login.contract.BindPhoneContract;

/**
 * Binding a phone to a WeChat account.
 */
public class BindPhonePresenter extends BasePresenter<BindPhoneContract.View> {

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
        send(service().getSmsCode2BindPhone(phone, wechatId),
                back -> mView.getSmsCode2BindPhoneSuccess(back), back -> mView.getSmsCode2BindPhoneFailed(back));
    }

    /**
     * Binds the phone to the WeChat account and logs in.
     */
    public void bindPhoneAndWechat(RequestBindWechatBean bean) {
        if (mView == null) {
            return;
        }
        send(service().bindPhoneAndWechat(bean),
                back -> mView.bindPhoneAndWechatSuccess(back), back -> mView.bindPhoneAndWechatFailed(back));
    }
}
