package com.calvelio.shop.ui.info_set.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.info_set.Bean.PrivacyBeanReq;
import com.calvelio.shop.ui.info_set.Bean.PrivacyBeanResult;
import com.calvelio.shop.ui.info_set.contract.PrivacyContract;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * The personalised-ads (privacy) switch.
 */
public class PrivacyPresenter extends BasePresenter<PrivacyContract.View> {

    private static final String SUCCESS = "K-000000";

    public PrivacyPresenter(PrivacyContract.View view) {
        super(view);
    }

    /**
     * Loads the switch (status 1 on, 0 off).
     */
    public void getPrivacy(PrivacyBeanReq req) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).getPrivacy(req)
                .compose(RetrofitClient.<BaseResCallBack<PrivacyBeanResult>>applySchedulers())
                .compose(mView.<BaseResCallBack<PrivacyBeanResult>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<PrivacyBeanResult>>() {
                    @Override
                    public void onNext(BaseResCallBack<PrivacyBeanResult> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.getPrivacySuccess(back);
                        } else {
                            mView.getPrivacyFailed(back);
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
     * Saves the switch.
     */
    public void savePrivacy(PrivacyBeanReq req) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).savePrivacy(req)
                .compose(RetrofitClient.<BaseResCallBack>applySchedulers())
                .compose(mView.<BaseResCallBack>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack>() {
                    @Override
                    public void onNext(BaseResCallBack back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.savePrivacySuccess(back);
                        } else {
                            mView.savePrivacyFailed(back);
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
