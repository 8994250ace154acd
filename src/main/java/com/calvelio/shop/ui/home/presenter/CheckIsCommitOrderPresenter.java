package com.calvelio.shop.ui.home.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.common.CheckIsCommitOrderBean;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.home.contract.CheckIsCommitOrderContract;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Asks whether the user may place an order now.
 */
public class CheckIsCommitOrderPresenter extends BasePresenter<CheckIsCommitOrderContract.View> {

    public CheckIsCommitOrderPresenter(CheckIsCommitOrderContract.View view) {
        super(view);
    }

    /** Whether an order may be placed now. */
    public void checkIsCommitOrder() {
        RetrofitClient.getService(ApiService.class).checkIsCommitOrder()
                .compose(RetrofitClient.<BaseResCallBack<CheckIsCommitOrderBean>>applySchedulers())
                .compose(mView.<BaseResCallBack<CheckIsCommitOrderBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<CheckIsCommitOrderBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<CheckIsCommitOrderBean> back) {
                        if (mView == null) {
                            return;
                        }
                        if ("K-000000".equals(back.getCode())) {
                            mView.checkIsCommitOrderSuccess(back);
                        } else {
                            mView.checkIsCommitOrderFailed(back);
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
