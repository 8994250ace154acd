package com.calvelio.shop.ui.message.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.message.bean.ImLogReq;
import com.calvelio.shop.ui.message.bean.UnReadMsgBean;
import com.calvelio.shop.ui.message.contract.ImLogContract;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Reports a failed IM login to the server.
 */
public class ImLogPresenter extends BasePresenter<ImLogContract.View> {

    private static final String SUCCESS = "K-000000";

    public ImLogPresenter(ImLogContract.View view) {
        super(view);
    }

    /**
     * Reports a failed IM login (account, error, signature).
     */
    public void tencentImLog(ImLogReq req) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).tencentImLog(req)
                .compose(RetrofitClient.<BaseResCallBack<UnReadMsgBean>>applySchedulers())
                .compose(mView.<BaseResCallBack<UnReadMsgBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<UnReadMsgBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<UnReadMsgBean> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.tencentImLogSuccess(back);
                        } else {
                            mView.tencentImLogFailed(back);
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
