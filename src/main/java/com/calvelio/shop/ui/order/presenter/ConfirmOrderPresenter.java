package com.calvelio.shop.ui.order.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.home.bean.CommitOrderBean;
import com.calvelio.shop.ui.home.bean.RequestCommitOrderBean;
import com.calvelio.shop.ui.order.Bean.RequestGetTransportMoneyBean;
import com.calvelio.shop.ui.order.Bean.TransportMoneyBean;
import com.calvelio.shop.ui.order.contract.ConfirmOrderContract;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.util.List;

/**
 * Confirming a cart order: freight and placing the order.
 */
public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderContract.View> {

    private static final String SUCCESS = "K-000000";

    public ConfirmOrderPresenter(ConfirmOrderContract.View view) {
        super(view);
    }

    /**
     * Places the confirmed cart order; answers the created orders, one per store.
     */
    public void commitOrderAll(RequestCommitOrderBean bean) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).commitOrderAll(bean)
                .compose(RetrofitClient.<BaseResCallBack<List<CommitOrderBean>>>applySchedulers())
                .compose(mView.<BaseResCallBack<List<CommitOrderBean>>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<List<CommitOrderBean>>>() {
                    @Override
                    public void onNext(BaseResCallBack<List<CommitOrderBean>> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.commitOrderAllSuccess(back);
                        } else {
                            mView.commitOrderAllFailed(back);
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
     * Loads the freight of each store of the order.
     */
    public void getTransportMoney(RequestGetTransportMoneyBean bean) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).getTransportMoney(bean)
                .compose(RetrofitClient.<BaseResCallBack<List<TransportMoneyBean>>>applySchedulers())
                .compose(mView.<BaseResCallBack<List<TransportMoneyBean>>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<List<TransportMoneyBean>>>() {
                    @Override
                    public void onNext(BaseResCallBack<List<TransportMoneyBean>> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.getTransportMoneySuccess(back);
                        } else {
                            mView.getTransportMoneyFailed(back);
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
